/*
 * Checks DramaHomeAdapter in a two-column GridLayoutManager on a bare activity, measured and laid
 * out by hand at 1080 by 1920 so that children and widths exist. A drama with id -100 is drawn as
 * an empty placeholder cell spanning both columns. Ordinary dramas take one column each and show
 * their title and a state line built from status and total. The adapter reads the caller's own
 * list, so items added after construction appear once the adapter is notified.
 */
package com.caldedor.shortplay.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldedor.basemodel.bean.DramaBean
import com.caldedor.shortplay.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DramaHomeAdapterTest {

    private fun grid(list: List<DramaBean?>): RecyclerView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val rv = RecyclerView(activity)
        rv.layoutManager = GridLayoutManager(activity, 2)
        rv.adapter = DramaHomeAdapter(list)
        activity.setContentView(rv)
        layOut(rv)
        return rv
    }

    /**
     * Exact specs fix the width at 1080, which the width checks split by the column count.
     */
    private fun layOut(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
    }

    @Test
    fun placeholderShowsTheEmptyViewAcrossTheGrid() {
        val rv = grid(listOf(DramaBean().apply { id = -100L }))
        val cell = rv.getChildAt(0)
        assertNull(cell.findViewById<View>(R.id.tv_title))
        assertEquals(2, (rv.layoutManager as GridLayoutManager).spanSizeLookup.getSpanSize(0))
        // The placeholder cell is full width: 1080 px over both spans.
        assertEquals(1080, cell.width)
    }

    @Test
    fun dramaShowsTitleAndStatusFromTheCallersList() {
        // The fragments fill their own list after handing it over, then notify.
        val list = mutableListOf<DramaBean?>()
        val rv = grid(list)
        list.add(DramaBean().apply { id = 7; title = "归来"; status = 1; total = 24 })
        list.add(DramaBean().apply { id = 8; title = "旧梦"; status = 0; total = 12 })
        rv.adapter!!.notifyDataSetChanged()
        // Notifying only marks the data as changed; another measure and layout pass is what
        // creates the new children.
        layOut(rv)
        val first = rv.getChildAt(0)
        assertEquals("归来", first.findViewById<TextView>(R.id.tv_title).text.toString())
        // Status 1 gives 连载中 and status 0 gives 已完结, each followed by 共<total>集.
        assertEquals("连载中共24集", first.findViewById<TextView>(R.id.tv_state).text.toString())
        assertEquals("已完结共12集", rv.getChildAt(1).findViewById<TextView>(R.id.tv_state).text.toString())
        // One span of two in 1080 px gives 540.
        assertEquals(540, first.width)
    }
}
