package com.caldedor.basemodel.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CalculateUtilsTest {

    @Test
    fun moneyIsInCents() {
        // the wheel matches a won amount against its yuan tiles ("0.3" ... "5")
        assertEquals("0.3".toFloat(), CalculateUtils.centToDollar(30f))
        assertEquals(360f, CalculateUtils.centToDollar(36000f))
        assertEquals("0.3", CalculateUtils.getBalance(30))
        assertEquals("5", CalculateUtils.getBalance(500f))
        assertEquals("1.23", CalculateUtils.getTwoBalance(123f))
    }

    @Test
    fun shownBalanceIsCutNotRoundedUp() {
        // "take all" withdraws the shown text, which must not exceed the balance
        val balance = CalculateUtils.centToDollar(36009f)
        val shown = CalculateUtils.twoDigits(balance)
        assertEquals("360.09", shown)
        assertTrue(shown.toFloat() <= balance)
        assertEquals("1.23", CalculateUtils.twoDigits(1.239f))
        assertEquals("0.29", CalculateUtils.twoDigits(0.29f))
    }
}
