package com.caldedor.basemodel.bean

import com.bytedance.sdk.dp.DPDrama

/**
 * A drama of the app's server. from_type "2" plays in the app's own player.
 */
class DramaBean : DPDrama() {
    var from_type: String? = null
    var type_name: String? = null
}
