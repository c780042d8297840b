/*
 * Posts level-up events on the EventBus and checks that the level-up popup appears only while
 * MainActivity is on top. The popup's hint names the first level the server reports as still
 * locked, with that level's withdrawal amount formatted by CalculateUtils.getBalance. The test
 * reads the same list from the api to build the expected text.
 */
package com.caldedor.shortplay.dialog

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.CalculateUtils
import com.caldedor.shortplay.R
import com.caldedor.shortplay.TestBackend
import com.caldedor.shortplay.activity.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UpgradeGradePopViewTest {

    /**
     * Only the level-up popup has a tv_grade view, which keeps other shown dialogs out of the
     * count.
     */
    private fun popups() = ShadowDialog.getShownDialogs().filter { it.findViewById<TextView>(R.id.tv_grade) != null }

    @Test
    fun event7OnTopMainShowsLevelAndServersNextWithdrawalLevel() {
        TestBackend.fetchUser()
        TestBackend.launch(MainActivity::class.java)
        val next = ApiFactory.getApi().user_level_use().blockingFirst().first { !it.is_unlock }
        EventBus.getDefault().post(EventMessage(EventConstant.upgradation, 3))
        val d = popups().single()
        TestBackend.idleUntil {
            d.findViewById<TextView>(R.id.tv_hint).text == "到达等级${next.level_need}可提现${CalculateUtils.getBalance(next.withdrawal_amount)}元"
        }
        assertEquals("恭喜升级到等级3", d.findViewById<TextView>(R.id.tv_grade).text.toString())
        // with another screen on top, none
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        EventBus.getDefault().post(EventMessage(EventConstant.upgradation, 4))
        // With another activity on top, the level-4 event adds no popup, so the count stays at the
        // earlier one.
        assertEquals(1, popups().size)
    }
}
