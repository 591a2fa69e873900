/*
 * Shows purchasable items in a RecyclerView. Each row has a price in the item's own currency, a
 * collapsible detail section and a popup for choosing a time slot. It also holds a nested list of
 * ticket categories for the chosen slot. Only one expanded row is tracked, through
 * mExpandedPosition; the collapse button updates it and then refreshes the old and new rows so
 * bindView redraws them. Every bind shows the item's first slot. Choosing another slot in the
 * popup swaps the slot label, the category list and the book-now target in place, and book-now
 * passes the shown PurchaseSlot to the callback set with setClickListener.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.marketplaceflow.model.PurchaseItem
import io.belrenix.pop_app_android.v2.marketplaceflow.model.PurchaseSlot
import java.text.NumberFormat
import java.util.Currency

class PurchasesAdapter : ListAdapter<PurchaseItem, RecyclerView.ViewHolder>(DiffCallback) {
    /**
     * -1 means no row is expanded; any other value is the layout position of the single expanded
     * row.
     */
    private var mExpandedPosition = -1
    /**
     * Stays null until setClickListener is called, and until then book-now taps do nothing because
     * of the safe call.
     */
    private var onClick: ((PurchaseSlot) -> Unit)? = null

    inner class ItemViewHolder(
        val listItem: View
    ) : RecyclerView.ViewHolder(listItem) {
        fun bindView(item: PurchaseItem) {
            // Fill the data
            listItem.findViewById<TextView>(R.id.item_ticket_name).text = item.title
            listItem.findViewById<TextView>(R.id.item_ticket_info).text = item.description
            // Uses the default locale's currency style with the item's currency code, so a price
            // of 12.5 with code EUR in a US locale reads "€12.50"; Currency.getInstance throws for
            // a code it does not recognise.
            listItem.findViewById<TextView>(R.id.item_purchace_price).text =
                NumberFormat.getCurrencyInstance().let { format ->
                    format.currency = Currency.getInstance(item.currency)
                    format.format(item.price)
                }

            // Captured at bind time; the collapse listener below reads this snapshot, not the live
            // field, to decide whether the tap collapses or expands.
            val isExpanded = layoutPosition == mExpandedPosition
            listItem.findViewById<ConstraintLayout>(R.id.invisiblePart).visibility =
                if (isExpanded) View.VISIBLE else View.GONE
            listItem.findViewById<ImageView>(R.id.item_collapse_image)
                .animate().rotation(if (isExpanded) 180f else 0f)

            listItem.findViewById<View>(R.id.item_collapse_button).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val invisibleView = listItem.findViewById<ConstraintLayout>(R.id.invisiblePart)

                    // Toggle the visibility of the invisible part layout
                    invisibleView.visibility =
                        if (invisibleView.visibility == View.VISIBLE) View.GONE
                        else View.VISIBLE

                    // Remember the expanded item's position
                    val previousExpandedPosition = mExpandedPosition
                    // Tapping the expanded row clears the selection; tapping any other row makes
                    // it the expanded one.
                    mExpandedPosition = if (isExpanded) -1 else layoutPosition
                    // Only one position is stored, so a different previously expanded row must be
                    // rebound to collapse it.
                    if (previousExpandedPosition != -1 && previousExpandedPosition != layoutPosition) {
                        notifyItemChanged(previousExpandedPosition)
                    }

                    // Notify the changed item
                    notifyItemChanged(layoutPosition)
                }
            })

            listItem.findViewById<ConstraintLayout>(R.id.item_slot_time)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // A new popup is built on each tap. It lists the slot times in
                        // purchaseSlots order, so a popup position is also an index into
                        // purchaseSlots.
                        val listPopup = ListPopupWindow(view.context, null, R.attr.listPopupWindowStyle)
                        listPopup.anchorView = view

                        val adapter: ArrayAdapter<String?> = ArrayAdapter<String?>(
                            view.context,
                            R.layout.list_popup_window_item,
                            item.purchaseSlots.map { it.time }
                        )

                        listPopup.setAdapter(adapter)
                        listPopup.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                            // The choice is not stored anywhere, so any later rebind of this row,
                            // such as the notifyItemChanged from expanding or collapsing, resets
                            // it to the first slot.
                            override fun onItemClick(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // Set name of the time
                                listItem.findViewById<TextView>(R.id.item_slot_time_text).text =
                                    item.purchaseSlots[position].time

                                // Replace the category types
                                listItem.findViewById<RecyclerView>(R.id.categoryRecycleview).adapter =
                                    TicketCategoryAdapter().also { adapter ->
                                        adapter.submitList(
                                            item.purchaseSlots[position].ticketCategories
                                        )
                                    }

                                // Set book now click
                                listItem.findViewById<Button>(R.id.purchase_book_now)
                                    .setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(view: View) {
                                            this@PurchasesAdapter.onClick?.invoke(
                                                item.purchaseSlots[position]
                                            )
                                        }
                                    })

                                listPopup.dismiss()
                            }
                        })
                        listPopup.show()
                    }
                })

            // Show the first purchase slot by default
            listItem.findViewById<ConstraintLayout>(R.id.item_slot_time).visibility =
                if (item.purchaseSlots.first().time == null) View.GONE else View.VISIBLE

            // first() throws NoSuchElementException for an item with no slots. A null first time
            // hides the slot selector, leaving the first slot as the only reachable one.
            listItem.findViewById<TextView>(R.id.item_slot_time_text).text =
                item.purchaseSlots.first().time

            // A fresh category adapter is attached on every bind, so its rows always show the
            // amounts held in the slot's own category objects.
            listItem.findViewById<RecyclerView>(R.id.categoryRecycleview).adapter =
                TicketCategoryAdapter().also { adapter ->
                    adapter.submitList(item.purchaseSlots.first().ticketCategories)
                }

            // Rebinding replaces any listener left by a popup choice, pointing book-now back at
            // the first slot.
            listItem.findViewById<Button>(R.id.purchase_book_now)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        this@PurchasesAdapter.onClick?.invoke(item.purchaseSlots.first())
                    }
                })
        }
    }

    /**
     * Rows are matched by name, and contents compare only name, price and purchaseSlots, so a
     * change limited to title, description or currency does not rebind the row.
     */
    object DiffCallback : DiffUtil.ItemCallback<PurchaseItem>() {
        override fun areItemsTheSame(oldItem: PurchaseItem, newItem: PurchaseItem): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: PurchaseItem, newItem: PurchaseItem): Boolean {
            return oldItem.name == newItem.name
                    && oldItem.price == newItem.price
                    && oldItem.purchaseSlots == newItem.purchaseSlots
        }
    }

    fun setClickListener(onClick: (PurchaseSlot) -> Unit) {
        this.onClick = onClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.purchase_list_item, parent, false)
        )
    }

    /**
     * onCreateViewHolder only ever builds ItemViewHolder, so this branch matches every holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> holder.bindView(currentList[position])
        }
    }
}
