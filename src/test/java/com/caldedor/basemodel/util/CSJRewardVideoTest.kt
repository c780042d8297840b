/*
 * watchAd starts the test backend, shows a rewarded video through RewardVideoManage in a
 * Robolectric activity, and waits for onAdClose. The two values onAdClose receives are kept in
 * closed. Each test sets privacy consent before watching, which decides whether the server credits
 * the reward.
 */
package com.caldedor.basemodel.util

import android.app.Activity
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.myInterface.SimpleAdInterface
import com.caldedor.shortplay.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CSJRewardVideoTest {

    /**
     * JUnit makes a new instance for each test, so this starts null; watchAd waits until onAdClose
     * has filled it.
     */
    private var closed: Pair<Boolean, AdExperienceBean?>? = null

    /** As the unlock popup does: a rewarded video for a scene, through RewardVideoManage. */
    private fun watchAd() {
        TestBackend.start()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        RewardVideoManage(activity, object : SimpleAdInterface() {
            override fun onAdClose(isRewardValid: Boolean, adExperienceBean: AdExperienceBean?) {
                closed = isRewardValid to adExperienceBean
            }
        }, 1).showAd()
        // Waits for the close callback, not for the ad itself; the test fails if it never comes
        // within 10 s.
        TestBackend.idleUntil { closed != null }
    }

    @Test
    fun aVerifiedRewardIsCreditedByTheServer() {
        // With consent given, the credit request is expected to succeed.
        PrivacyHelper.putPrivacy(true)
        watchAd()
        val (valid, bean) = closed!!
        assertTrue(valid)
        // A credited reward must come back with experience points and a positive wallet record
        // amount.
        assertTrue(bean!!.experience_points_add > 0)
        assertTrue(bean.user_wallet!!.record!!.amount > 0)
    }

    @Test
    fun aRewardTheServerRefusesClosesWithoutReward() {
        // no Device-Id before privacy consent: the server refuses the credit
        PrivacyHelper.putPrivacy(false)
        watchAd()
        // A refused credit must still close, but with false and without a bean.
        assertEquals(false, closed!!.first)
        assertNull(closed!!.second)
    }
}
