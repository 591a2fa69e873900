/*
 * Shows groups as rows, each holding a nested list of its child items, with at most one group
 * expanded at a time. Every bind builds a fresh ChildRecyclerViewAdapter for the row, so item
 * clicks go straight to itemClickListener while group clicks are handled here. The open row is
 * tracked by adapter position in mExpandedPosition. A click updates it and asks for both the old
 * and new rows to be rebound, and onCurrentListChanged carries it over to a new list by group
 * name.
 */
package io.belrenix.pop_app_android.v2.mapflow.listmode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.model.GroupItem
import io.belrenix.pop_app_android.v2.mapflow.model.ItemList

class GroupRecyclerViewAdapter(
    private val groupClickListener: ((GroupItem) -> Unit)?,
    private val itemClickListener: ((ItemList) -> Unit)?,
) : ListAdapter<GroupItem, GroupRecyclerViewAdapter.ViewHolder>(DiffCallback) {

    private var mInflater: LayoutInflater? = null
    /**
     * Adapter position of the single expanded group, or -1 when every group is collapsed.
     */
    private var mExpandedPosition: Int = -1
    /**
     * Last position bound as expanded; a click rebinds it so that row closes. Example: with group
     * 2 open, tapping group 5 sets mExpandedPosition to 5 and rebinds 2 (now closed) and 5 (now
     * open, which sets this field to 5).
     */
    private var previousExpandedPosition: Int = -1

    // holdes cell layout item
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var groupName: TextView = itemView.findViewById(R.id.points_group_title_view)
        var groupIcon: ImageView = itemView.findViewById(R.id.group_item_icon)
        var expandIcon: ImageView = itemView.findViewById(R.id.points_group_expand_icon)
        var childNames: RecyclerView = itemView.findViewById(R.id.points_group_children_recyclerview)
    }

    // inflates the cell layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.context)
        }
        val view = mInflater!!.inflate(R.layout.view_points_group, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the textView in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val group = getItem(position)
        //parent adapter setup
        holder.groupName.text = group.name
        holder.groupIcon.setImageBitmap(group.icon)
        holder.groupIcon.isVisible = group.icon != null
        //child adapter setup
        val childRecyclerViewAdapter = ChildRecyclerViewAdapter(itemClickListener)
        childRecyclerViewAdapter.submitList(group.childrenItems)
        holder.childNames.apply {
            adapter = childRecyclerViewAdapter
        }
        //expanded state and expand icon rotation
        val isExpanded: Boolean = position == mExpandedPosition
        holder.childNames.visibility = if (isExpanded) View.VISIBLE else View.GONE
        holder.itemView.isActivated = isExpanded
        if (isExpanded) previousExpandedPosition = position
        holder.expandIcon.rotation = if (isExpanded) 180f else 0f
        //click listener
        holder.itemView.setOnClickListener {
            // The position is read at click time because list updates can move a row without
            // rebinding it, which would leave the bound position stale; NO_POSITION means the row
            // is being removed.
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // Tapping the open group closes it by storing -1; tapping any other group opens that
            // one instead.
            mExpandedPosition = if (currentPosition == mExpandedPosition) -1 else currentPosition
            notifyItemChanged(previousExpandedPosition)
            notifyItemChanged(currentPosition)
            groupClickListener?.invoke(getItem(currentPosition))
        }
    }

    override fun onCurrentListChanged(previousList: List<GroupItem>, currentList: List<GroupItem>) {
        // getOrNull yields null for -1 or for an index past the old list's end, which leaves
        // nothing open. Example: if group "A" was open at 1 and the new list puts it at 3, the
        // open position becomes 3; if "A" is gone, indexOfFirst gives -1.
        val expanded = previousList.getOrNull(mExpandedPosition)
        mExpandedPosition = if (expanded == null) -1 else currentList.indexOfFirst { it.name == expanded.name }
        previousExpandedPosition = mExpandedPosition
    }

    /**
     * Groups are matched by name. Contents count as changed when the children differ.
     */
    object DiffCallback : DiffUtil.ItemCallback<GroupItem>() {
        override fun areItemsTheSame(oldItem: GroupItem, newItem: GroupItem): Boolean =
            oldItem.name == newItem.name

        override fun areContentsTheSame(oldItem: GroupItem, newItem: GroupItem): Boolean =
            oldItem.childrenItems == newItem.childrenItems
    }
}
