package com.caldedor.basemodel.bean

/** One episode's unlock record: is_unlock 1 = unlocked. */
class DramaHistoryListBean(
    val episode_index: Int,
    val is_unlock: Int,
)
