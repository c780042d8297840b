package com.caldedor.basemodel.bean

/**
 * What a watched ad or task earned: experience points, and a wallet record when money was paid.
 */
class AdExperienceBean(
    val experience_points_add: Int,
    val user_wallet: UserWallet?,
) {
    class UserWallet(val record: Record?)

    /** amount in cents */
    class Record(val amount: Float)
}
