/*
 * Adapter for the expandable player's item list. It holds plain strings, tracks one selected index
 * and colours the selected row differently. Every selection change goes through switchToPos, which
 * ignores out-of-range indices, rebinds all rows and reports the index and text to
 * textChangeListener. A row tap then also fires onClick.
 */
package io.belrenix.pop_app_android.v2.detailsflow.expandableplayerview

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.belrenix.pop_app_android.R

class PlayerItemAdapter(
    val textChangeListener: ((Pair<Int, String>) -> Unit)? = null,
    val onClick: (() -> Unit)?,
) : RecyclerView.Adapter<PlayerItemAdapter.ItemViewHolder>() {

    var items: List<String> = listOf()
    /**
     * Starts at 0 and changes only through switchToPos, so it keeps its last accepted value when
     * an invalid index is passed.
     */
    var selectedPos = 0
        private set

    private var textColor: Int = Color.WHITE
    private var selectedtextColor: Int = Color.WHITE

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.nameView)
    }

    private fun performItemOnclick() {
        onClick?.invoke()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        LayoutInflater.from(parent.context).inflate(R.layout.expandable_player_layout_item, parent, false).run {
            ItemViewHolder(this)
        }


    fun setTextColor(textColor:Int, selectedColor:Int){
        this.textColor = textColor
        selectedtextColor = selectedColor
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.nameView.text = item
        holder.nameView.setTextColor(if (selectedPos == position) selectedtextColor else textColor)
        holder.itemView.setOnClickListener {
            // layoutPosition is read at click time, not captured at bind time, so the index
            // matches the row's current place.
            switchToPos(holder.layoutPosition)
            performItemOnclick()
        }
    }

    override fun getItemCount(): Int = items.size
    fun addItems(items: List<String>) {
        this.items = items
        notifyDataSetChanged()
        // Re-applies the kept index to the new list. When that index is in range, this fires
        // textChangeListener with the item now at that index.
        switchToPos(this.selectedPos)
    }

    fun setCurrentItem(currentItem: String) {
        // A string not in the list gives -1, which switchToPos ignores.
        val indexOf = items.indexOf(currentItem)
        switchToPos(indexOf)
    }

    fun switchToPos(i: Int) {
        if(items.isEmpty() || i < 0|| i >= items.size ) return
        selectedPos = i
        // Rebinds the whole list because both the old and the new selected rows change colour.
        notifyDataSetChanged()
        textChangeListener?.invoke(i to items[i])
    }
}
