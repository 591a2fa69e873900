/*
 * Lists personal points with one selected row, shown by a visible check image and bold text. The
 * selection is kept only as an index into mValues. A click rebinds the old and the new position,
 * so one row stays highlighted. If the given point is not in the list, nothing is highlighted
 * until the first click.
 */
package io.belrenix.pop_app_android.v2.cameraflow

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.cameraflow.model.PersonalPointInfo

class UserPointsAdapter(
    selected: PersonalPointInfo,
    val mValues: List<PersonalPointInfo>
) : RecyclerView.Adapter<UserPointsAdapter.ViewHolder>() {

    /**
     * indexOf compares by equals and gives -1 when the point is absent.
     */
    var selectedPosition = mValues.indexOf(selected)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.user_point_selected_item, parent, false)
            .let { ViewHolder(it) }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = mValues[position]
        holder.name.text = item.name
        holder.description.text = item.description
        holder.checkBox.visibility =
                if (selectedPosition == position) View.VISIBLE else View.GONE
        // Both branches set the style because holders are recycled; without the else branch, a
        // reused row could stay bold.
        if (selectedPosition == position) {
            // Creating the face with NORMAL first strips any style the base face carries, so BOLD
            // is applied to a plain face.
            holder.name.setTypeface(
                Typeface.create(holder.name.typeface, Typeface.NORMAL),
                Typeface.BOLD
            )
            holder.description.setTypeface(
                Typeface.create(holder.description.typeface, Typeface.NORMAL),
                Typeface.BOLD
            )
        } else {
            holder.name.setTypeface(
                Typeface.create(holder.name.typeface, Typeface.NORMAL),
                Typeface.NORMAL
            )
            holder.description.setTypeface(
                Typeface.create(holder.description.typeface, Typeface.NORMAL),
                Typeface.NORMAL
            )
        }
        // For example, with row 2 selected, clicking row 5 rebinds row 2 unchecked, sets the index
        // to 5, then rebinds row 5 checked.
        holder.itemView.setOnClickListener {
            // -1 means no selection and is not a position that can be notified.
            if (selectedPosition != -1) {
                notifyItemChanged(selectedPosition)
            }
            this@UserPointsAdapter.selectedPosition = position
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int = mValues.size

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        /**
         * The views are looked up once per holder rather than on every bind.
         */
        val name: TextView = mView.findViewById(R.id.fileName)
        val description: TextView = mView.findViewById(R.id.fileDescription)
        val checkBox: ImageView = mView.findViewById(R.id.checkImageView)
    }
}
