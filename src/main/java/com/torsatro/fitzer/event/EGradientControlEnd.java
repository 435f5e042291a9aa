/*
 * Event carrying a single int position, set once in the constructor.
 */
package com.torsatro.fitzer.event;

public class EGradientControlEnd {

    private int position;

    public EGradientControlEnd(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
