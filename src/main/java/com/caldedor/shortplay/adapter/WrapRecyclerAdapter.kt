/*
 * Merges three sections into one position range: header views, the wrapped adapter's rows, then
 * footer views. Positions below headers.size are headers, the next inner.itemCount positions are
 * inner rows, and the rest are footers. Header view types start at 100000 and footer types at
 * 200000, each plus its list index, so onCreateViewHolder can find the view again. The lists are
 * the WrapRecyclerView's own, taken in onAttachedToRecyclerView, so views added later show after
 * that view's redraw.
 */
package com.caldedor.shortplay.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldedor.basemodel.widget.WrapRecyclerView

/**
 * Shows the header views of the WrapRecyclerView it is set on, then [adapter]'s rows, then its
 * footer views. In a grid, header and footer rows span the whole width. The wrapped adapter's change
 * notifications are passed on with positions moved past the headers.
 */
class WrapRecyclerAdapter(adapter: RecyclerView.Adapter<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @Suppress("UNCHECKED_CAST")
    private val inner = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    /**
     * Empty until attached to a WrapRecyclerView, so before that the adapter shows only the inner
     * rows.
     */
    private var headers: List<View> = emptyList()
    private var footers: List<View> = emptyList()

    init {
        inner.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart + headers.size, itemCount)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                notifyItemRangeInserted(positionStart + headers.size, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                notifyItemRangeRemoved(positionStart + headers.size, itemCount)
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                notifyItemMoved(fromPosition + headers.size, toPosition + headers.size)
        })
    }

    private fun isInner(position: Int) = position >= headers.size && position < headers.size + inner.itemCount

    override fun getItemCount() = headers.size + inner.itemCount + footers.size

    override fun getItemViewType(position: Int) = when {
        // With 2 headers, 5 inner rows and one footer, position 1 has type 100001 and position 7
        // has type 200000.
        position < headers.size -> HEADER + position
        isInner(position) -> inner.getItemViewType(position - headers.size)
        else -> FOOTER + position - headers.size - inner.itemCount
    }

    /**
     * Inner view types must stay below 100000, or they would be taken for header views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when {
        // The footer check comes first because every footer type is also at least HEADER.
        viewType >= FOOTER -> object : RecyclerView.ViewHolder(footers[viewType - FOOTER]) {}
        viewType >= HEADER -> object : RecyclerView.ViewHolder(headers[viewType - HEADER]) {}
        else -> inner.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and footer holders already wrap their views, so only inner rows need binding.
        if (isInner(position)) inner.onBindViewHolder(holder, position - headers.size)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        inner.onAttachedToRecyclerView(recyclerView)
        if (recyclerView is WrapRecyclerView) {
            headers = recyclerView.headerViews
            footers = recyclerView.footerViews
        }
        val manager = recyclerView.layoutManager as? GridLayoutManager ?: return
        // Kept so that inner rows still get the wrapped adapter's own span sizes, looked up by
        // inner position.
        val innerLookup = manager.spanSizeLookup
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) =
                if (isInner(position)) innerLookup.getSpanSize(position - headers.size) else manager.spanCount
        }
    }

    companion object {
        private const val HEADER = 100_000
        private const val FOOTER = 200_000
    }
}
