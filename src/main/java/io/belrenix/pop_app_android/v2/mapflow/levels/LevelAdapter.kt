/*
 * Shows the navigable map levels in a RecyclerView, highlights one selected row, and reports
 * clicks as indices into the complete level list. submitListWithHideableItems stores the full list
 * and hands only the navigable levels to ListAdapter, whose DiffCallback decides which rows
 * rebind. The selection is kept as a position in the displayed list; switchToLevel changes it and
 * redraws every row.
 */
package io.belrenix.pop_app_android.v2.mapflow.levels

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.model.MapLevel

import kotlin.math.max

class LevelAdapter constructor(val clickListener:(pos:Int) -> Unit) :
    ListAdapter<MapLevel, LevelAdapter.ItemViewHolder>(DiffCallback) {

    // All levels, including those hidden because navigation is not allowed
    private lateinit var allLevels : List<MapLevel>
    /**
     * Position in the displayed (filtered) list, not in allLevels; -1 means nothing is selected
     * yet, so no row gets the selected colours.
     */
    private var selectedPos = -1
    private var selectedTextColor = Color.RED
    private var textColor = Color.BLACK
    private var iconColor = Color.GRAY

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.level_name)
        val levelIcon: ImageView = view.findViewById(R.id.level_icon)
        val levelDuration: TextView = view.findViewById(R.id.level_duration)
        val levelPointCount: TextView = view.findViewById(R.id.level_point_count)
    }

    /**
     * Only stores the colour; rows that are already bound keep their old colour until they are
     * rebound, for example by the next switchToLevel.
     */
    fun setTextColor(selectedColor:Int) { selectedTextColor = selectedColor }

    fun switchToLevel(mapLevel: MapLevel) {
        // A level that is not in the displayed list gives indexOf -1, which max turns into 0, so
        // the first displayed row is selected instead. On an empty list, position 0 fails
        // checkValidPos and this throws.
        val position = max(0, currentList.indexOf(mapLevel))
        checkValidPos(position)
        if (selectedPos != position) {
            selectedPos = position
            // The selection is not part of DiffCallback, so a full rebind is what recolours both
            // the previously selected row and the newly selected one.
            notifyDataSetChanged()
        }
    }

    private fun checkValidPos(pos: Int) {
        if (pos > currentList.size - 1 || pos < 0) {
            throw IllegalStateException("List position($pos) must be in [0, ${currentList.size}]")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.level_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val level = getItem(position)
        holder.nameView.text = level.title
        holder.nameView.setTextColor(if(selectedPos == position) selectedTextColor else textColor)
        holder.levelIcon.visibility = if (level.routeTypeDrawable != null) View.VISIBLE else View.GONE
        holder.levelIcon.setImageDrawable(level.routeTypeDrawable)
        // mutate gives this row's drawable its own state, so the tint does not carry over to other
        // users of the same drawable.
        holder.levelIcon.drawable?.mutate()?.setTint(if(selectedPos == position) selectedTextColor else iconColor)
        holder.itemView.setOnClickListener {
            this@LevelAdapter.switchToLevel(level)
            // Reports the index in allLevels, not the adapter position: with levels [A, B hidden,
            // C], clicking C (displayed at 1) passes 2.
            clickListener(allLevels.indexOf(level))
        }
        val levelDuration = holder.levelDuration
        levelDuration.visibility = if (level.duration == null) View.GONE else View.VISIBLE
        levelDuration.text = "${level.duration}min"
        holder.levelPointCount.text = "${level.pointCount}"
    }

    /**
     * Keeps the full list so click indices can be mapped back. Only levels with allowNavigation
     * are displayed. committed runs once the displayed list is the new one.
     */
    fun submitListWithHideableItems(items: List<MapLevel>, committed: Runnable? = null){
        allLevels = items
        submitList(items.filter { it.allowNavigation }, committed)
    }

    object DiffCallback : DiffUtil.ItemCallback<MapLevel>() {

        override fun areItemsTheSame(oldItem: MapLevel, newItem: MapLevel): Boolean {
            return oldItem.levelId == newItem.levelId
        }

        /**
         * Title, duration, point count and icon are compared, so a change to any of them rebinds
         * a row.
         */
        override fun areContentsTheSame(oldItem: MapLevel, newItem: MapLevel): Boolean {
            return oldItem.title == newItem.title &&
                oldItem.duration == newItem.duration &&
                oldItem.pointCount == newItem.pointCount &&
                oldItem.routeTypeDrawable == newItem.routeTypeDrawable
        }
    }
}
