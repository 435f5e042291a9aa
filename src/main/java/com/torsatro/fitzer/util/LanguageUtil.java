/*
 * Switches the application resources to the given language code in place; views that are already
 * built keep their text until they reload it.
 */
package com.torsatro.fitzer.util;

import android.content.res.*;

import com.torsatro.fitzer.app.*;

import java.util.*;

public class LanguageUtil {

    public static void switchLanguage(String language) {
        Resources resources = BaseApplication.getInstance().getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(new Locale(language));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
