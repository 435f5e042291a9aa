/*
 * Returns the device's current default locale language code, such as en.
 */
package com.torsatro.fitzer.util;

import java.util.*;

public class ConfigFile {

    public static String getDefaultLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
