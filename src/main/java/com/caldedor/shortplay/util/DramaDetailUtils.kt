/*
 * Opens the detail screen for a drama, choosing the activity from the drama's type and packing its
 * data into the Intent extras.
 */
package com.caldedor.shortplay.util

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.bytedance.sdk.dp.DPDrama
import com.caldedor.basemodel.bean.DramaBean
import com.caldedor.shortplay.activity.BaseDramaDetailActivity
import com.caldedor.shortplay.activity.DramaDetailActivity
import com.caldedor.shortplay.activity.DramaDetailSelfActivity

object DramaDetailUtils {

    fun startActivity(
        context: Context? = ActivityUtils.getTopActivity(), dpDrama: DPDrama?,
    ) {
        // context defaults to the current top activity, and nothing happens when it or dpDrama is
        // null.
        if (context == null || dpDrama == null) {
            return
        }
        val intent = Intent()
        // Only a DramaBean whose from_type is "2" goes to DramaDetailSelfActivity, with the whole
        // bean as JSON. Any other drama goes to DramaDetailActivity with just its id as a string.
        // Both branches carry index.
        if (dpDrama is DramaBean&&dpDrama.from_type=="2") {
            intent.putExtra(BaseDramaDetailActivity.KEY_DRAMA_BEAN,GsonUtils.toJson(dpDrama))
            intent.putExtra(BaseDramaDetailActivity.KEY_SWITCH_INDEX,dpDrama.index)
            intent.setClass(context, DramaDetailSelfActivity::class.java)
        } else {
            intent.putExtra(BaseDramaDetailActivity.KEY_DRAMA,"${dpDrama.id}")
            intent.putExtra(BaseDramaDetailActivity.KEY_SWITCH_INDEX,dpDrama.index)
            intent.setClass(context, DramaDetailActivity::class.java)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
