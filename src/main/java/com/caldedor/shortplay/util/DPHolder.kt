package com.caldedor.shortplay.util

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

/** Builds the content SDK's widgets; null while the SDK has not started. */
class DPHolder private constructor() {

    companion object {
        private val holder by lazy { DPHolder() }

        fun getInstance() = holder
    }

    fun buildDrawWidget(params: DPWidgetDrawParams): IDPWidget? = DPSdk.factory()?.createDraw(params)
}
