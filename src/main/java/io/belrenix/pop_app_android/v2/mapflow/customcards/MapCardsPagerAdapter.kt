/*
 * Feeds a pager of map cards, giving each card one of three layouts and binding the shared title
 * and image plus controls specific to that layout. getItemViewType picks the view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it in; DiffCallback
 * decides which cards are rebound after a new list is submitted. The four listener fields are set
 * from outside through the setters and read only when a click happens, so a listener set after
 * binding still takes effect, and an unset one turns the click into a no-op.
 */
package io.belrenix.pop_app_android.v2.mapflow.customcards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.detailsflow.TourStopSeatsAdapter
import io.belrenix.pop_app_android.v2.mapflow.model.DetailsStopTimeItem
import io.belrenix.pop_app_android.v2.mapflow.model.MapCard
import io.belrenix.pop_app_android.v2.mapflow.model.MarkerEnum
import io.belrenix.pop_app_android.views.custom.CustomToggle

import kotlinx.android.synthetic.main.item_card_point.view.*
import kotlinx.android.synthetic.main.item_card_product.view.card_point_price
import kotlinx.android.synthetic.main.item_card_walk_stop.view.no_items
import kotlinx.android.synthetic.main.item_card_walk_stop.view.stopsRecyclerView

import kt.belrenix.common.utils.Utility

class MapCardsPagerAdapter
    : ListAdapter<MapCard, RecyclerView.ViewHolder>(DiffCallback) {
    // View-type ids returned by getItemViewType and matched in onCreateViewHolder, so the three
    // values must stay distinct.
    private val TYPE_WALKSTOP = 1

    private val TYPE_PRODUCT = 2

    private var TYPE_POI = 0

    private var cardClickedListener: ((card: MapCard, cardImageView: ImageView) -> Unit)? = null

    private var playClickedListener: ((toggleView: CustomToggle, card: MapCard, isChecked: Boolean) -> Unit)? = null

    private var navigateClickedListener: ((card: MapCard) -> Unit)? = null

    private var joinTourClickedListener: ((card: MapCard, stopTime: DetailsStopTimeItem) -> Unit)? = null

    // The holders carry no fields; they only record which layout was inflated, so onBindViewHolder
    // can branch with is-checks.
    class CardPoiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class CardWalkStopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class CardProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            // The else branch below is reached only if getItemViewType returns a value other than
            // these three ids.
            viewType == TYPE_POI -> CardPoiViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_card_point,
                    parent,
                    false
                )
            )

            viewType == TYPE_WALKSTOP -> CardWalkStopViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_card_walk_stop,
                    parent,
                    false
                )
            )

            viewType == TYPE_PRODUCT -> CardProductViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_card_product,
                    parent,
                    false
                )
            )

            else -> throw RuntimeException("there is no type that matches the type $viewType + make sure your using types correctly")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = getItem(position)

        // This block runs for every holder type, so all three layouts must define views with the
        // ids card_point_title and card_point_image.
        holder.itemView.apply {
            tag = card.id
            setOnClickListener {
                cardClickedListener?.invoke(card, holder.itemView.card_point_image)
            }
        }

        holder.itemView.card_point_title.text = card.title

        // If imgPath fails to load, Glide shows no_card_img instead.
        Glide.with(holder.itemView.context)
            .load(card.imgPath)
            .error(R.drawable.no_card_img)
            .centerCrop()
            .into(holder.itemView.card_point_image)

        if (holder is CardPoiViewHolder) {
            holder.itemView.card_point_play_pause_button.run {
                visibility = if (card.hasAudio || card.hasVideo) View.VISIBLE else View.GONE

                // mutate() stops the tint from leaking to other views that share the same drawable
                // state.
                background.mutate().setTint(card.color)

                setChecked(card.isPlaying, false)

                // The toggle itself is passed back so the caller can update it, along with the
                // card it was bound to.
                setOnCheckedChangeListener { _, isChecked ->
                    playClickedListener?.invoke(this, card, isChecked)
                }
            }

            holder.itemView.card_point_navigatemebutton.apply {
                // A null navEnabled counts as false, so the button is hidden.
                visibility = if (card.navEnabled == true) View.VISIBLE else View.GONE
                setTextColor(card.color)
                setOnClickListener {
                    navigateClickedListener?.invoke(card)
                }
            }.also {
                Utility.addOpacityClickAnimation(it)
            }

            // The icon is tinted to the card color but hidden along with the rating below.
            holder.itemView.card_point_mark_icon.apply {
                drawable?.mutate()?.setTint(card.color)
                visibility = View.GONE
            }

            // Random placeholder rating between 3.7 and 5.0; the mark stays hidden
            holder.itemView.card_point_mark.apply {
                text = String.format("%.1f", Math.random() * (5.0 - 3.7) + 3.7)
                visibility = View.GONE
            }
        }

        if (holder is CardWalkStopViewHolder) {
            // The empty label shows when stopTimes is null or empty, and the list adapter is still
            // attached.
            holder.itemView.no_items.visibility = if (card.stopTimes.isNullOrEmpty()) View.VISIBLE else View.GONE

            // A new nested adapter is built on every bind, and each stop-time tap is forwarded
            // together with this card.
            holder.itemView.stopsRecyclerView.adapter = TourStopSeatsAdapter(card.stopTimes) {
                joinTourClickedListener?.invoke(card, it)
            }
        }

        if (holder is CardProductViewHolder) {
            holder.itemView.card_point_price.text = card.name
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // A WALK_STOP card that has a productId takes the product layout. For example, WALK_STOP
        // with productId set gives 2, WALK_STOP without one gives 1, MARKETPLACE_PRODUCT gives 2,
        // and any other type gives 0.
        return if (item.type == MarkerEnum.WALK_STOP && item.productId != null) {
            TYPE_PRODUCT
        } else {
            when (item.type) {
                MarkerEnum.WALK_STOP -> {
                    TYPE_WALKSTOP
                }
                MarkerEnum.PRODUCT,
                MarkerEnum.MARKETPLACE_PRODUCT -> {
                    TYPE_PRODUCT
                }
                else -> TYPE_POI
            }
        }
    }

    // Identity is id plus type, so equal ids with different types count as separate cards. For
    // contents, only title, uid, isPlaying and stopTimes are compared, so a card that differs only
    // in fields such as color or imgPath is not rebound.
    object DiffCallback : DiffUtil.ItemCallback<MapCard>() {
        override fun areItemsTheSame(oldItem: MapCard, newItem: MapCard): Boolean {
            return oldItem.id == newItem.id && oldItem.type == newItem.type
        }

        override fun areContentsTheSame(oldItem: MapCard, newItem: MapCard): Boolean {
            return oldItem.title == newItem.title &&
                    oldItem.uid == newItem.uid &&
                    oldItem.isPlaying == newItem.isPlaying &&
                    oldItem.stopTimes == newItem.stopTimes
        }
    }

    // Each setter replaces any earlier listener; only one listener per event is kept.
    fun setCardClickedListener(listener: ((card: MapCard, cardImageView: ImageView) -> Unit)) {
        cardClickedListener = listener
    }

    fun setPlayClickedListener(listener: ((toggleView: CustomToggle, card: MapCard, isChecked: Boolean) -> Unit)) {
        playClickedListener = listener
    }

    fun setNavigateClickedListener(listener: ((card: MapCard) -> Unit)) {
        navigateClickedListener = listener
    }

    fun setJoinTourClickedListener(listener: ((card: MapCard, item: DetailsStopTimeItem) -> Unit)) {
        joinTourClickedListener = listener
    }
}
