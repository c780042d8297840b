/*
 * Sets up the utility library with this application when the process starts.
 */
package com.caldedor.basemodel.base

import android.app.Application
import com.blankj.utilcode.util.Utils

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
    }
}
