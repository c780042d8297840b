/*
 * Checks that WeChatLoginDialog refuses to log in until the agreement box is ticked. With the box
 * ticked and no WeChat app installed, it reports that by toast and stays open.
 */
package com.caldedor.shortplay.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.caldedor.shortplay.R
import com.caldedor.shortplay.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeChatLoginDialogTest {

    @Test
    fun agreementFirstThenWeChatAbsentReportsFailure() {
        val d = WeChatLoginDialog(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        d.show()
        d.findViewById<View>(R.id.ll_login)!!.performClick()
        assertEquals("请先阅读并勾选同意《用户协议》和《隐私政策》", TestBackend.lastToast())
        d.findViewById<View>(R.id.fl_privacy_sel)!!.performClick()
        d.findViewById<View>(R.id.ll_login)!!.performClick()
        // The missing-app toast can come after queued work, so the test waits for it.
        TestBackend.idleUntil { TestBackend.lastToast() == "未安装微信" }
        assertTrue(d.isShowing)
    }
}
