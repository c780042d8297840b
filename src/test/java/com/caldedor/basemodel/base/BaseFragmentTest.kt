/*
 * Hosts a RecordingFragment in a Robolectric activity and checks which BaseFragment hook each
 * resume calls. Adding the fragment should produce only onFragmentResume(true). A later pause and
 * resume of the host should add only onActivityResume.
 */
package com.caldedor.basemodel.base

import android.app.Application
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseFragmentTest {

    class RecordingFragment : BaseFragment() {
        val calls = mutableListOf<String>()
        /**
         * Each hook appends a tag, so the list keeps both the order of the calls and the first
         * flag.
         */
        override fun onFragmentResume(first: Boolean) { calls += "fragment:$first" }
        override fun onActivityResume() { calls += "activity" }
    }

    @Test
    fun firstResumeIsToldApartFromTheHostsLaterResumes() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = RecordingFragment()
        // commitNow adds the fragment synchronously, so its first resume has already happened when
        // the assertion runs.
        controller.get().supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        assertEquals(listOf("fragment:true"), fragment.calls)

        // The host is paused and resumed after the fragment is already in place, so this counts as
        // a later resume.
        controller.pause().resume()
        assertEquals(listOf("fragment:true", "activity"), fragment.calls)
    }
}
