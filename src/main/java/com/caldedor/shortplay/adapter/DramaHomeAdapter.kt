/*
 * Draws each DramaBean of the caller's list as a grid card, or the empty-state layout for the
 * placeholder item. getItemViewType picks the type from the id, and onCreateViewHolder inflates by
 * that type. onBindViewHolder fills data-bound cards and skips the placeholder.
 * onAttachedToRecyclerView makes a GridLayoutManager give the placeholder all its columns.
 */
package com.caldedor.shortplay.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.caldedor.basemodel.bean.DramaBean
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.ItemDramaTabBinding
import com.caldedor.shortplay.util.DramaDetailUtils

/**
 * The drama grid of the home and VIP tabs. It shows the caller's [list] itself, so the caller fills
 * that list and notifies. An item with id -100 is the empty-state placeholder and spans the grid.
 */
class DramaHomeAdapter(private val list: List<DramaBean?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_DRAMA = 0
        private const val TYPE_EMPTY = 1
        const val EMPTY_ID = -100L
    }

    override fun getItemCount() = list.size

    /**
     * A null item has no id, so it counts as a drama card.
     */
    override fun getItemViewType(position: Int) =
        if (list[position]?.id == EMPTY_ID) TYPE_EMPTY else TYPE_DRAMA

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_EMPTY) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.home_head_emptyview, parent, false)
            // A plain holder: it is not a DataBindingHolder, so onBindViewHolder leaves it alone.
            return object : RecyclerView.ViewHolder(view) {}
        }
        return DataBindingHolder<ItemDramaTabBinding>(R.layout.item_drama_tab, parent)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item stays blank rather than failing.
        val item = list[position] ?: return
        if (holder !is DataBindingHolder<*>) return
        val binding = (holder as DataBindingHolder<ItemDramaTabBinding>).binding
        // Status 0 is finished; any other value is ongoing.
        val status = if (item.status == 0) "已完结" else "连载中"
        GlideUtil.load(holder.itemView.context, item.coverImage, binding.ivBg)
        binding.tvTitle.text = item.title
        // The status text comes first, then the episode count inside a fixed phrase, so an item
        // with total 12 puts 12 in that phrase.
        binding.tvState.text = "${status}共${item.total}集"
        holder.itemView.setOnClickListener {
            DramaDetailUtils.startActivity(it.context, item)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Only a grid needs the lookup; in any other layout manager the placeholder is simply one
        // row.
        val manager = recyclerView.layoutManager as? GridLayoutManager ?: return
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With spanCount 2, the placeholder takes both columns and each drama takes one.
            override fun getSpanSize(position: Int) =
                if (getItemViewType(position) == TYPE_EMPTY) manager.spanCount else 1
        }
    }
}
