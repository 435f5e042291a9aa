/*
 * Event carrying a band MAC address; HomePageFragment and the sliding menu register sticky to
 * receive it.
 */
package com.torsatro.fitzer.event;

public class EMacAddress {

    private String mMacAddress;

    public EMacAddress(String macAddress) {
        mMacAddress = macAddress;
    }

    public String getmMacAddress() {
        return mMacAddress;
    }
}
