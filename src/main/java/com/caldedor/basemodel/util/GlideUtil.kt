package com.caldedor.basemodel.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.caldedor.basemodel.R

/** Image loading into a view's lifecycle; a grey placeholder (a grey head for avatars) on failure. */
object GlideUtil {

    private val missing get() = ColorDrawable(Color.LTGRAY)

    fun load(context: Context?, url: String?, iv: ImageView) {
        Glide.with(iv).load(url).placeholder(missing).error(missing).into(iv)
    }

    /** Rounded corners of [radius] dp. */
    fun loadCircular(context: Context, url: String?, iv: ImageView, radius: Int) {
        Glide.with(iv).load(url).transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(radius)))
            .placeholder(missing).error(missing).into(iv)
    }

    fun loadHeadIma(context: Context?, url: String?, iv: ImageView) {
        Glide.with(iv).load(url).circleCrop()
            .placeholder(R.drawable.default_user).error(R.drawable.default_user).into(iv)
    }

    /** Animates when the resource is a GIF. */
    fun loadGif(context: Context, resId: Int, iv: ImageView) {
        Glide.with(iv).load(resId).into(iv)
    }
}
