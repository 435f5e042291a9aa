/*
 * Another one-int event type, distinguished from its siblings only by class.
 */
package com.torsatro.fitzer.event;

public class EGradientControlForHome extends EGradient {

    public EGradientControlForHome(int evaluate) {
        super(evaluate);
    }
}
