/*
 * Shows video cover images as tiles in the same item layout as the image grid, and loads each
 * cover with Glide. A tap passes the whole VideoItem and the tile's ImageView to
 * videoClickListener. submitList replaces the list and redraws all rows.
 */
package io.belrenix.pop_app_android.v2.detailsflow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.model.VideoItem

class VideoAdapter(
    private val videoClickListener: ((VideoItem, ImageView) -> Unit)? = null
) : RecyclerView.Adapter<VideoAdapter.ImageViewHolder>(){

    /**
     * Read by onBindViewHolder and getItemCount, and setting it directly instead of through
     * submitList does not redraw the rows.
     */
    var videos: List<VideoItem> = listOf()

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {

        val root = LayoutInflater.from(parent.context).inflate(
            R.layout.grid_image_item_layout, parent, false)

        return ImageViewHolder(root)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val video = videos[position]
        val imagePath = video.videoCoverImage
        with(holder.itemView.findViewById<ImageView>(R.id.grid_image_view)) {

            // centerCrop fills the tile and trims whatever part of the cover does not match the
            // tile's shape.
            Glide.with(this).load(imagePath).centerCrop().into(this)
            holder.itemView.setOnClickListener {
                videoClickListener?.invoke(video, this)
            }
        }
    }

    fun submitList(images : List<VideoItem>) {
        this.videos = images
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = videos.size
}
