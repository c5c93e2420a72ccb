/*
 * Holds a shared constant: the splash screen time, two seconds.
 */
package com.dw.learngerman;

public class Values {
    public static final long SPLASH_TIME_IN_MILLIS = 2000L;
}
