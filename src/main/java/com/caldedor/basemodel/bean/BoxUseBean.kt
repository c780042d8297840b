/*
 * Holds one box level's unlock, claim and amount data; only index can change after construction.
 */
package com.caldedor.basemodel.bean

class BoxUseBean(
    val level: Int,//等级
    val level_need: Int,
    val type: Int,
    val is_unlock: Boolean,//是否解锁
    val is_receive: Boolean,//是否已领取
    val withdrawal_amount: Float,
    val points: Float,
    val points_diff: Float,//差距
    val balance: Float,
    var index: Int//下标
)
