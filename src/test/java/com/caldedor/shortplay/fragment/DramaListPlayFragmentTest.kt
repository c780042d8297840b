/*
 * Runs the recommend tab of MainActivity end to end against the test backend. The first drama page
 * shows its title, description, state, reward and cover. Its episode preview plays episode 1, and
 * moving to the locked episode 2 opens the detail screen, as does the detail button. Following the
 * drama shows the WeChat login dialog, and page 20 shows only an ad. page(p) moves the outer pager
 * and waits for that page's fragment view, so each check starts from a built view.
 */
package com.caldedor.shortplay.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPUtils
import com.caldedor.basemodel.constant.SpConstant
import com.caldedor.shortplay.R
import com.caldedor.shortplay.TestBackend
import com.caldedor.shortplay.activity.DramaDetailActivity
import com.caldedor.shortplay.activity.MainActivity
import com.caldedor.shortplay.dialog.WeChatLoginDialog
import com.caldedor.shortplay.media.MediaServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DramaListPlayFragmentTest {

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Both ways into the detail screen must carry drama 1001 and switch index 2; a missing switch
     * extra reads as 0 and fails the check.
     */
    private fun assertOpensDetailAt2(i: Intent?) = assertEquals(listOf(DramaDetailActivity::class.java.name, "1001", 2),
        listOf(i!!.component!!.className, i.getStringExtra("key_drama"), i.getIntExtra("key_switch_index", 0)))

    @Test
    fun recommendTabPreviewDetailAdPageAndChase() {
        TestBackend.fetchUser()
        SPUtils.getInstance().put(SpConstant.dramaNum, 1)
        val main = TestBackend.launch(MainActivity::class.java)
        // The content SDK is started only after MainActivity is up.
        MediaServiceImpl.getInstance().init(RuntimeEnvironment.getApplication())
        (main.findViewById<ViewGroup>(R.id.bottom_bar).getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        val tab = main.supportFragmentManager.fragments.first { it is DramaListFragment }
        fun page(p: Int): View {
            tab.requireView().findViewById<ViewPager2>(R.id.mViewPager).currentItem = p
            TestBackend.idleUntil { tab.childFragmentManager.findFragmentByTag("f$p")?.view != null }
            return tab.childFragmentManager.findFragmentByTag("f$p")!!.requireView()
        }

        val v = page(0)
        TestBackend.idleUntil { v.text(R.id.tv_title) == "重生之路" }
        assertEquals(listOf("第1部短剧：重生之路的故事，一集一个反转。", "已完结共10集", "看完可赚5元"),
            listOf(v.text(R.id.tv_desc), v.text(R.id.tv_state), v.text(R.id.tv_money)))
        // Glide keeps its request on the cover view under glide_custom_view_target_tag, and its
        // text names the loaded model, here the cover URL for drama 1001.
        assertTrue(v.findViewById<View>(R.id.iv_bg).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
            .toString().contains("[model=http://localhost/cover/1001.png"))

        val episodes = v.findViewById<FrameLayout>(R.id.fl_container)
        TestBackend.idleUntil { TestBackend.texts(episodes).any { "第1集\n播放中" in it.text } }
        (episodes.getChildAt(0) as ViewPager2).currentItem = 1
        TestBackend.idleUntil { TestBackend.texts(episodes).any { "第2集\n已锁定" in it.text } }
        assertOpensDetailAt2(TestBackend.nextStarted())
        v.findViewById<View>(R.id.ll_to_detail).performClick()
        assertOpensDetailAt2(TestBackend.nextStarted())

        v.findViewById<View>(R.id.ll_chase).performClick()
        // For this user, following from the tab opens the WeChat login dialog.
        assertTrue(ShadowDialog.getLatestDialog() is WeChatLoginDialog)

        val ad = page(20).findViewById<FrameLayout>(R.id.fl_container)
        // Page 20 comes after the batch of twenty dramas and holds nothing but the ad label.
        TestBackend.idleUntil { TestBackend.texts(ad).map { it.text.toString() } == listOf("广告") }
    }
}
