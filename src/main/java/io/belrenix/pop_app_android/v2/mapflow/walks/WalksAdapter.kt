/*
 * Shows walk items as rows in a RecyclerView, each with a name, an average-duration label, a
 * picture loaded by Glide and two buttons. Both buttons pass the row's item to the callbacks given
 * to the constructor. When a new list is submitted, ListAdapter uses DiffCallback to work out the
 * changes: rows are matched by id and redrawn only when the name, duration or picture differs.
 */
package io.belrenix.pop_app_android.v2.mapflow.walks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.model.MapWalkItem

class WalksAdapter(
    val bookListener: (MapWalkItem) -> Unit,
    val detailsListener: (MapWalkItem) -> Unit
) : ListAdapter<MapWalkItem, WalksAdapter.ItemViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.walk_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.nameView.text = item.name
        holder.duration.text = "Average duration ${item.duration}"
        // Listeners are set again on every bind, so a recycled holder reports the item now at its
        // position rather than the one it showed before.
        holder.moreDetails.setOnClickListener {
            detailsListener.invoke(item)
        }
        holder.bookTour.setOnClickListener {
            bookListener.invoke(item)
        }
        // If the load fails, the no_card_img drawable is shown instead; centerCrop fills the
        // ImageView and trims the overflow.
        Glide.with(holder.itemView.context)
            .load(item.picture)
            .error(R.drawable.no_card_img)
            .centerCrop()
            .into(holder.imageView)
    }

    /**
     * The child views are looked up once, when the holder is created, so binding does not search
     * the view tree.
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.walk_item_title)
        val imageView: ImageView =
            view.findViewById(R.id.walk_point_image)
        val duration: TextView =
            view.findViewById(R.id.walk_item_duration)
        val bookTour: TextView = view.findViewById(R.id.walk_book_tour_button)
        val moreDetails: TextView =
            view.findViewById(R.id.walk_moredetails_button)
    }

    object DiffCallback : DiffUtil.ItemCallback<MapWalkItem>() {
        override fun areItemsTheSame(oldItem: MapWalkItem, newItem: MapWalkItem): Boolean {
            // Identity rests on id alone, so an item whose id is kept but whose name changes is
            // treated as an update of the same row, not a removal plus an insertion.
            return oldItem.id == newItem.id
        }

        /**
         * Only these three fields are compared, so a change elsewhere in an item with an equal id
         * does not rebind its row.
         */
        override fun areContentsTheSame(oldItem: MapWalkItem, newItem: MapWalkItem): Boolean {
            return oldItem.name == newItem.name &&
                oldItem.duration == newItem.duration &&
                oldItem.picture == newItem.picture
        }
    }
}
