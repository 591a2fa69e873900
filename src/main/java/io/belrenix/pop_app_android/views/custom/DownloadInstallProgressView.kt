/*
 * A circular status indicator for an item's download or install. It stacks a donut progress ring,
 * an indeterminate spinner and an action icon from an inflated layout. Callers drive it through
 * the show methods, which swap the action icon, and through onDownloadProgress, which fills the
 * ring. setColors tints the icons and both progress views. showDownloadDone hides both progress
 * views with GONE, and only onDownloadProgress makes the ring visible again.
 */
package io.belrenix.pop_app_android.views.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.github.lzyzsd.circleprogress.DonutProgress
import io.belrenix.pop_app_android.R

class DownloadInstallProgressView : RelativeLayout {

    // Icons
    val icCheckOk = ContextCompat.getDrawable(context, R.drawable.v2_ic_check_ok)
    /**
     * These drawables can be loaded as properties because the base constructor has already set
     * context before property initializers run.
     */
    val icUpdate = ContextCompat.getDrawable(context, R.drawable.v2_ic_update)
    val icDownload = ContextCompat.getDrawable(context, R.drawable.v2_ic_download)
    val icClose = ContextCompat.getDrawable(context, R.drawable.v2_ic_close)

    constructor(context: Context): super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.view_download_install_progress, this)
    }

    fun setColors(primaryColor: Int, secondaryColor: Int) {
        // mutate gives each icon its own state, so the tint does not reach other places that load
        // the same drawable. The check icon is not tinted here.
        icDownload?.mutate()?.setTint(primaryColor)
        icUpdate?.mutate()?.setTint(primaryColor)
        icClose?.mutate()?.setTint(primaryColor)

        findViewById<DonutProgress>(R.id.item_progress).setFinishedStrokeColor(secondaryColor)
        findViewById<ProgressBar>(R.id.item_progress_infinite).indeterminateDrawable?.mutate()?.setTint(primaryColor)
    }

    fun onDownloadProgress(progress: Float) {
        // The float is truncated to a whole percent, so 42.9 shows as 42.
        findViewById<DonutProgress>(R.id.item_progress).progress = progress.toInt()
        findViewById<DonutProgress>(R.id.item_progress).visibility = View.VISIBLE
    }

    fun showHideInfiniteProgress(show: Boolean) {
        // Cross-fades the spinner and the action icon: showing the spinner fades the icon to zero,
        // and hiding it does the reverse.
        findViewById<ProgressBar>(R.id.item_progress_infinite).animate().alpha(if (show) 1f else 0f)
        findViewById<ImageView>(R.id.item_action_view).animate().alpha(if (show) 0f else 1f).start()
    }

    fun showUnknown() {
        // A null drawable clears the icon and leaves the slot empty.
        setImageAction(null)
    }

    fun showNeedsUpdate() {
        setImageAction(icUpdate)
    }

    fun showNeedsDownload() {
        setImageAction(icDownload)
    }

    fun showDownloadDone() {
        setImageAction(icCheckOk)
        findViewById<DonutProgress>(R.id.item_progress).visibility = View.GONE
        findViewById<ProgressBar>(R.id.item_progress_infinite).visibility = View.GONE
    }

    fun showCloseDownload() {
        setImageAction(icClose)
    }

    private fun setImageAction(icon: Drawable?) {
        findViewById<ImageView>(R.id.item_action_view).setImageDrawable(icon)
        // Each show method fades the icon back to full opacity, undoing any fade from
        // showHideInfiniteProgress.
        findViewById<ImageView>(R.id.item_action_view).animate().alpha(1f).start()
    }
}
