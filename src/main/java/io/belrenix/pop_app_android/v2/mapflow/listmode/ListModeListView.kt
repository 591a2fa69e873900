/*
 * Wraps an ExpandableListView inflated from a layout and fed by a GroupsListViewAdapter, so that
 * callers deal with plain groups and children instead of positions. Callers push groups through
 * setData and register two callbacks, and the view's listeners translate positions back into
 * adapter items before invoking them. Opening a group through the expand listener closes the
 * previously opened one and also counts as a group selection. The expand and collapse methods
 * drive the list programmatically and do nothing while the adapter has no groups.
 */
package io.belrenix.pop_app_android.v2.mapflow.listmode

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.model.GroupItem
import io.belrenix.pop_app_android.v2.mapflow.model.ItemList
import kotlinx.android.synthetic.main.custom_expandable_popmap_listview.view.*

class ListModeListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var groupsAdapter: GroupsListViewAdapter? = null
    // Holds -1 until the first group opens, then the index of the most recently expanded group; a
    // collapse does not reset it.
    private var lastExpandedPosition = -1
    private var childItemClick: ((ItemList) -> Unit)? = null
    private var groupItemClick: ((GroupItem) -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.custom_expandable_popmap_listview, this)
        val groupsAdapter = GroupsListViewAdapter()
        expanded_list.setAdapter(groupsAdapter)
        this.groupsAdapter = groupsAdapter
        // Expanding group 2 and then group 5 collapses 2 and records 5, while re-expanding 5
        // collapses nothing.
        expanded_list.setOnGroupExpandListener { groupPosition ->
            run {
                if (lastExpandedPosition != -1
                    && groupPosition != lastExpandedPosition
                ) {
                    expanded_list.collapseGroup(lastExpandedPosition)
                }
                lastExpandedPosition = groupPosition

                // The posted block reads the field when it runs, so if another group opens within
                // the 200 ms delay, the scroll targets the newer group.
                expanded_list.postDelayed({
                    expanded_list.smoothScrollToPositionFromTop(lastExpandedPosition, 200)
                }, 200)
                // The callback is skipped when no listener is set or the adapter yields no group
                // at that position.
                this.groupsAdapter?.getGroup(groupPosition)?.let { group ->
                    groupItemClick?.invoke(group)
                }

            }
        }
        expanded_list.setOnChildClickListener { _,view, groupPosition, childPosition, id ->

            this.groupsAdapter?.getChild(groupPosition, childPosition)?.let { child ->
                childItemClick?.invoke(child)
            }

            // Returning true tells the list that the click was consumed.
            return@setOnChildClickListener true
        }
    }

    fun setData(groupsList: List<GroupItem>) {
        groupsAdapter?.setGroupItems(groupsList)
    }

    fun setChildItemClick(clickListener: (child: ItemList) -> Unit) {
        childItemClick = clickListener
    }

    fun setGroupItemClick(clickListener: (group: GroupItem) -> Unit) {
        groupItemClick = clickListener
    }


    fun expand(groupId: Int) {
        groupsAdapter?.let { adapter ->
            if (adapter.groupCount != 0)
                // The id is turned into a group position through the adapter's indexOfLast before
                // expanding, which also fires the expand listener above.
                expanded_list.expandGroup(adapter.indexOfLast(groupId))

        }
    }

    fun collapse(group: Int) {
        groupsAdapter?.let { adapter ->
            if (adapter.groupCount != 0)
                // Unlike expand, the argument is used directly as a group position.
                expanded_list.collapseGroup(group)

        }
    }
}
