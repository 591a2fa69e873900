/*
 * Feeds an ExpandableListView with groups and their child items from the single list held in
 * groupItems. setGroupItems swaps in a whole list and triggers a full refresh, and the count, item
 * and id methods then index that list with the positions the view passes in. Group and child rows
 * are inflated once and then reused, with a holder kept in each view's tag so reuse skips the
 * findViewById lookups. indexOfLast turns a group id into a position and gives 0 when no group
 * matches: for ids 4, 7, 4 it returns 2 for id 4 and 0 for id 9.
 */
package io.belrenix.pop_app_android.v2.mapflow.listmode

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.model.GroupItem
import io.belrenix.pop_app_android.v2.mapflow.model.ItemList

class GroupsListViewAdapter : BaseExpandableListAdapter() {

    private var groupItems: List<GroupItem> = emptyList()

    /**
     * Keeps the given list as it is and asks the view to redraw every row; nothing is diffed.
     */
    fun setGroupItems(groupItems: List<GroupItem>) {
        this.groupItems = groupItems
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int = groupItems.size

    /**
     * Positions are used directly as list indexes, so they must lie within the current groupItems
     * and its children.
     */
    override fun getChildrenCount(groupPosition: Int): Int =
        groupItems[groupPosition].childrenItems.size

    override fun getGroup(groupPosition: Int): GroupItem = groupItems[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): ItemList =
        groupItems[groupPosition].childrenItems[childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupItems[groupPosition].groupId.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long =
        groupItems[groupPosition].childrenItems[childPosition].id.toLong()

    /**
     * Ids come from groupId and from each child's id, so they stay tied to the data rather than to
     * row positions when the list is replaced.
     */
    override fun hasStableIds(): Boolean = true

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view: View
        val holder: GroupViewHolder
        val context = parent.context
        // A null convertView means there is no row to reuse. A new row stores its holder in the
        // tag, and the else branch reads it back with a cast that expects a row made here.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.listview_points_group, parent, false)
            holder = GroupViewHolder()
            holder.groupName = view.findViewById(R.id.points_group_title_view)
            holder.groupIcon = view.findViewById(R.id.group_item_icon)
            holder.expandIcon = view.findViewById(R.id.points_group_expand_icon)
            holder.contentView = view.findViewById<ConstraintLayout>(R.id.group_item_content_view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as GroupViewHolder
        }
        val groupItem = getGroup(groupPosition)
        holder.groupName?.let { it.text = groupItem.name }
        // Rows are reused, so visibility is set on every bind; a group without an icon hides the
        // image instead of showing a bitmap left from an earlier group.
        holder.groupIcon?.let { it.isVisible = groupItem.icon != null }
        holder.groupIcon?.let { it.setImageBitmap(groupItem.icon) }
        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view: View
        val holder: ChildViewHolder
        val context = parent.context
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.listview_points_item, parent, false)
            holder = ChildViewHolder()
            holder.childNameView = view.findViewById(R.id.points_item_title_view)
            holder.childIconView = view.findViewById(R.id.points_item_icon)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ChildViewHolder
        }
        val childItem = getChild(groupPosition, childPosition)
        holder.childNameView?.let { it.text = childItem.title }
        holder.childIconView?.let { it.setImageBitmap(childItem.icon) }
        // Visibility follows showIcon rather than whether a bitmap exists, so a row can hold a
        // bitmap and still hide it.
        holder.childIconView?.let { it.isVisible = childItem.showIcon }
        return view
    }

    /**
     * Returning true lets the list view deliver clicks on every child row.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    // index of the last group with the given id, or 0 if there is none
    fun indexOfLast(groupId: Int): Int = groupItems
        .indexOfLast { i -> i.groupId.toLong() == groupId.toLong() }
        .takeIf { it != -1 } ?: 0

    /**
     * Caches the views of one group row between reuses; each field stays null until getGroupView
     * fills it.
     */
    class GroupViewHolder {
        var groupName: TextView? = null
        var groupIcon: ImageView? = null
        var expandIcon: ImageView? = null
        var contentView: View? = null
    }

    class ChildViewHolder {
        var childNameView: TextView? = null
        var childIconView: ImageView? = null
    }
}
