package com.caldedor.shortplay.dialog

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.dp.DPDrama
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.BaseDramaDetailActivity
import com.lxj.xpopup.core.CenterPopupView

/**
 * The episode picker of the detail screens: episodes 1..total, the current one selected and, for a
 * non-VIP user, the locked ones marked. Choosing one opens it in the screen that showed the popup,
 * through that screen's onNewIntent.
 */
class DetailGatherPopupView(
    private val activity: Activity,
    private val drama: DPDrama?,
    private val currentIndex: Int,
    private val unlocked: MutableList<Int>,
) : CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.pop_detail_gather

    override fun onCreate() {
        super.onCreate()
        val total = drama?.total ?: 0
        findViewById<TextView>(R.id.tv_title).text = drama?.title
        val status = if (drama?.status == 0) "已完结" else "连载中"
        findViewById<TextView>(R.id.tv_state).text = "${status}共${total}集"
        val rv = findViewById<RecyclerView>(R.id.mRecyclerView)
        rv.layoutManager = GridLayoutManager(context, 5)
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = total

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_detail_gather, parent, false)
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val episode = position + 1
                holder.itemView.findViewById<TextView>(R.id.tv_num).text = "$episode"
                holder.itemView.isSelected = episode == currentIndex
                holder.itemView.findViewById<View>(R.id.iv_lock).visibility =
                    if (isLocked(episode)) View.VISIBLE else View.GONE
                holder.itemView.setOnClickListener { switchTo(episode) }
            }
        }
        rv.scrollToPosition((currentIndex - 1).coerceAtLeast(0))
    }

    /** The detail screens' rule: VIP never locked, episode 1 free, later ones only once unlocked. */
    private fun isLocked(episode: Int) =
        !UserManage.getInstance().isVip && episode > 1 && !unlocked.contains(episode)

    private fun switchTo(episode: Int) {
        // SINGLE_TOP hands the index to the running screen's onNewIntent instead of a new screen.
        val intent = Intent(activity, activity.javaClass)
        intent.putExtra(BaseDramaDetailActivity.KEY_SWITCH_INDEX, episode)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
        dismiss()
    }

    override fun getMaxWidth() = ScreenUtils.getScreenWidth()
}
