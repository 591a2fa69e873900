/*
 * Shows a list of ProductListItem values in which position 0 is always drawn as a header and every
 * later position as a product card. The host registers two callbacks: taps on a card go to onClick
 * and taps on the header go to viewAll. While a callback is unset, taps on those rows do nothing.
 * DiffCallback matches rows by id and rebinds a row only when its id or title differs.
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

class ProductsAdapter : ListAdapter<ProductListItem, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Stays null until setClickListener is called; a null value makes card taps a no-op.
     */
    private var onClick: ((ProductListItem) -> Unit)? = null
    private var viewAll: ((ProductListItem) -> Unit)? = null

    /**
     * The view type is chosen only by position in getItemViewType, never by any field of the item.
     */
    private val ITEM_VIEW_TYPE_HEADER = 0
    private val ITEM_VIEW_TYPE_ITEM = 1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == ITEM_VIEW_TYPE_HEADER) {
            HeaderItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.marketplace_header, parent, false))
        } else if(viewType == ITEM_VIEW_TYPE_ITEM) {
            ProductItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.product_list_item, parent, false))
        } else {
            // getItemViewType only returns 0 or 1, so this branch is reached only if a different
            // type is ever introduced.
            throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * The header is bound from the first list item itself, so that item's title becomes the header
     * text and it never appears as a card.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductsAdapter.ProductItemViewHolder) {
            val productListItem = getItem(position)
            (holder).bindView(productListItem)
        } else if (holder is ProductsAdapter.HeaderItemViewHolder) {
            val productListItem = getItem(position)
            (holder).bindView(productListItem)
        }
    }

    /**
     * For a list of four items, position 0 is the header and positions 1 to 3 are product cards.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ITEM_VIEW_TYPE_HEADER
        } else {
            ITEM_VIEW_TYPE_ITEM
        }
    }

    fun setClickListener(onClick: (ProductListItem) -> Unit) {
        this.onClick = onClick
    }

    fun setClickViewAllListener(onClick: (ProductListItem) -> Unit) {
        this.viewAll = onClick
    }

    inner class ProductItemViewHolder(val listItem: View) : RecyclerView.ViewHolder(listItem) {

        val context: Context = listItem.context

        fun bindView(productListItem: ProductListItem) {

            // The listener is set on every bind, so a recycled holder reports the item it
            // currently shows rather than an earlier one.
            listItem.setOnClickListener {
                onClick?.invoke(productListItem)
            }

            ImageUtils.loadCenterCrop(
                listItem.findViewById<ImageView>(R.id.product_item_cover),
                null,
                productListItem.coverImage,
                R.drawable.point_placeholder
            )

            listItem.findViewById<TextView>(R.id.product_item_title_view).text = productListItem.title
            // The numeric rating is shown through toString, so a value of 4.5 appears as "4.5".
            listItem.findViewById<TextView>(R.id.product_item_rate).text = productListItem.rating.toString()
            listItem.findViewById<TextView>(R.id.product_price).text = productListItem.fromPrice
            // This fixed English label is shown under every price, whatever the item.
            listItem.findViewById<TextView>(R.id.product_item_detail_text).text = "price for person"
        }
    }

    inner class HeaderItemViewHolder(val listItem: View) : RecyclerView.ViewHolder(listItem) {

        fun bindView(productListItem: ProductListItem) {
            listItem.findViewById<TextView>(R.id.header_title).text = productListItem.title

            listItem.setOnClickListener {
                viewAll?.invoke(productListItem)
            }
        }
    }

    object DiffCallback : DiffUtil.ItemCallback<ProductListItem>() {
        override fun areItemsTheSame(oldItem: ProductListItem, newItem: ProductListItem): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Only id and title are compared. An item whose price, rating or cover changes while its
         * id and title stay the same keeps its old row contents.
         */
        override fun areContentsTheSame(oldItem: ProductListItem, newItem: ProductListItem): Boolean {
            return oldItem.id == newItem.id && oldItem.title == newItem.title
        }
    }
}
