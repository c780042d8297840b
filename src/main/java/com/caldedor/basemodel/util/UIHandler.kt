/*
 * Hands out one shared main-thread Handler, created on first use.
 */
package com.caldedor.basemodel.util

import android.os.Handler
import android.os.Looper

object UIHandler {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun get(): Handler = handler
}
