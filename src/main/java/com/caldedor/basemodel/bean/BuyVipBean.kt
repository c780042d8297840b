package com.caldedor.basemodel.bean

/** pay_form: the order string handed to the payment SDK */
class BuyVipBean(
    val pay_form: String,
)
