/*
 * FragmentActivity base that runs the SetupSteps sequence after super.onCreate and gives its
 * screens shared helpers: EventBus registration, sticky posting, short snackbars and a progress
 * dialog. The dialog is held in one field, so dismissProgressDialog acts on the dialog most
 * recently shown.
 */
package com.common.base;

import android.app.*;
import android.os.*;
import android.support.design.widget.*;
import android.support.v4.app.*;
import android.view.*;

import de.greenrobot.event.*;

public abstract class BaseFragmentActivity extends FragmentActivity implements SetupSteps {

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        runSetupSteps();
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    // Posted sticky, so that pages created after the post still receive the last event.
    public void postEvent(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public void showSnackbar(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    public void showProgressDialog(String msg) {
        mProgressDialog = ProgressDialog.show(this, null, msg);
    }

    public void dismissProgressDialog() {
        // Null until showProgressDialog has run; the field keeps its value after dismissing.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
