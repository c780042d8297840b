/*
 * Maps each page's offset from the centre to a nearness between 0 and 1, then interpolates scale
 * and alpha between their minimums and 1. Both effects are on by default, and setType can switch
 * either one off.
 */
package com.caldedor.shortplay.util

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.min

/** Shrinks and fades pages as they move away from the centre (position 0). */
class ScaleAlphaPageTransformer : ViewPager2.PageTransformer {

    companion object {
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }

    private var scale = true
    private var alpha = true

    /**
     * Switching an effect off leaves the page's last scale or alpha as it was; it is not reset to
     * 1.
     */
    fun setType(scale: Boolean, alpha: Boolean) {
        this.scale = scale
        this.alpha = alpha
    }

    override fun transformPage(page: View, position: Float) {
        // near is 1 at the centre and 0 from one full page away onward; position -0.4 gives near
        // 0.6, scale 0.85+0.15×0.6=0.94 and alpha 0.5+0.5×0.6=0.8.
        val near = 1 - min(abs(position), 1f)
        if (scale) {
            val s = MIN_SCALE + (1 - MIN_SCALE) * near
            page.scaleX = s
            page.scaleY = s
        }
        if (alpha) {
            page.alpha = MIN_ALPHA + (1 - MIN_ALPHA) * near
        }
    }
}
