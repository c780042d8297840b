package com.caldedor.basemodel.bean

/** amount in thousandths of a yuan */
class OpenBoxBean(
    val amount: Float,
    val points: String?,
)
