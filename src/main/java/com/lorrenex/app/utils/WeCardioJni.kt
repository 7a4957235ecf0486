/*
 * Declares native methods backed by the wecardio library. The companion init loads that library
 * when the class is first initialized, and a missing library throws UnsatisfiedLinkError at that
 * point.
 */
package com.lorrenex.app.utils

class WeCardioJni {

    // JNI native methods
    external fun init()
    external fun filter(value: Int): Int
    external fun trigger(): Int
    external fun getSdnn(): Double
    external fun getRmssd(): Double
    external fun getRrIntervals(): Array<RrInterval>
    external fun normalizeRrIntervals(rrIntervals: Array<RrInterval>): Array<RrInterval>

    companion object {
        init {
            System.loadLibrary("wecardio")
        }
    }

}
