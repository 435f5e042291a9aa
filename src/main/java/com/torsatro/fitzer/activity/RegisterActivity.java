/*
 * Reuses LoginActivity's screen in register mode: isRegistering reports true, initView retitles
 * the screen and its button, and the options menu gets no items.
 */
package com.torsatro.fitzer.activity;

import android.view.*;
import android.widget.*;

import com.torsatro.fbt.R;

public class RegisterActivity extends LoginActivity {

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.action_register);
        ((TextView) findViewById(R.id.bt_login)).setText(R.string.action_register);
    }

    @Override
    public boolean isRegistering() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
