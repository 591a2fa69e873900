/*
 * Binds a fixed list of PacckageInfo entries to RecyclerView rows that show the package name, its
 * size as a readable file size, a delete icon and a go-full button. Callers give the adapter an
 * optional tint color and click callbacks through its setters. The inner holder reads those
 * adapter fields each time a row binds, so values set later reach only rows bound afterwards. Each
 * button click passes that row's PacckageInfo to the matching callback, which is looked up when
 * the click happens.
 */
package io.belrenix.pop_app_android.v2.homeflow.accounts

import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.homeflow.accounts.model.PacckageInfo
import io.belrenix.pop_app_android.v2.homeflow.home.model.PopMapStatus

import kt.belrenix.common.utils.Utility

class PackagesAdapter(
        private val packages: List<PacckageInfo>
) : RecyclerView.Adapter<PackagesAdapter.PackageItemViewHolder>() {

    /**
     * Null means bindView skips tinting, so the layout's colors stay as inflated.
     */
    private var primaryColor: Int? = null
    private var onDelPackageClick: ((PacckageInfo) -> Unit)? = null
    private var onClearCachePackageClick: ((PacckageInfo) -> Unit)? = null
    private var onGoFullPackageClick: ((PacckageInfo) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageItemViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.item_package, parent, false)
        return PackageItemViewHolder(inflater)
    }

    override fun onBindViewHolder(holder: PackageItemViewHolder, position: Int) {
        holder.bindView(packages[position])
    }

    override fun getItemCount(): Int = packages.size

    /**
     * Rows already on screen keep their old tint until they are bound again.
     */
    fun setPrimaryColor(primaryColor: Int?) {
        this.primaryColor = primaryColor
    }

    /**
     * Replaces any earlier delete callback; passing null makes delete taps do nothing.
     */
    fun addDelPackageListener(onDelPackageClick: ((PacckageInfo) -> Unit)?) {
        this.onDelPackageClick = onDelPackageClick
    }

    fun addGoFullPackageListener(onGoFullPackageListener: ((PacckageInfo) -> Unit)?) {
        this.onGoFullPackageClick = onGoFullPackageListener
    }

    inner class PackageItemViewHolder(
            val view: View
    ) : RecyclerView.ViewHolder(view) {

        fun bindView(pkg: PacckageInfo) {
            view.findViewById<TextView>(R.id.package_item_name_view).text = pkg.popmapName
            // packageSize is in bytes; formatFileSize renders it with the device's locale and
            // units, e.g. 1536 as roughly 1.5 kB.
            view.findViewById<TextView>(R.id.package_item_detail_view).text = Formatter.formatFileSize(view.context, pkg.packageSize)
            primaryColor?.let {
                view.findViewById<ImageView>(R.id.package_item_delete_view)
                        .setColorFilter(it, PorterDuff.Mode.SRC_ATOP)
                view.findViewById<TextView>(R.id.package_clear_cache).apply {
                    (background as GradientDrawable).setColor(it)
                }
                view.findViewById<TextView>(R.id.package_go_full).apply {
                    (background as GradientDrawable).setColor(it)
                }
            }
            // Listeners are reset on every bind because holders are recycled across positions;
            // each lambda captures this row's pkg.
            view.findViewById<ImageView>(R.id.package_item_delete_view).setOnClickListener {
                onDelPackageClick?.invoke(pkg)
            }
            view.findViewById<TextView>(R.id.package_clear_cache).setOnClickListener {
                onClearCachePackageClick?.invoke(pkg)
            }
            view.findViewById<TextView>(R.id.package_clear_cache).visibility = View.GONE
            view.findViewById<TextView>(R.id.package_go_full).setOnClickListener {
                onGoFullPackageClick?.invoke(pkg)
            }
            // Visible only for a package that is not installing and whose state is LIGHT or
            // LIGHT_PLUS; an installing LIGHT package stays hidden.
            view.findViewById<TextView>(R.id.package_go_full).visibility = if (
                    pkg.popmapInstalling
                || pkg.popmapState !in arrayOf(PopMapStatus.LIGHT, PopMapStatus.LIGHT_PLUS)
            ) View.GONE else View.VISIBLE
            Utility.addOpacityClickAnimation(view.findViewById<ImageView>(R.id.package_item_delete_view))
            Utility.addOpacityClickAnimation(view.findViewById<TextView>(R.id.package_clear_cache))
            Utility.addOpacityClickAnimation(view.findViewById<TextView>(R.id.package_go_full))
        }
    }

}
