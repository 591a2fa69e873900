/*
 * Binds one row per tour and keeps three kinds of row state: the uid–item pairs set by update(),
 * download percentages written into those items by updateProgress(), and a set of waiting uids
 * kept by updateInfiniteProgress(). Each bind works out whether the tour is downloading and
 * whether it is downloaded. Those two flags choose the main button's label and action, and which
 * extra buttons show. Taps are passed back as the tour's uid to whichever listener the screen has
 * set.
 */
package io.belrenix.pop_app_android.v2.homeflow.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.homeflow.home.model.PopMapListItem
import io.belrenix.pop_app_android.v2.homeflow.home.model.PopMapStatus
import kt.belrenix.common.helpers.ImageUtils

/**
 * One account's tours on the home, by uid: cover, name, place and rating, and what each tour's state
 * offers: download an empty tour, stop one downloading, open one downloaded; update one a newer
 * version of is ready, get the full tour of a light one, keep only the texts of a full one.
 */
class PopMapListAdapter : RecyclerView.Adapter<PopMapListAdapter.ItemViewHolder>() {

    /**
     * Pairs in the map's iteration order; adapter positions index this list.
     */
    private var items: List<Pair<String, PopMapListItem>> = emptyList()
    /** Tours waiting for something unmeasured (their details, their update's size). */
    private val waiting = mutableSetOf<String>()

    /**
     * The main button reads these fields when tapped, so a listener set later still reaches rows
     * already on screen. The three extra buttons capture the listener at bind time and see a new
     * one only after their row binds again.
     */
    private var onDownloadClick: ((uniqueId: String) -> Unit)? = null
    private var onOpenClick: ((uniqueId: String) -> Unit)? = null
    private var onStopClick: ((uniqueId: String) -> Unit)? = null
    private var onUpdateClick: ((uniqueId: String) -> Unit)? = null
    private var onGoFullClick: ((uniqueId: String) -> Unit)? = null
    private var onClearCacheClick: ((uniqueId: String) -> Unit)? = null

    /**
     * Replaces and redraws every row. The waiting set survives this call, but a percentage lives
     * only in the item objects, so new items show whatever percent they carry.
     */
    fun update(items: Map<String, PopMapListItem>) {
        this.items = items.toList()
        notifyDataSetChanged()
    }

    /** A download's progress, in percent. */
    fun updateProgress(uid: String, progress: Float) {
        // Linear search by uid; an unknown uid, such as a tour no longer listed, is ignored.
        val position = items.indexOfFirst { it.first == uid }
        if (position == -1) return
        // Writes into the item object the caller passed in, not a copy, so anyone holding the same
        // item sees the new percentage.
        items[position].second.downloadingPerc = progress
        notifyItemChanged(position)
    }

    fun updateInfiniteProgress(uid: String, show: Boolean) {
        // The set also keeps uids not in the list, so a row that a later update() adds shows the
        // spinner at once.
        if (show) waiting += uid else waiting -= uid
        val position = items.indexOfFirst { it.first == uid }
        if (position != -1) notifyItemChanged(position)
    }

    fun setDownloadClickListener(click: ((uniqueId: String) -> Unit)?) {
        onDownloadClick = click
    }

    fun setOpenClickListener(click: ((uniqueId: String) -> Unit)?) {
        onOpenClick = click
    }

    fun setStopClickListener(click: ((uniqueId: String) -> Unit)?) {
        onStopClick = click
    }

    fun setUpdateClickListener(click: ((uniqueId: String) -> Unit)?) {
        onUpdateClick = click
    }

    fun setGoFullClickListener(click: ((uniqueId: String) -> Unit)?) {
        onGoFullClick = click
    }

    fun setClearCacheListener(click: ((uniqueId: String) -> Unit)?) {
        onClearCacheClick = click
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pop_map_v2, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val (uid, item) = items[position]
        holder.bindView(uid, item)
    }

    override fun getItemCount() = items.size

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(uid: String, item: PopMapListItem) {
            item.coverPicture?.let {
                ImageUtils.loadCenterCrop(itemView.findViewById<ImageView>(R.id.pop_map_item_cover), it.destination, it.url, R.drawable.point_placeholder)
            }
            // Without this reset, a recycled row would keep the previous tour's cover when this
            // tour has none.
            if (item.coverPicture == null) itemView.findViewById<ImageView>(R.id.pop_map_item_cover).setImageResource(R.drawable.point_placeholder)
            itemView.findViewById<TextView>(R.id.pop_map_item_name).text = item.popMapName
            itemView.findViewById<TextView>(R.id.pop_map_item_location).text = item.popMapLocation
            itemView.findViewById<TextView>(R.id.pop_map_item_rating).text = item.ratingScore

            // Any state other than EMPTY, including LIGHT, LIGHT_PLUS and FULL, counts as
            // downloaded.
            val downloaded = item.popmapState != PopMapStatus.EMPTY
            // a download reporting progress counts as running until the list is loaded again
            val downloading = item.isDownloading || item.downloadingPerc > 0f
            itemView.findViewById<ProgressBar>(R.id.pop_map_item_progress).apply {
                // Example: a waiting tour shows an indeterminate bar even at 0 percent, while a
                // tour at 40 percent that isn't waiting shows a bar filled to 40.
                visibility = if (downloading || uid in waiting) View.VISIBLE else View.GONE
                isIndeterminate = uid in waiting
                progress = item.downloadingPerc.toInt()
            }
            itemView.findViewById<Button>(R.id.pop_map_item_action).apply {
                // Downloading wins over downloaded: an installed tour at 40 percent of a download
                // shows Stop, not Open.
                setText(if (downloading) R.string.BtnTitle_Stop else if (downloaded) R.string.BtnTitle_Open else R.string.BtnTitle_Download)
                setOnClickListener {
                    (if (downloading) onStopClick else if (downloaded) onOpenClick else onDownloadClick)?.invoke(uid)
                }
            }
            // Local helper: an extra action is hidden during any download, and its tap goes to the
            // listener passed in when the row was bound.
            fun Button.offer(shown: Boolean, click: ((String) -> Unit)?) {
                visibility = if (shown && !downloading) View.VISIBLE else View.GONE

                setOnClickListener { click?.invoke(uid) }
            }
            // Update is offered only for a downloaded tour whose item says it needs one.
            itemView.findViewById<Button>(R.id.pop_map_item_update).offer(downloaded && item.needToUpdate, onUpdateClick)
            itemView.findViewById<Button>(R.id.pop_map_item_go_full)
                .offer(item.popmapState == PopMapStatus.LIGHT || item.popmapState == PopMapStatus.LIGHT_PLUS, onGoFullClick)
            // Example: a FULL tour that isn't downloading shows Clear cache beside Open, while a
            // LIGHT one shows Go full instead.
            itemView.findViewById<Button>(R.id.pop_map_item_clear_cache).offer(item.popmapState == PopMapStatus.FULL, onClearCacheClick)
        }
    }
}
