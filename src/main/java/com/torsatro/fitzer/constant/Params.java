/*
 * Shared-preference keys: the auto-sync switch, the per-kind sync switches that HomePresenter
 * checks, and the MAC address that UserInfo reads.
 */
package com.torsatro.fitzer.constant;

public class Params {
    public static final String IS_OPEN_AUTO_SYNC = "is_open_auto_sync";
    public static final String IS_OPEN_SYNC_STEP = "is_open_sync_step";
    public static final String IS_OPEN_SYNC_CALORIES = "is_open_sync_calories";
    public static final String IS_OPEN_SYNC_DISTANCE = "is_open_sync_distance";
    public static final String MAC_ADDRESS = "mac_address";
}
