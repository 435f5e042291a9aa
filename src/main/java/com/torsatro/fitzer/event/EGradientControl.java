/*
 * Event carrying one int; subscribers tell it apart by its class.
 */
package com.torsatro.fitzer.event;

public class EGradientControl extends EGradient {

    public EGradientControl(int evaluate) {
        super(evaluate);
    }
}
