/*
 * Package-private base for events carrying one int fixed at construction.
 */
package com.torsatro.fitzer.event;

abstract class EGradient {

    private int mEvaluate;

    EGradient(int evaluate) {
        mEvaluate = evaluate;
    }

    public int getmEvaluate() {
        return mEvaluate;
    }
}
