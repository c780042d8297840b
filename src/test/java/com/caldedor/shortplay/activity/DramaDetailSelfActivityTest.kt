/*
 * Robolectric tests of the own-player episode screen, whose container holds a ViewPager2 with one
 * page per episode. url(page) reads the play URL of the player in that page's fragment. It is null
 * while the page is locked or not yet created. open() starts drama 1001 at a chosen episode and
 * waits for that page's URL. The tests cover one ad unlocking more than one page, episodes a
 * logged-in user already watched, and a VIP user opening mid-drama and jumping with the picker.
 */
package com.caldedor.shortplay.activity

import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.caldedor.shortplay.R
import com.caldedor.shortplay.TestBackend
import com.caldedor.shortplay.TestUser
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class DramaDetailSelfActivityTest {

    private lateinit var c: ActivityController<DramaDetailSelfActivity>
    private val a get() = c.get()
    private val pager get() = a.findViewById<FrameLayout>(R.id.fl_container).getChildAt(0) as ViewPager2
    /**
     * Looks the fragment up by the tag "f" plus the page index, the tag ViewPager2's fragment
     * adapter gives when item ids equal positions.
     */
    private fun url(page: Int) = a.supportFragmentManager.findFragmentByTag("f$page")?.view
        ?.findViewById<StandardGSYVideoPlayer>(R.id.detail_player)?.playUrl

    /** The server's own-player drama (from_type "2": 1001, 10 episodes). */
    private fun open(vip: Int = 0, episode: Int = 1) {
        TestBackend.start().setVip(vip)
        c = Robolectric.buildActivity(DramaDetailSelfActivity::class.java, TestBackend.openFromList(1001, episode)).setup()
        // Episodes are 1-based and pages 0-based, so episode 3 waits on page 2.
        TestBackend.idleUntil { url(episode - 1) == "http://localhost/video/1001/$episode.mp4" }
    }

    @After
    fun noVip() = TestBackend.server.setVip(0)

    @Test
    fun pagePerEpisodePlaysServerUrlAndTheAdOnOnePageUnlocksTheNextForTheWholeScreen() {
        open()
        assertEquals(10, pager.adapter!!.itemCount)
        pager.currentItem = 2
        TestBackend.idleUntil { TestBackend.unlockPopup() != null }
        // Page 2 (episode 3) has no URL while its unlock popup is up.
        assertNull(url(2))
        TestBackend.unlockPopup()!!.findViewById<View>(R.id.ll_ad).performClick()
        TestBackend.idleUntil { url(2) == "http://localhost/video/1001/3.mp4" }
        pager.currentItem = 3
        TestBackend.idleUntil { url(3) == "http://localhost/video/1001/4.mp4" }
        assertNull(TestBackend.unlockPopup())
        val rv = TestBackend.picker(a)
        // Picker children 1 to 4 are episodes 2 to 5; only episodes 3 and 4, unlocked by the
        // single ad, lose the lock icon.
        assertEquals(listOf(true, false, false, true), (1..4).map { rv.getChildAt(it).findViewById<View>(R.id.iv_lock).isShown })
    }

    @Test
    fun aLoggedInUsersWatchedEpisodesPlayWithoutAd() = TestUser.fresh(loggedIn = true) {
        TestBackend.watch(1001, 3)
        open()
        // Swiping only after unlockLiveData has a value makes page 2 use the loaded unlock state
        // rather than an empty one.
        TestBackend.idleUntil { a.vm!!.unlockLiveData.value != null }
        pager.currentItem = 2
        TestBackend.idleUntil { url(2) == "http://localhost/video/1001/3.mp4" }
        assertNull(TestBackend.unlockPopup())
    }

    @Test
    fun vipOpensAtItsEpisodeUnguardedAndPickerJumpsAfterSwipes() {
        open(vip = 1, episode = 3)
        // Opening at episode 3 puts the pager on page 2.
        assertEquals(2, pager.currentItem)
        assertNull(TestBackend.unlockPopup())
        pager.currentItem = 0
        // Child 2 is episode 3; its intent goes back through newIntent and moves the pager from
        // page 0 to page 2.
        TestBackend.picker(a).getChildAt(2).performClick()
        c.newIntent(TestBackend.nextStarted())
        assertEquals(2, pager.currentItem)
    }
}
