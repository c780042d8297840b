/*
 * Int wrappers over the utility library's unit conversions, callable statically from Java.
 */
package com.caldedor.basemodel.util

import com.blankj.utilcode.util.SizeUtils

object DensityUtils {

    @JvmStatic
    fun dp2px(dp: Int): Int = SizeUtils.dp2px(dp.toFloat())

    @JvmStatic
    fun px2dp(px: Int): Int = SizeUtils.px2dp(px.toFloat())

    @JvmStatic
    fun sp2px(sp: Float): Int = SizeUtils.sp2px(sp)
}
