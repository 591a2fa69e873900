/*
 * Shows a flat list of ItemList rows, each with a title and an icon, for use inside a group row.
 * Items arrive through ListAdapter's submitList, and its DiffUtil pass uses DiffCallback to decide
 * which rows to rebind. A tap on a row passes that row's item to the optional click listener.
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
import io.belrenix.pop_app_android.v2.mapflow.model.ItemList
import io.belrenix.pop_app_android.v2.mapflow.model.MarkerEnum

class ChildRecyclerViewAdapter(
    private val clickListener: ((ItemList) -> Unit)?
) : ListAdapter<ItemList, ChildRecyclerViewAdapter.ViewHolder>(DiffCallback) {

    /**
     * Created from the first parent's context and then reused for every later row, so the non-null
     * assertion in onCreateViewHolder always comes after the assignment.
     */
    private var mInflater: LayoutInflater? = null

    // holdes item row wedgets
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var childNameView: TextView = itemView.findViewById(R.id.points_item_title_view) // Child name
        var childIconView: ImageView = itemView.findViewById(R.id.points_item_icon) // Child Icon
    }

    // inflates the cell layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.context)
        }
        val view = mInflater!!.inflate(R.layout.view_points_item, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the textView in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val childItem = getItem(position)
        holder.childNameView.text = childItem.title
        holder.childIconView.setImageBitmap(childItem.icon)
        // The bitmap is set for every item but shown only for POINT markers; isVisible false means
        // GONE, so other rows collapse to just the title.
        holder.childIconView.isVisible = childItem.type == MarkerEnum.POINT

        //Click Listener
        holder.itemView.setOnClickListener { clickListener?.invoke(childItem) }
    }

    /**
     * Rows match by id, while contents are compared by title alone, so an item whose icon or type
     * changes while its id and title stay the same is not rebound.
     */
    object DiffCallback : DiffUtil.ItemCallback<ItemList>() {
        override fun areItemsTheSame(oldItem: ItemList, newItem: ItemList): Boolean =
            oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ItemList, newItem: ItemList): Boolean =
            oldItem.title == newItem.title
    }
}
