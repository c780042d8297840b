package com.caldedor.shortplay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldedor.basemodel.bean.DramaBean
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.shortplay.R
import com.caldedor.shortplay.util.DramaDetailUtils

/**
 * Endless drama cards for the VIP trial carousel: page p shows list[p % size], so the pager can start
 * in the middle and turn either way. Tapping a card opens the drama.
 */
class VIPTrialAdapter(private val context: Context, private val list: List<DramaBean>) :
    RecyclerView.Adapter<VIPTrialAdapter.CardHolder>() {

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivBg: ImageView = view.findViewById(R.id.iv_bg)
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
    }

    override fun getItemCount() = if (list.isEmpty()) 0 else Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_tria, parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val drama = list[position % list.size]
        GlideUtil.load(context, drama.coverImage, holder.ivBg)
        holder.tvTitle.text = drama.title
        holder.itemView.setOnClickListener {
            DramaDetailUtils.startActivity(context, drama)
        }
    }
}
