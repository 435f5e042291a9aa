/*
 * Field-less event; SlidingLeftMenuFragment shows a failure status when it receives it.
 */
package com.torsatro.fitzer.event;

public class EGoogleFitConnectedFailed {
}
