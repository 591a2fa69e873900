/*
 * Shows a list of language packages in a RecyclerView, one row per Package with a round flag image
 * and the language title. Tapping a row calls the registered listener. When notifySelection is
 * true, the tap also records that package's languageId and redraws every row, so the other rows
 * fade to 0.3 alpha. The selection lives only in langId, which all view holders share. While it is
 * -1, every row stays fully opaque.
 */
package io.belrenix.pop_app_android.v2.homeflow.home.homelanguagepackage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.modeladapters.getLanguageFlagDestination
import io.belrenix.pop_app_android.storage.database.model.Package
import java.io.File


import kt.belrenix.common.helpers.ImageUtils

class LanguagesAdapter(
    private val packageList: List<Package>,
    val notifySelection: Boolean = true
) : RecyclerView.Adapter<LanguagesAdapter.LanguageItemViewHolder>() {


    private var onLangPackClick: ((selectedLanguage: Package) -> Unit)? = null
    /**
     * languageId of the last tapped package, or -1 before any tap. It stays -1 whenever
     * notifySelection is false, so in that mode no row ever fades.
     */
    private var langId = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
        return LanguageItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageItemViewHolder, position: Int) {
        holder.bindView(packageList[position])
    }

    fun setClickListener(onLangPackClick: ((langugagePackage: Package) -> Unit)?) {
        this.onLangPackClick = onLangPackClick
    }

    override fun getItemCount() = packageList.size

    inner class LanguageItemViewHolder(val listItem: View) : RecyclerView.ViewHolder(listItem) {
        val context = listItem.context

        fun bindView(pkg: Package) {

            // The listener is reattached on every bind, so a recycled row always acts on the
            // package it currently shows.
            listItem.setOnClickListener {
                if (notifySelection) {
                    langId = pkg.languageId
                    // A full refresh is needed because a new selection changes the alpha of every
                    // visible row, not only the tapped one.
                    notifyDataSetChanged()
                }
                onLangPackClick?.invoke(pkg)
            }

            // Example: with langId 3 selected, a row with languageId 5 gets 0.3 and the row with
            // languageId 3 gets 1.0.
            listItem.alpha = if ((pkg.languageId != langId) && langId != -1) 0.3f
            else 1.0f


            // Flag drawable named "<languageTag>_round", falling back to flag_null when missing
            val drawableId = context.resources.getIdentifier(
                "${pkg.languageTag}_round", "drawable",
                context.packageName
            ).let { if (it > 0) it else R.drawable.flag_null }
            // When this returns null, an empty File is passed in its place together with the
            // bundled drawable.
            val flagUrl = pkg.getLanguageFlagDestination(context)
            ImageUtils.loadAsCircle(
                listItem.findViewById<ImageView>(R.id.language_flag_view),
                flagUrl ?: File(""),
                drawableId
            )
            listItem.findViewById<TextView>(R.id.language_name_view).text =
                pkg.languageTitle
        }
    }
}
