/*
 * Opens the VIP screen for a fetched test user and walks its controls in order. Each plan tile
 * sets the price text, and the promotion countdown is checked against the time left until local
 * midnight. A second tap on pay gives a wait toast before the payment attempt ends in failure. The
 * agreement link then starts the web screen with the agreement URL and its title.
 */
package com.caldedor.shortplay.activity

import android.view.View
import android.widget.TextView
import com.caldedor.basemodel.net.UrlConfig
import com.caldedor.shortplay.R
import com.caldedor.shortplay.TestBackend
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class VipOpenActivityTest {

    @Test
    fun plansCountdownUnpaidPurchaseAndAgreement() {
        TestBackend.fetchUser()
        val vip = TestBackend.launch(VipOpenActivity::class.java)
        val money = vip.findViewById<TextView>(R.id.tv_money)
        assertEquals(listOf("98", "49.9", "0.01"),
            listOf(R.id.fl2, R.id.fl3, R.id.fl1).map { vip.findViewById<View>(it).performClick(); money.text.toString() })
        val (h, m, s) = vip.findViewById<TextView>(R.id.tv_countdown).text.removePrefix("限时特惠 ").split(":").map { it.toInt() }
        val left = Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay()).seconds
        // The countdown text is read before left is computed, so it may show up to 5 s more than
        // left, or 1 s less from truncation; for example, a shown 1:00:04 (3604 s) against a left
        // of 3600 gives -4, which is inside the range.
        assertTrue(left - (h * 3600 + m * 60 + s) in -5..1)
        val pay = vip.findViewById<View>(R.id.ll_open_vip)
        pay.performClick()
        pay.performClick()
        assertEquals("正在打开支付，请勿重复点击", TestBackend.lastToast())
        TestBackend.idleUntil { TestBackend.lastToast() == "支付失败" }
        vip.findViewById<View>(R.id.tv2).performClick()
        val web = TestBackend.nextStarted()!!
        assertEquals(listOf(WebViewActivity::class.java.name, UrlConfig.getVipAgreement(), "会员服务协议"),
            listOf(web.component!!.className, web.getStringExtra("url"), web.getStringExtra("webTitle")))
    }
}
