/*
 * Lists the ticket categories of one purchase slot, showing each one's name, price in its own
 * currency and a count the user changes with add and remove buttons. The buttons write amount
 * directly on the TicketCategoryItem and refresh only that row's text, without notifying the
 * adapter. The count therefore lives in the item objects passed to submitList, and any other
 * holder of those same objects sees the change.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.marketplaceflow.model.TicketCategoryItem
import java.text.NumberFormat
import java.util.Currency

class TicketCategoryAdapter : ListAdapter<TicketCategoryItem, RecyclerView.ViewHolder>(DiffCallback) {
    inner class ItemViewHolder(val listItem: View) : RecyclerView.ViewHolder(listItem) {
        fun bindView(item: TicketCategoryItem) {
            with(listItem.findViewById<TextView>(R.id.categoryName)) { text = item.name }
            // Formatted the same way as the purchase price; an unrecognised currency code makes
            // Currency.getInstance throw.
            with(listItem.findViewById<TextView>(R.id.categoryPrice)) {
                text =
                    NumberFormat.getCurrencyInstance().let { format ->
                        format.currency = Currency.getInstance(item.currency)
                        format.format(item.price)
                    }
            }

            with(listItem.findViewById<TextView>(R.id.categoryAmount)) {
                text = item.amount.toString()
            }

            listItem.findViewById<Button>(R.id.categoryRemove).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The guard keeps amount from going below zero through this button; a tap at 0
                    // changes nothing.
                    if (item.amount > 0) {
                        item.amount -= 1
                        listItem.findViewById<TextView>(R.id.categoryAmount).apply {
                            text = item.amount.toString()
                        }
                    }
                }
            })

            listItem.findViewById<Button>(R.id.categoryAdd).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Add has no upper limit, so the count rises by one on every tap.
                    item.amount += 1
                    listItem.findViewById<TextView>(R.id.categoryAmount).apply {
                        text = item.amount.toString()
                    }
                }
            })
        }
    }

    /**
     * Rows are matched by id, and contents compare only id and name, so a new list that differs
     * only in price or amount is not rebound.
     */
    object DiffCallback : DiffUtil.ItemCallback<TicketCategoryItem>() {
        override fun areItemsTheSame(
            oldItem: TicketCategoryItem,
            newItem: TicketCategoryItem
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: TicketCategoryItem,
            newItem: TicketCategoryItem
        ): Boolean {
            return oldItem.id == newItem.id
                    && oldItem.name == newItem.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.ticket_category_layout_item, parent, false)
        )
    }

    /**
     * onCreateViewHolder only ever builds ItemViewHolder, so every holder is bound here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> holder.bindView(currentList[position])
        }
    }
}
