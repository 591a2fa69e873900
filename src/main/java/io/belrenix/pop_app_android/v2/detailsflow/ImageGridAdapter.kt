/*
 * Shows a list of image paths as grid tiles, loads each into its ImageView with Glide, and reports
 * a tap as the item position plus that ImageView. variableSpanSizeLookup gives each tile a random
 * width so the tiles fill rows of MAX_GRID_SPANS columns, so it fits a GridLayoutManager with that
 * span count. submitList swaps the whole list and redraws every item.
 */
package io.belrenix.pop_app_android.v2.detailsflow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.belrenix.pop_app_android.R

class ImageGridAdapter(
    private val imageClickListener: ((Int, ImageView) -> Unit)? = null
) : RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder>(){

    var images: List<String> = listOf()

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        const val MAX_GRID_SPANS = 3
    }


    /**
     * Widths are drawn once per cache invalidation, not on each getSpanSize call, so a tile keeps
     * its width while the list scrolls.
     */
    val variableSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        private var indexSpanCounts : List<Int> = listOf()

        override fun getSpanSize(position: Int): Int {
            return indexSpanCounts[position]
        }

        override fun invalidateSpanIndexCache() {
            super.invalidateSpanIndexCache()
            // Collect a list of span counts for each item
            indexSpanCounts = generateSpanCountForItems(itemCount)

        }

        // Picks a random span per item so that each row fills up to MAX_GRID_SPANS
        private fun generateSpanCountForItems(size : Int) : List<Int> {

            val spanSizePerItem = mutableListOf<Int>()
            var currentSpanCount = 0

            for (index in 0 until size) {

                // Only widths that fit the space left in the row can be drawn; for example, with
                // one column used, the draw is 1 or 2.
                val nextAllocationSpanCount: Int = (1..(MAX_GRID_SPANS - currentSpanCount)).random()

                currentSpanCount += nextAllocationSpanCount

                // For example, draws of 1 then 2 reach 3 and start a new row, and a first draw of
                // 3 fills a row alone. Every row except perhaps the last sums to exactly
                // MAX_GRID_SPANS.
                if (currentSpanCount >= MAX_GRID_SPANS)
                    currentSpanCount = 0

                spanSizePerItem.add(nextAllocationSpanCount)
            }

            return spanSizePerItem
        }
    }




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {

        val root = LayoutInflater.from(parent.context).inflate(
            R.layout.grid_image_item_layout, parent, false)

        return ImageViewHolder(root)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val imagePath = images[position]
        with(holder.itemView.findViewById<ImageView>(R.id.grid_image_view)) {

            Glide.with(this).load(imagePath).centerCrop().into(this)


            holder.itemView.setOnClickListener {
                imageClickListener?.invoke(position, this)
            }


        }
    }

    fun submitList(images : List<String>) {
        this.images = images
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = images.size
}
