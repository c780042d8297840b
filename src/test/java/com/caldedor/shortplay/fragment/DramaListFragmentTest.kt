/*
 * Adds DramaListFragment to a bare activity and then starts the media SDK. It checks how the
 * ViewPager2 pages are arranged: each batch of twenty dramas is followed by a single ad page whose
 * drama key is -100. Moving near the end makes the fragment load the next batch, which again ends
 * in an ad page.
 */
package com.caldedor.shortplay.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPUtils
import com.caldedor.basemodel.constant.SpConstant
import com.caldedor.shortplay.R
import com.caldedor.shortplay.TestBackend
import com.caldedor.shortplay.media.MediaServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DramaListFragmentTest {

    @Test
    fun eachBatchOfDramasIsFollowedByOneAdPage() {
        SPUtils.getInstance().put(SpConstant.dramaNum, 1)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = DramaListFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // the content SDK starts after the tab exists: its DPInitEvent asks for the first batch
        MediaServiceImpl.getInstance().init(RuntimeEnvironment.getApplication())
        val pager = fragment.requireView().findViewById<ViewPager2>(R.id.mViewPager)
        TestBackend.idleUntil { pager.adapter!!.itemCount > 0 }
        assertEquals(21, pager.adapter!!.itemCount)

        fun pageDramaId(position: Int): String? {
            pager.currentItem = position
            // FragmentStateAdapter tags each page fragment "f" plus its item id, which here equals
            // its position; a page exists only after the pager has moved to it and pending work
            // has run.
            TestBackend.idleUntil { fragment.childFragmentManager.findFragmentByTag("f$position") != null }
            return fragment.childFragmentManager.findFragmentByTag("f$position")!!.arguments!!.getString("DPDramaKey")
        }
        assertNotEquals("-100", pageDramaId(19))
        assertEquals("-100", pageDramaId(20))
        // near the end the next batch comes, again with one ad page after it
        TestBackend.idleUntil { pager.adapter!!.itemCount > 21 }
        // There are now 42 pages: two batches of 20 dramas, each followed by its ad page, so the
        // ads sit at 20 and 41.
        assertEquals(42, pager.adapter!!.itemCount)
        assertEquals(listOf("-100", "-100"), listOf(pageDramaId(20), pageDramaId(41)))
        assertNotEquals("-100", pageDramaId(40))
    }
}
