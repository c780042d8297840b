/*
 * Robolectric tests of the main screen against the test backend. They cover the bottom tabs and
 * the double-back exit, and the trial popup that non-VIP users see. They also cover the home tab's
 * chips, paged grid, history row and links, and the VIP tab for both kinds of user. main() fetches
 * the user before launching. asVip() turns on the server's VIP flag and runs its block once the
 * VIP grid's first page has come. It then turns the flag off and fetches the user again, so later
 * tests see a non-VIP user.
 */
package com.caldedor.shortplay.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.caldedor.shortplay.R
import com.caldedor.shortplay.TestBackend
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun main(): MainActivity {
        TestBackend.fetchUser()
        return TestBackend.launch(MainActivity::class.java)
    }

    /**
     * Tab buttons are the children of the bottom bar's first child, taken by index.
     */
    private fun MainActivity.tab(i: Int) =
        (findViewById<ViewGroup>(R.id.bottom_bar).getChildAt(0) as ViewGroup).getChildAt(i).performClick()

    /**
     * Class name of the next started activity, or null when nothing was started.
     */
    private fun next() = TestBackend.nextStarted()?.component?.className

    @Test
    fun tabsSwitchPagesAndSecondBackWithinTwoSecondsExits() {
        val main = main()
        val pager = main.findViewById<ViewPager2>(R.id.mViewPager)
        // An unordered sequence shows that each tap selects its own page rather than just stepping
        // forward.
        for (i in listOf(3, 1, 2, 0)) {
            main.tab(i)
            assertEquals(i, pager.currentItem)
        }
        // The first back press only toasts and leaves the activity running; the second, right
        // after, finishes it.
        main.onBackPressed()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun nonVipTrialPopupShowsSixDramasAndPaymentFails() {
        main()
        TestBackend.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val popup = ShadowDialog.getLatestDialog()
        assertEquals(6, popup.findViewById<ViewGroup>(R.id.indicator).childCount)
        val buy = popup.findViewById<View>(R.id.ll_vip)
        // The second quick tap is refused with a toast while payment is opening; the failure that
        // follows leaves the popup open.
        buy.performClick()
        buy.performClick()
        assertEquals("正在打开支付，请勿重复点击", TestBackend.lastToast())
        TestBackend.idleUntil { TestBackend.lastToast() == "支付失败" }
        assertTrue(popup.isShowing)
    }

    @Test
    fun homeTabChipsPagingHistoryAndLinks() {
        TestBackend.fetchUser()
        // Four dramas are marked watched at episode 2 before launch; the wait below expects the
        // history adapter to hold 3 items.
        for (id in 1002L..1005L) TestBackend.watch(id, 2)
        val main = main()
        val chips = main.findViewById<RecyclerView>(R.id.rv_drama_tab)
        val grid = main.findViewById<RecyclerView>(R.id.rv_home)
        val history = main.findViewById<RecyclerView>(R.id.rv_history)
        // 21 is a header plus the first page of 20 dramas; the chip row has 6 chips, the first
        // being "全部".
        TestBackend.idleUntil { chips.childCount == 6 && grid.adapter!!.itemCount == 21 && history.adapter!!.itemCount == 3 }
        assertEquals("全部", (chips.getChildAt(0).findViewById<TextView>(R.id.tv_tab_title)).text)
        // Each link only starts its activity, checked through the intent it starts.
        main.findViewById<View>(R.id.ll_look_all).performClick()
        assertEquals(DramaLookHistoryActivity::class.java.name, next())
        main.findViewById<View>(R.id.fl_to_search).performClick()
        assertEquals(SearchDramaActivity::class.java.name, next())
        // header + 20 dramas; scrolling to the third row from the end pages on, until a short page adds the end footer
        for (count in listOf(41, 47)) {
            // 41 is a second full page of 20; 47 adds 5 dramas and the end footer.
            grid.scrollToPosition(grid.adapter!!.itemCount - 3)
            TestBackend.idleUntil { grid.adapter!!.itemCount == count }
        }
        // Chip 2 filters the grid, which is expected to shrink to 11 items with a drama cell at
        // position 1.
        chips.getChildAt(2).performClick()
        grid.scrollToPosition(1)
        TestBackend.idleUntil { grid.adapter!!.itemCount == 11 && grid.findViewHolderForAdapterPosition(1) != null }
        val cell = grid.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("归来难逃", cell.findViewById<TextView>(R.id.tv_title).text) // the first 古装 drama
        cell.performClick()
        // The cell passes the drama id as a string extra.
        assertEquals("1002", TestBackend.nextStarted()!!.getStringExtra("key_drama"))
    }

    @Test
    fun homeGridPagesOnWhenAScrollJumpsPastTheThirdRowFromTheEnd() {
        val grid = main().findViewById<RecyclerView>(R.id.rv_home)
        TestBackend.idleUntil { grid.adapter!!.itemCount == 21 }
        // Position 20 is the last of 21 items; jumping past the third from the end still pages on
        // to 41.
        grid.scrollToPosition(20)
        TestBackend.idleUntil { grid.adapter!!.itemCount == 41 }
    }

    @Test
    fun vipTabShowsSixForNonVipAndBannerOpensPurchase() {
        val main = main()
        main.tab(1)
        val grid = main.findViewById<RecyclerView>(R.id.rv_vip)
        TestBackend.idleUntil { grid.adapter!!.itemCount == 7 } // 6 dramas + end footer
        main.findViewById<View>(R.id.bt_open_vip).performClick()
        assertEquals(VipOpenActivity::class.java.name, next())
        val banner = main.findViewById<View>(R.id.fl_vip_bottom)
        assertTrue(banner.isShown)
        main.findViewById<View>(R.id.iv_vip_close).performClick()
        assertFalse(banner.isShown)
    }

    /** The main screen of a VIP user, with its VIP grid once the first page has come. */
    private fun asVip(block: (MainActivity, RecyclerView) -> Unit) {
        TestBackend.server.setVip(1)
        try {
            val main = main()
            val grid = main.findViewById<RecyclerView>(R.id.rv_vip)
            // The wait accepts 20 or more; a VIP user's first page holds 20 dramas.
            TestBackend.idleUntil { grid.adapter!!.itemCount >= 20 }
            block(main, grid)
        } finally {
            TestBackend.server.setVip(0)
            TestBackend.fetchUser()
        }
    }

    @Test
    fun vipUserPagesToTheEndAndAgainAfterPullToRefresh() = asVip { _, grid ->
        for (count in listOf(40, 46, 20, 40)) { // 45 dramas + end footer, then the refresh's pages
            val n = grid.adapter!!.itemCount
            // At 46 the footer is showing and scrolling can page no further, so a pull-to-refresh
            // reloads from page one (20) and one more scroll gives 40.
            if (n == 46) (grid.parent as SmartRefreshLayout).autoRefresh() else grid.scrollToPosition(n - 1)
            TestBackend.idleUntil { grid.adapter!!.itemCount == count }
        }
    }

    @Test
    fun vipUserGetsFullPagesAndNoTrialPopup() = asVip { main, grid ->
        assertEquals(20, grid.adapter!!.itemCount)
        // No dialog was created at all during the VIP launch.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(View.GONE, main.findViewById<View>(R.id.fl_vip_bottom).visibility)
    }
}
