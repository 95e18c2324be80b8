/*
 * Carries no state or behaviour beyond its no-argument constructor.
 */
package com.sylarix.reins.blsvr;

/**
 * The FzItem rows of a bill in the older layer. The clean-cut bill screens only create it.
 */
public class BLFzItem {

    public BLFzItem() {
    }
}
