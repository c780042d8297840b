package com.caldedor.basemodel.bean

/**
 * The account of the device's user. vip_status != 0 is VIP; balance is in cents.
 */
class UserMesBean(
    val id: Int,
    val vip_status: Int,
    val is_realname: Int,
    val nickname: String?,
    val avatar: String?,
    val balance: Float,
    val experience_level: Int,
    val experience_points: Int,
    val experience_next_points: Int,
    val experience_box_level: Int,
    val experience_box_level_today: Int,
)
