package com.caldedor.shortplay

import android.app.Activity
import android.content.Intent
import android.os.Looper
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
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

    /** Starts [cls] as the system would, through its whole start-up. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /** The next activity the app asked to start, or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}
