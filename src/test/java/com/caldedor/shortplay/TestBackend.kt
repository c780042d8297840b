package com.caldedor.shortplay

import android.os.Looper
import backend.BackendServer
import org.robolectric.Shadows.shadowOf

/** The backend stand-in for tests: one per JVM, with ApiFactory's base URL pointed at it. */
object TestBackend {

    /** Started on first use; set before ApiFactory is first used. */
    val server: BackendServer by lazy {
        BackendServer.start(0).also {
            System.setProperty("shortplay.api.url", "http://localhost:${it.port()}/")
        }
    }

    fun start(): BackendServer = server

    /** Runs the main looper until [condition] holds; fails after [timeoutMs]. */
    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "condition not met in $timeoutMs ms" }
            Thread.sleep(10)
        }
    }
}
