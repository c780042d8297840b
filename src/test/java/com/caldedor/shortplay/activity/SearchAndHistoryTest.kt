/*
 * Robolectric tests of search and watch history. An empty search field toasts, and a keyword fills
 * the results list from the server. A history row shows where the user stopped and reopens the
 * drama at that episode.
 */
package com.caldedor.shortplay.activity

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldedor.shortplay.R
import com.caldedor.shortplay.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchAndHistoryTest {

    @Test
    fun keywordFindsMatchingDramasAndEmptyFieldToasts() {
        // The user is fetched before each launch.
        TestBackend.fetchUser()
        val search = TestBackend.launch(SearchDramaActivity::class.java)
        val bar = search.findViewById<android.view.ViewGroup>(R.id.mTitleBar)
        // The search button is found by its text inside the title bar.
        val go = TestBackend.viewWithText(bar, "搜索")!!
        go.performClick()
        assertEquals("请输入关键词", TestBackend.lastToast())
        bar.findViewById<EditText>(R.id.et_search).setText("逆天")
        go.performClick()
        val rv = search.findViewById<RecyclerView>(R.id.rv_search)
        // Three matching dramas are expected, with titles in the order checked below.
        TestBackend.idleUntil { rv.childCount == 3 }
        assertEquals(listOf("逆天风云", "逆天倾城2", "逆天风云3"),
            (0 until 3).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() })
    }

    @Test
    fun historyRowShowsEpisodeAndOpensDramaThere() {
        TestBackend.fetchUser()
        // Marking drama 1003 watched at episode 4 gives the history list its row.
        TestBackend.watch(1003, 4)
        val history = TestBackend.launch(DramaLookHistoryActivity::class.java)
        val rv = history.findViewById<RecyclerView>(R.id.tv_look_history)
        TestBackend.idleUntil { rv.childCount > 0 }
        val row = rv.getChildAt(0)
        assertEquals("豪门无双 观看到第4集", "${row.findViewById<TextView>(R.id.tv_name).text} ${row.findViewById<TextView>(R.id.tv_look).text}")
        row.performClick()
        val next = TestBackend.nextStarted()!!
        // The drama id travels as a string extra and the episode as an int; joining them compares
        // both at once.
        assertEquals("1003/4", next.getStringExtra("key_drama") + "/" + next.getIntExtra("key_switch_index", 0))
    }
}
