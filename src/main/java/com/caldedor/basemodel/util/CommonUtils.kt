/*
 * Small helpers over the app and its views. They read the channel from manifest meta-data, ask the
 * utility library whether the device is an emulator, and detach a view from its parent.
 */
package com.caldedor.basemodel.util

import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.caldedor.basemodel.constant.SpConstant

object CommonUtils {

    const val DEFAULT_CHANNEL = "official"

    /** The distribution channel: the manifest's meta-data APPChannel, else the own site's. */
    fun getChannel(): String {
        val app = Utils.getApp()
        // Without GET_META_DATA, metaData stays null and the channel always falls back to the
        // default.
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString(SpConstant.APPChannel) ?: DEFAULT_CHANNEL
    }

    fun isEmulator(): Boolean = DeviceUtils.isEmulator()

    /**
     * Does nothing for a null view or for a view whose parent is not a ViewGroup.
     */
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
