/*
 * Stand-in for the wrist band (a Bluetooth device): it holds the day totals that a test or a try puts
 * in, per band MAC address.
 */
package device.band;

import java.util.*;

public class WristBand {

    private static final Map<String, int[]> TOTALS = new HashMap<>();

    private static String key(String mac, Calendar day) {
        return String.format("%s %tF", mac, day);
    }

    public static void putDayTotals(String mac, Calendar day, int... totals) {
        TOTALS.put(key(mac, day), totals);
    }

    public static int[] getDayTotals(String mac, Calendar day) {
        int[] totals = TOTALS.get(key(mac, day));
        return totals != null ? totals : new int[4];
    }
}
