/*
 * Shows expandable info rows, each with a title, an icon and a description that stays hidden until
 * the row is tapped. onCreateViewHolder inflates the row layout, and onBindViewHolder hands the
 * item to ItemViewHolder.bindView. bindView fills in the views and installs a click toggle.
 * DiffCallback identifies rows by their drawableId.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.marketplaceflow.model.AdditionalInfoItem

class AdditionInfoAdapter : ListAdapter<AdditionalInfoItem, RecyclerView.ViewHolder>(
    DiffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.product_list_item_additional_item,
            parent, false
        )
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The adapter is typed with the base ViewHolder, but onCreateViewHolder only ever creates
        // ItemViewHolder, so this check always passes.
        if (holder is ItemViewHolder) {
            holder.bindView(getItem(position))
        }
    }

    inner class ItemViewHolder(val listItem: View) : RecyclerView.ViewHolder(listItem) {
        fun bindView(item: AdditionalInfoItem) {
            // Views are looked up on every bind and again on every click, rather than being cached
            // in fields.
            val textView = listItem.findViewById<TextView>(R.id.item_title)
            textView.text = item.title
            val imageView = listItem.findViewById<ImageView>(R.id.item_icon)
            imageView.setImageResource(item.drawableId)
            val description = listItem.findViewById<TextView>(R.id.item_description)
            description.text = item.description
            // Collapsing on each bind means a recycled row that was expanded starts out collapsed;
            // the expanded state is lost when the row scrolls out of view or is rebound.
            description.visibility = View.GONE
            listItem.setOnClickListener {
                // Reads the current visibility on each click: VISIBLE becomes GONE, and any other
                // state becomes VISIBLE.
                val rotation =
                    if (listItem.findViewById<TextView>(R.id.item_description).visibility == View.VISIBLE) View.GONE else View.VISIBLE
                listItem.findViewById<TextView>(R.id.item_description).visibility = rotation
            }
        }
    }

    object DiffCallback : DiffUtil.ItemCallback<AdditionalInfoItem>() {
        override fun areItemsTheSame(
            oldItem: AdditionalInfoItem, newItem:
            AdditionalInfoItem
        ): Boolean {
            // Two items with the same drawableId count as the same row, even if their titles
            // differ.
            return oldItem.drawableId == newItem.drawableId
        }

        override fun areContentsTheSame(
            oldItem: AdditionalInfoItem, newItem:
            AdditionalInfoItem
        ): Boolean {
            // The description is not compared, so an item that changes only its description keeps
            // showing the old text until the row is rebound for another reason.
            return oldItem.drawableId == newItem.drawableId && oldItem.title == newItem.title
        }
    }
}
