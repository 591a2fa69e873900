/*
 * Shows destinations in a RecyclerView, where an item with id -1 becomes a header row and every
 * other item becomes a destination card. getItemViewType picks the row kind for a position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from that
 * position's item. Taps on cards and on the header go to callbacks the owner sets beforehand;
 * until a callback is set, taps do nothing. When a new list is submitted, ListAdapter uses
 * DiffCallback to work out which rows changed.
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
import io.belrenix.pop_app_android.v2.marketplaceflow.model.DestinationListItem
import kt.belrenix.common.helpers.ImageUtils

class DestinationsAdapter : ListAdapter<DestinationListItem,
        RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Binds one destination card. The click listener is set again on every bind, so a recycled
     * view always reports the item it currently shows.
     */
    inner class ProductItemViewHolder(val listItem: View) : RecyclerView.ViewHolder(listItem) {
        val context: Context = listItem.context

        fun bindView(productListItem: DestinationListItem) {

            listItem.setOnClickListener {
                onClick?.invoke(productListItem)
            }

            // Loads the cover image centre-cropped into the cover view through ImageUtils, and
            // also passes it the placeholder drawable.
            ImageUtils.loadCenterCrop(
                listItem.findViewById<ImageView>(R.id.product_item_cover),
                null,
                productListItem.coverImage,R.drawable.point_placeholder
            )
            listItem.findViewById<TextView>(R.id.product_location_country).text =
                productListItem.countryName

            // Joins the count and the localized label with a space. For example, a productCount of
            // 12 gives "12 " followed by the label text.
            listItem.findViewById<TextView>(R.id.product_experiences).text =
                productListItem.productCount.toString() + " " + context.getString(R.string.Label_experiences)

            listItem.findViewById<TextView>(R.id.product_location_city).text =
                productListItem.title

        }
    }

    /**
     * A header row shows the item's title. Tapping it calls the view-all callback instead of the
     * per-item callback.
     */
    inner class HeaderItemViewHolder(val listItem: View) : RecyclerView.ViewHolder(listItem) {
        fun bindView(productListItem: DestinationListItem) {
            listItem.findViewById<TextView>(R.id.header_title).text =
                productListItem.title

            listItem.setOnClickListener {
                viewAll?.invoke()
            }
        }
    }

    private var ITEM_VIEW_TYPE_HEADER: Int = 0
    private val ITEM_VIEW_TYPE_ITEM = 1

    /**
     * getItemViewType returns only 0 or 1. Any other value throws a ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_VIEW_TYPE_HEADER) {
            return HeaderItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.marketplace_header, parent, false)
            )
        } else if (viewType == ITEM_VIEW_TYPE_ITEM) {
            return ProductItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.destination_list_item,
                    parent,
                    false
                )
            )
        }
        throw ClassCastException("Unknown viewType ${viewType}")
    }

    /**
     * The holder's kind was fixed by getItemViewType for this position, so each branch binds the
     * item into its own layout's fields.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductItemViewHolder) {
            holder.bindView(getItem(position))
        } else if (holder is HeaderItemViewHolder) {
            holder.bindView(getItem(position))
        }
    }

    /**
     * An id of -1 marks a header entry. For example, a list with ids [-1, 7, 9] gives view types
     * 0, 1, 1.
     */
    override fun getItemViewType(position: Int): Int {
        if (getItem(position).id == -1)
            return ITEM_VIEW_TYPE_HEADER
        else
            return ITEM_VIEW_TYPE_ITEM
    }

    /**
     * Stays null until setClickListener is called. Until then, ?.invoke makes a card tap do
     * nothing.
     */
    private var onClick: ((DestinationListItem) -> Unit)? = null
    fun setClickListener(onClick: (DestinationListItem) -> Unit) {
        this.onClick = onClick
    }

    private var viewAll: (() -> Unit)? = null
    fun setClickViewAllListener(onClick: () -> Unit) {
        this.viewAll = onClick
    }

    /**
     * Rows are matched by id. A matched row is rebound only when its id or title changes, so a
     * change to another field alone, such as the cover or the count, does not rebind it.
     */
    object DiffCallback : DiffUtil.ItemCallback<DestinationListItem>() {

        override fun areItemsTheSame(oldItem: DestinationListItem, newItem: DestinationListItem) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: DestinationListItem,
            newItem: DestinationListItem
        ) =
            oldItem.id == newItem.id && oldItem.title == newItem.title


    }
}
