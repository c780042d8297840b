package com.caldedor.shortplay.media

import android.app.Application
import com.caldedor.shortplay.media.init.MediaInitHelper

/** Starts the content SDK once the ad SDK is up. */
class MediaServiceImpl private constructor() {

    companion object {
        private val service by lazy { MediaServiceImpl() }

        fun getInstance() = service
    }

    fun init(application: Application) {
        MediaInitHelper.init(application)
    }
}
