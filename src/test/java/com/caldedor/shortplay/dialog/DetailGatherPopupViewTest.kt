/*
 * Shows DetailGatherPopupView for a four-episode drama and collects the episode numbers whose lock
 * icon is visible. It does this once for a user without VIP status and once for a user with it.
 * The user is set through UserManage before the popup is shown, and it is reset after each test so
 * a saved VIP user does not carry over.
 */
package com.caldedor.shortplay.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.bytedance.sdk.dp.DPDrama
import com.caldedor.basemodel.bean.UserMesBean
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetailGatherPopupViewTest {

    /** Shows the picker for a 4-episode drama with episode 3 unlocked; answers the locked episodes. */
    private fun lockedEpisodes(): List<Int> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val drama = DPDrama().apply { id = 1; title = "归来"; total = 4 }
        val popup = DetailGatherPopupView(activity, drama, 2, mutableListOf(3))
        popup.show()
        // Runs pending main-thread work so the popup's list is bound before its children are
        // counted.
        shadowOf(Looper.getMainLooper()).idle()
        val rv = popup.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertEquals(4, rv.childCount)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.iv_lock).visibility == View.VISIBLE }
            .map { it.findViewById<TextView>(R.id.tv_num).text.toString().toInt() }
    }

    @After
    fun logOut() {
        UserManage.getInstance().saveUserMes(null)
    }

    @Test
    fun nonVipSeesLaterEpisodesLockedUnlessUnlocked() {
        // Episode 1 and the unlocked episode 3 are open, while 2 and 4 stay locked.
        assertEquals(listOf(2, 4), lockedEpisodes())
    }

    @Test
    fun vipSeesNoLocks() {
        // A user whose only field is vip_status 1 is enough to clear every lock.
        UserManage.getInstance().saveUserMes(GsonUtils.fromJson("{\"vip_status\":1}", UserMesBean::class.java))
        assertEquals(emptyList<Int>(), lockedEpisodes())
    }
}
