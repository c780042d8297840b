package com.caldedor.basemodel.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Money travels in cents (100 = 1 yuan); these turn it into yuan for display.
 */
object CalculateUtils {

    @JvmStatic
    fun centToDollar(value: Float): Float = value / 100f

    /**
     * Yuan with two decimals, cut rather than rounded: the shown balance must never exceed the
     * real one, since "take all" withdraws the shown amount.
     */
    fun twoDigits(yuan: Float): String =
        BigDecimal(yuan.toString()).setScale(2, RoundingMode.DOWN).toPlainString()

    fun getTwoBalance(value: Float): String = twoDigits(centToDollar(value))

    /** Yuan without trailing zeros, e.g. 30 -> "0.3", 500 -> "5". */
    fun getBalance(value: Int): String = getBalance(value.toFloat())

    fun getBalance(value: Float): String =
        BigDecimal(value.toString()).divide(BigDecimal(100)).stripTrailingZeros().toPlainString()
}
