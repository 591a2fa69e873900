/*
 * Offers the same setData and click-callback surface as the expandable-list version, but backed by
 * a RecyclerView with a GroupRecyclerViewAdapter. The view builds its adapter once during init,
 * and click routing lives in the adapter, which calls back into this view's listener fields.
 */
package io.belrenix.pop_app_android.v2.mapflow.listmode

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.model.GroupItem
import io.belrenix.pop_app_android.v2.mapflow.model.ItemList
import kotlinx.android.synthetic.main.custom_expandable_popmap_recyclerview.view.*

class ListModeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var groupsAdapter: GroupRecyclerViewAdapter? = null
    private var childItemClick: ((ItemList) -> Unit)? = null
    private var groupItemClick: ((GroupItem) -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.custom_expandable_popmap_recyclerview, this)
        // These lambdas read the listener fields at click time, so listeners set after
        // construction still apply, and clicks made before any listener is set are dropped.
        val groupsAdapter = GroupRecyclerViewAdapter(
            { groupItem: GroupItem -> groupItemClick?.invoke(groupItem) },
            { itemList: ItemList -> childItemClick?.invoke(itemList) }
        )

        expanded_list.adapter = groupsAdapter
        this.groupsAdapter = groupsAdapter
    }

    fun setData(groupsList: List<GroupItem>) {
        // The whole group list goes to the adapter's submitList.
        groupsAdapter?.submitList(groupsList)
    }

    fun setChildItemClick(clickListener: (ItemList) -> Unit) {
        childItemClick = clickListener
    }

    fun setGroupItemClick(clickListener: (GroupItem) -> Unit) {
        groupItemClick = clickListener
    }
}
