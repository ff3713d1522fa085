/*
 * Declares one public static int constant, _all, whose value is zero.
 */
package com.talvirel.maxtracker;

public class BR {
    public static final int _all = 0;
}
