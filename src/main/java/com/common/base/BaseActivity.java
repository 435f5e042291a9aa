/*
 * Plain Activity base that runs the SetupSteps sequence once the platform onCreate has finished.
 */
package com.common.base;

import android.app.*;
import android.os.*;

public abstract class BaseActivity extends Activity implements SetupSteps {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        runSetupSteps();
    }
}
