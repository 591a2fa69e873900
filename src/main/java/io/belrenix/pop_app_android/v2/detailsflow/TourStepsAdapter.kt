/*
 * Lists tour steps, and each row shows the step's pos number and its title. The list is fixed at
 * construction, and nothing replaces it or reports changes, so new data needs a new adapter.
 * onCreateViewHolder always builds the inner ViewHolder, and onBindViewHolder fills only holders
 * of that type.
 */
package io.belrenix.pop_app_android.v2.detailsflow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.model.DetailsStepItem

class TourStepsAdapter(
    private val mValues: List<DetailsStepItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tour_steps_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ViewHolder){
            val stepItem = getItem(position)

            with(holder) {
                pos.text = stepItem.pos.toString()
                title.text = stepItem.title
            }
        }
    }

    private fun getItem(position: Int): DetailsStepItem {
        return mValues[position]
    }

    override fun getItemCount(): Int = mValues.size

    /**
     * Finds the two TextViews once per inflated row, so binding does not repeat findViewById.
     */
    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val pos: TextView = mView.findViewById(R.id.text_pos_step)
        val title: TextView = mView.findViewById(R.id.title_step)

    }
}
