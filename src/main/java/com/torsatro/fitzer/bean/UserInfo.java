/*
 * Reads the saved band MAC address from shared preferences on each call, returning empty when it
 * is unset.
 */
package com.torsatro.fitzer.bean;

import com.torsatro.fitzer.app.*;
import com.torsatro.fitzer.constant.*;

public class UserInfo {

    public String getMacAddress() {
        return BaseApplication.getInstance().getSharePreUtil().getStringPresByKey(Params.MAC_ADDRESS, "");
    }
}
