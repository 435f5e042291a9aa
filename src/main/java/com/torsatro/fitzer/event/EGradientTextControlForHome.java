/*
 * One-int event type, identified by class alone when EventBus dispatches it.
 */
package com.torsatro.fitzer.event;

public class EGradientTextControlForHome extends EGradient {

    public EGradientTextControlForHome(int evaluate) {
        super(evaluate);
    }
}
