/*
 * Shows marketplace orders in a RecyclerView, with the first row always drawn as a header. Callers
 * submit OrderListItem lists; DiffCallback decides which rows rebind, getItemViewType picks the
 * header layout for position 0 and the order layout elsewhere, and each holder's bindView fills
 * its views from currentList. Taps on order rows go to the listener given to setClickListener, and
 * taps on the header go to the logout listener.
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

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.marketplaceflow.model.OrderListItem

class MarketPlaceOrdersAdapter : ListAdapter<OrderListItem, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * View type for position 0; it must differ from ITEM_VIEW_TYPE_ITEM so onCreateViewHolder
     * picks the header layout.
     */
    private var ITEM_VIEW_TYPE_HEADER: Int = 0
    private val ITEM_VIEW_TYPE_ITEM: Int = 1

    /**
     * Null until setClickListener runs, so order taps before that do nothing.
     */
    private var onClick: ((OrderListItem) -> Unit)? = null

    /**
     * Any view type other than the two constants throws, so a new type needs a branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
             ITEM_VIEW_TYPE_HEADER -> HeaderOrderItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.marketplace_header_order, parent, false))
             ITEM_VIEW_TYPE_ITEM -> OrdertItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.marketplace_order_list_item, parent, false))
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OrdertItemViewHolder -> {
                holder.bindView(currentList[position])
            }
            is HeaderOrderItemViewHolder -> {
                // The header also binds from currentList, so currentList[0] only supplies the
                // header title and never appears as an order row.
                holder.bindView(currentList[position])
            }
        }
    }

    /**
     * Chosen by position alone, not by the item: with three items, position 0 is the header and
     * positions 1 and 2 are order rows.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ITEM_VIEW_TYPE_HEADER
            else -> ITEM_VIEW_TYPE_ITEM
        }
    }

    inner class OrdertItemViewHolder(val listItem: View) : RecyclerView.ViewHolder(listItem) {
        val context: Context = listItem.context

        fun bindView(orderListItem: OrderListItem) {
            // The lambda reads onClick at tap time, so a listener set after binding still gets the
            // tap.
            listItem.setOnClickListener {
                onClick?.invoke(orderListItem)
            }
            listItem.findViewById<TextView>(R.id.order_title).text = orderListItem.title
            listItem.findViewById<TextView>(R.id.order_date).text = orderListItem.date
            listItem.findViewById<TextView>(R.id.order_checkout_amount).text = orderListItem.amount
            // Glide is tied to this ImageView, so a recycled row's earlier load is replaced; the
            // image is center-cropped, rounded with a 10-pixel radius, then cross-faded in.
            Glide.with(listItem.findViewById<ImageView>(R.id.order_product_cover_image))
                .load(orderListItem.coverImage)
                .transform(CenterCrop(), RoundedCorners(10))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(listItem.findViewById<ImageView>(R.id.order_product_cover_image))
        }
    }

    inner class HeaderOrderItemViewHolder(val listItem: View) : RecyclerView.ViewHolder(listItem) {

        fun bindView(orderListItem: OrderListItem) {
            listItem.findViewById<TextView>(R.id.header_title).text = orderListItem.title
            // onLogOut is read at tap time and stays null until setLogoutListener runs.
            listItem.setOnClickListener {
                onLogOut?.invoke()
            }
        }
    }
    fun setClickListener(onClick: (OrderListItem) -> Unit) {
        this.onClick = onClick
    }


    private var onLogOut: (() -> Unit)? = null
    fun setLogoutListener(onClick: () -> Unit) {
        this.onLogOut = onClick
    }


    object DiffCallback : DiffUtil.ItemCallback<OrderListItem>() {
        override fun areItemsTheSame(oldItem: OrderListItem, newItem: OrderListItem): Boolean {
            // Rows are matched by id alone, so items sharing an id count as the same row.
            return oldItem.id == newItem.id
        }

        /**
         * Id, title, date, amount and cover image are compared, so a change to any of them
         * rebinds the row.
         */
        override fun areContentsTheSame(oldItem: OrderListItem, newItem: OrderListItem): Boolean {
            return ((oldItem.id == newItem.id) && (oldItem.title == newItem.title) &&
                (oldItem.date == newItem.date) && (oldItem.amount == newItem.amount) &&
                (oldItem.coverImage == newItem.coverImage))
        }
    }
}
