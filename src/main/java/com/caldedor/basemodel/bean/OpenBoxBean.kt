package com.caldedor.basemodel.bean

/** amount in cents */
class OpenBoxBean(
    val amount: Float,
    val points: String?,
)
