/*
 * Event with one flag: true from the menu's sync action, false after new band data.
 */
package com.torsatro.fitzer.event;

public class ESyncToFitness {

    private boolean mTemp;

    public ESyncToFitness(boolean temp) {
        mTemp = temp;
    }

    public boolean ismTemp() {
        return mTemp;
    }
}
