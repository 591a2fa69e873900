/*
 * Shows a settings row with a title, privacy and terms texts, and two clickable icons, built on
 * UserSettingsItemView. Init inflates the layout named by layoutResourceId into this view. Each
 * setter then looks up its child by id on every call, so setters only work after inflation.
 * Setting the primary colour triggers invalidate, which re-tints both icons.
 */
package io.belrenix.pop_app_android.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import io.belrenix.pop_app_android.R

class UserSettingsPrivacyTermsView : UserSettingsItemView {

    // --------------------------------------------
    // ---------------- Constructors --------------
    // --------------------------------------------

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // --------------------------------------------
    // ---------------- View ----------------------
    // --------------------------------------------

    // Init
    override fun init() {
        // Attaches the inflated children directly to this view, so the findViewById calls in this
        // class can find them.
        RelativeLayout.inflate(context, layoutResourceId(), this)
    }

    // Title
    override fun setTitle(title: String?) {
        findViewById<TextView>(R.id.item_user_settings_title_view_privacy_terms).text = title
    }

    // Description
    fun setDescription(privacy: String?, terms: String?) {
        // Either text may be null, and TextView then shows it as empty.
        findViewById<TextView>(R.id.item_user_settings_text_layout_privacy).text = privacy
        findViewById<TextView>(R.id.item_user_settings_text_layout_terms).text = terms
    }

    // Privacy Icon Callback
    fun setOnPrivacyClickListener(listener: View.OnClickListener?) {
        // A null listener removes the handler that was set earlier.
        findViewById<ImageView>(R.id.item_user_settings_icon_privacy).setOnClickListener(listener)
    }

    // Terms Icon Callback
    fun setOnTermsClickListener(listener: View.OnClickListener?) {
        findViewById<ImageView>(R.id.item_user_settings_icon_terms).setOnClickListener(listener)
    }

    // Terms Icon
    fun setTermsIcon(icon: Int) {
        // Takes a drawable resource id, and the new icon gets the primary tint on the next
        // invalidate.
        findViewById<ImageView>(R.id.item_user_settings_icon_terms).setImageResource(icon)
    }

    // Privacy Icon
    fun setPrivacyIcon(icon: Int) {
        findViewById<ImageView>(R.id.item_user_settings_icon_privacy).setImageResource(icon)
    }

    // --------------------------------------------
    // ------------ Settings Item Listeners -------
    // --------------------------------------------

    override fun setPrimaryColor(color: Int) {
        super.setPrimaryColor(color)
        invalidate()
    }

    override fun invalidate() {
        super.invalidate()
        // Tinting runs on every invalidate, so icons set later also get the colour. mutate gives
        // the icon its own drawable state, so the tint does not spread to other views that share
        // that drawable. An icon with no image is skipped.
        findViewById<ImageView>(R.id.item_user_settings_icon_privacy).drawable?.mutate()?.setTint(primaryColor)
        findViewById<ImageView>(R.id.item_user_settings_icon_terms).drawable?.mutate()?.setTint(primaryColor)
    }

    override fun layoutResourceId(): Int = R.layout.item_user_settings_terms_settings_terms_privacy
}
