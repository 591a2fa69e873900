/*
 * Renders product rows in a RecyclerView from lists submitted to a ListAdapter. The adapter diffs
 * each new list against the old one with DiffCallback and rebinds only the rows that changed.
 * Every row uses one view holder type, and a tap calls whichever click handler was last set.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.marketplaceflow.model.ProductListItem
import kt.belrenix.common.helpers.ImageUtils

class DestinationProductsAdapter :
    ListAdapter<ProductListItem, RecyclerView.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.destination_details_product_list_item, parent, false)
        return ProductItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates ProductItemViewHolder, so this check always holds.
        if (holder is ProductItemViewHolder) {
            val listItem = getItem(position)
            holder.bindView(listItem)
        }
    }

    inner class ProductItemViewHolder(val listItem: View) : RecyclerView.ViewHolder(listItem) {
        val context: Context = listItem.context

        fun bindView(productListItem: ProductListItem) {
            // The listener reads onClick at tap time, so a handler set after binding still applies
            // to rows already on screen.
            listItem.setOnClickListener {
                onClick?.invoke(productListItem)
            }

            ImageUtils.loadCenterCrop(
                listItem.findViewById<ImageView>(R.id.product_item_cover),
                url = productListItem.coverImage,
                placeHolder = R.drawable.point_placeholder
            )
            listItem.findViewById<TextView>(R.id.product_item_title_view).text = productListItem.title
            listItem.findViewById<TextView>(R.id.product_item_description_view).text = productListItem.description

            listItem.findViewById<TextView>(R.id.product_item_rate).text = productListItem.rating.toString()

            listItem.findViewById<TextView>(R.id.product_price).text = productListItem.fromPrice
            listItem.findViewById<TextView>(R.id.product_item_detail_text).text = "price for person"
        }
    }

    /**
     * This stays null until setClickListener runs, so taps before then do nothing.
     */
    private var onClick: ((ProductListItem) -> Unit)? = null

    fun setClickListener(onClick: (ProductListItem) -> Unit) {
        this.onClick = onClick
    }

    /**
     * Rows are matched by id, and a matched row counts as unchanged when its title is also equal.
     * A row keeping its id and title is therefore not rebound, whatever its other fields hold.
     */
    object DiffCallback : DiffUtil.ItemCallback<ProductListItem>() {
        override fun areItemsTheSame(oldItem: ProductListItem, newItem: ProductListItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ProductListItem, newItem: ProductListItem): Boolean {
            return oldItem.id == newItem.id && oldItem.title == newItem.title
        }
    }
}
