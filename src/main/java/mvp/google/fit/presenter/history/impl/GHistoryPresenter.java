/*
 * Connects a screen to the fitness client and reports the connection state to an IGHistoryView.
 * The client calls back onConnected, onConnectionSuspended or onConnectionFailed, and insert
 * writes today's value only while the client is connected. The auth flag is restored from the
 * saved bundle's "auth_state_pending" key, so a recreated screen does not launch the resolution
 * screen a second time.
 */
package mvp.google.fit.presenter.history.impl;

import android.app.*;
import android.content.*;
import android.os.*;

import com.google.android.gms.fitness.*;

import mvp.google.fit.view.history.*;

public class GHistoryPresenter implements FitnessClient.ConnectionCallbacks {

    private Activity mActivity;
    private IGHistoryView mHistoryView;
    private FitnessClient mClient;
    private boolean mAuthInProgress;

    public GHistoryPresenter(Activity activity, Bundle savedInstanceState, IGHistoryView historyView) {
        mActivity = activity;
        mHistoryView = historyView;
        // A null bundle means a fresh start, so no authorisation is pending.
        mAuthInProgress = savedInstanceState != null && savedInstanceState.getBoolean("auth_state_pending");
        mClient = new FitnessClient(this);
    }

    public FitnessClient getClient() {
        return mClient;
    }

    public boolean isAuthInProgress() {
        return mAuthInProgress;
    }

    public void setAuthInProgress(boolean authInProgress) {
        mAuthInProgress = authInProgress;
    }

    public boolean insert(String dataType, float value) {
        if (!mClient.isConnected()) {
            mHistoryView.fitnessNotConnection();
            return false;
        }
        mClient.insertToday(dataType, value);
        return true;
    }

    @Override
    public void onConnected() {
        mHistoryView.fitnessIsConnection();
    }

    @Override
    public void onConnectionSuspended() {
        mHistoryView.fitnessNotConnection();
    }

    @Override
    public void onConnectionFailed(Intent resolution) {
        // The resolution is launched with request code 1, and only once until
        // setAuthInProgress(false) clears the flag. If there is no resolution, or one is already
        // pending, the view reports failure instead.
        if (resolution != null && !mAuthInProgress) {
            mAuthInProgress = true;
            mActivity.startActivityForResult(resolution, 1);
        } else {
            mHistoryView.fitnessConnectionFailed();
        }
    }
}
