/*
 * Renders the map's list-mode bottom sheet from each MapListState. An optional header card shows
 * an image, a play icon and a title, and the grouped list below it opens details when a child is
 * clicked. A pending level to expand is applied once and then cleared on the state itself.
 */
package io.belrenix.pop_app_android.v2.mapflow

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.listmode.ListModeListView
import io.belrenix.pop_app_android.v2.mapflow.viewstates.MapListState

class ListModeObserver(private val activity: MapActivity): Observer<MapListState> {
    override fun onChanged(state: MapListState) {
        when {
            // A null headerItem, or a false showHeader, takes the else branch and hides the header
            // container.
            state.headerItem?.showHeader == true -> {
                activity.findViewById<CardView>(R.id.PMA_BottomSheet_ListHeaderContainer).visibility = View.VISIBLE

                Glide.with(activity)
                    .load(state.headerItem?.imgPath)
                    .centerCrop()
                    .into(activity.findViewById<ImageView>(R.id.PMA_BottomSheet_ListHeaderImageView))
                // The play icon shows only when hasAudio is exactly true; a null header or flag
                // hides it.
                activity.findViewById<ImageView>(R.id.PMA_BottomSheet_ListHeaderPlayButton).visibility = if(state.headerItem?.hasAudio == true) View.VISIBLE else View.GONE
                activity.findViewById<TextView>(R.id.PMA_BottomSheet_ListHeaderNameView).text = state.headerItem?.title

                // The listener reads headerItem when it is clicked, from the state object captured
                // at this emission.
                activity.findViewById<CardView>(R.id.PMA_BottomSheet_ListHeaderContainer).setOnClickListener {
                    state.headerItem?.let { headerItem ->
                        activity.mapViewModel.openDetails(headerItem)
                    }
                }
            }
            else -> activity.findViewById<CardView>(R.id.PMA_BottomSheet_ListHeaderContainer).visibility = View.GONE

        }
        // The data and the child-click listener are set again on every emission, whether or not a
        // header is shown.
        activity.findViewById<ListModeListView>(R.id.PMA_BottomSheet_ListModeListView).setData(state.groupsList)
        activity.findViewById<ListModeListView>(R.id.PMA_BottomSheet_ListModeListView).setChildItemClick { itemList -> activity.mapViewModel.openDetails(itemList) }

        // expandLevelId works as a one-shot request. It is nulled on the state object itself, so
        // if the same object is delivered again it does not expand the level a second time.
        state.expandLevelId?.let { levelId ->
            activity.findViewById<ListModeListView>(R.id.PMA_BottomSheet_ListModeListView).expand(levelId)
            state.expandLevelId = null
        }

    }
}
