/*
 * Reader over the app's default SharedPreferences. Boolean keys default to false and string keys
 * to the caller's value; it has no write methods.
 */
package com.torsatro.fitzer.util;

import android.content.*;
import android.preference.*;

public class SharePreUtil {

    private SharedPreferences mPreferences;

    public SharePreUtil(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean getBooleanPresByKey(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public String getStringPresByKey(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }
}
