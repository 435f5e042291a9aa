/*
 * Stand-in for Google Play services' Google Fit client, which no registry here serves: it connects at
 * once and keeps what was inserted.
 */
package com.google.android.gms.fitness;

import android.content.*;

import java.util.*;

public class FitnessClient {

    // Inserted by every client: data type -> today's value.
    public static final Map<String, Float> HISTORY = new HashMap<>();

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended();

        // resolution: a screen that may resolve it, or null
        void onConnectionFailed(Intent resolution);
    }

    private ConnectionCallbacks mCallbacks;
    private boolean mConnected;

    public FitnessClient(ConnectionCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    public void connect() {
        mConnected = true;
        mCallbacks.onConnected();
    }

    public void disconnect() {
        mConnected = false;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public boolean isConnecting() {
        return false;
    }

    public void insertToday(String dataType, float value) {
        HISTORY.put(dataType, value);
    }
}
