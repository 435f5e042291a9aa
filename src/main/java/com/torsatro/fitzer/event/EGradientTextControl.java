/*
 * One-int event; only its class separates it from the other variants.
 */
package com.torsatro.fitzer.event;

public class EGradientTextControl extends EGradient {

    public EGradientTextControl(int evaluate) {
        super(evaluate);
    }
}
