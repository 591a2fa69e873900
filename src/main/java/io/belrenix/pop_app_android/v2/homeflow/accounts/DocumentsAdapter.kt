/*
 * Shows a list of DocInfo rows, each with an icon chosen by document type, a tinted background, a
 * name and a map name, and passes taps to the listener given to the constructor. addData swaps the
 * whole list and rebinds every row. getItemCount and onBindViewHolder read that same list, so the
 * rows always match the last list given.
 */
package io.belrenix.pop_app_android.v2.homeflow.accounts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.homeflow.accounts.model.DocInfo
import io.belrenix.pop_app_android.v2.homeflow.accounts.model.DocType
import kotlinx.android.synthetic.main.item_doc_info.view.*

class DocumentsAdapter(val listener: (DocInfo) -> Unit) :
    RecyclerView.Adapter<DocumentsAdapter.DocumentItemViewHolder>() {

    // Starts empty, so no rows appear until addData is first called.
    private var docInfos = listOf<DocInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_doc_info, parent, false)
        return DocumentItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: DocumentItemViewHolder, position: Int) {
        // The position stays below docInfos.size because getItemCount reports that size.
        holder.bindView(docInfos[position])
    }

    /**
     * Replaces the shown documents and refreshes the list.
     */
    fun addData(docs: List<DocInfo>) {
        docInfos = docs
        // Without this call the RecyclerView keeps the old rows; it redraws all rows rather than
        // computing a diff.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = docInfos.size

    inner class DocumentItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bindView(docInfo: DocInfo) = with(docInfo) {
            // TravelDocument and TravelDocumentUrl share the travel icon. This when is assigned to
            // a value, so it must cover every DocType, and a new type needs a branch here.
            val icon = when (docInfo.docType) {
                DocType.Marketplace -> {
                    R.drawable.ic_marketplace
                }
                DocType.TravelDocument -> {
                    R.drawable.ic_travel_documents
                }
                DocType.TransportMap -> {
                    R.drawable.ic_transport_map
                }
                DocType.OperatorInfo -> {
                    R.drawable.ic_operator_info
                }
                DocType.TravelDocumentUrl -> {
                    R.drawable.ic_travel_documents
                }
            }

            view.icon_info_type.setImageResource(icon)
            // mutate() gives this view its own drawable state, so tinting one row does not tint
            // the shared background of other rows.
            view.icon_info_type.background.mutate().setTint(color)
            view.infoName.text = name
            view.infoNamePopMapName.text = popMapName

            // Set again on every bind, so a recycled row reports the DocInfo it currently shows.
            view.setOnClickListener { listener(docInfo) }
        }
    }
}
