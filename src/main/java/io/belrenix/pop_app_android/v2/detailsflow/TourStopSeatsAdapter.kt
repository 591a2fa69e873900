/*
 * Lists stop times as tappable labels and keeps one time selected. A tap stores that time, redraws
 * every row so each can work out its opacity again, and then passes the item to onStopJoinClick.
 * Rows whose time differs from the selection drop to 30% opacity.
 */
package io.belrenix.pop_app_android.v2.detailsflow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.model.DetailsStopTimeItem

class TourStopSeatsAdapter(
    private val mValues: List<DetailsStopTimeItem>,
    val onStopJoinClick: ((DetailsStopTimeItem) -> Unit)? = null

) : RecyclerView.Adapter<TourStopSeatsAdapter.SeatViewHolder>() {


    inner class SeatViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val time: TextView = mView.findViewById(R.id.text_time)

    }

    /**
     * Holds the selected time text, and while it is blank, as it starts, no row is dimmed. The
     * selection is matched by text, so items that share a time are highlighted together.
     */
    private var time : String = ""

    override fun onBindViewHolder(holder: SeatViewHolder, position: Int) {

        val stopTimeItem = getItem(position)

        with(holder) {
            with (holder) {
                time.text = stopTimeItem.time

                time.setOnClickListener {
                    this@TourStopSeatsAdapter.time = stopTimeItem.time
                    // Redraws all rows, because the row that was selected before must also change
                    // its opacity.
                    notifyDataSetChanged()
                    onStopJoinClick?.invoke(stopTimeItem)

                }

                // Dim every time except the selected one, once a selection exists
                time.alpha = if(stopTimeItem.time != this@TourStopSeatsAdapter.time && this@TourStopSeatsAdapter.time.isNotBlank()) .30f else 1f
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tour_stop_seats_item, parent, false)
        return SeatViewHolder(view)
    }

    private fun getItem(position: Int): DetailsStopTimeItem {
        return mValues[position]
    }

    override fun getItemCount(): Int = mValues.size
}
