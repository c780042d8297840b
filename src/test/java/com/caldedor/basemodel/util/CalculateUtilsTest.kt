package com.caldedor.basemodel.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CalculateUtilsTest {

    @Test
    fun moneyIsInThousandthsOfAYuan() {
        // the wheel matches a won amount against its yuan tiles ("0.3" ... "5")
        assertEquals("0.3".toFloat(), CalculateUtils.centToDollar(300f))
        assertEquals(360f, CalculateUtils.centToDollar(360000f))
        assertEquals("0.03", CalculateUtils.getBalance(30))
        assertEquals("5", CalculateUtils.getBalance(5000f))
        assertEquals("1.23", CalculateUtils.getTwoBalance(1234f))
    }

    @Test
    fun shownBalanceIsCutNotRoundedUp() {
        // "take all" withdraws the shown text, which must not exceed the balance
        val balance = CalculateUtils.centToDollar(360009f)
        val shown = CalculateUtils.twoDigits(balance)
        assertEquals("360.00", shown)
        assertTrue(shown.toFloat() <= balance)
        assertEquals("1.23", CalculateUtils.twoDigits(1.239f))
        assertEquals("0.29", CalculateUtils.twoDigits(0.29f))
    }
}
