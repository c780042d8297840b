/*
 * Makes ids from the clock and a 12-bit counter, under a lock.
 */
package com.caldedor.basemodel.util

/** Unique, increasing ids: milliseconds since 2020 shifted left 12 bits, plus a per-ms sequence. */
object SnowFlake {

    private const val EPOCH = 1577836800000L
    private var lastTime = -1L
    private var sequence = 0L

    @Synchronized
    fun getID(): Long {
        var now = System.currentTimeMillis()
        if (now == lastTime) {
            // The counter wraps after 4096 ids in one millisecond. It then spins until the clock
            // moves past lastTime.
            sequence = (sequence + 1) and 0xFFF
            if (sequence == 0L) {
                while (now <= lastTime) now = System.currentTimeMillis()
            }
        } else {
            sequence = 0
        }
        lastTime = now
        // The counter fills the low 12 bits, e.g. offset 1 ms with sequence 3 gives 4099.
        return ((now - EPOCH) shl 12) or sequence
    }
}
