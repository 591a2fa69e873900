/*
 * A base for settings rows that inflates the layout named by layoutResourceId into itself from
 * every constructor. It offers title, description and colour setters. Subclasses override
 * layoutResourceId to choose the layout and init to wire up their views.
 */
package io.belrenix.pop_app_android.views.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import io.belrenix.pop_app_android.R

/**
 * Base implementation of user settings item
 */
open class UserSettingsItemView : RelativeLayout {
    /**
     * Read by subclasses when they tint their controls; stays blue until setPrimaryColor runs.
     */
    internal var primaryColor = Color.BLUE

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    protected open fun init() {
        // Called from the constructors, so overrides of init and layoutResourceId run before any
        // subclass property initializers and must not rely on subclass fields.
        inflate(context, layoutResourceId(), this)
    }

    open fun setTitle(title: String?) {
        findViewById<TextView>(R.id.item_user_settings_title_view).setText(title)
    }

    open fun setDescription(description: CharSequence?) {
        findViewById<TextView>(R.id.item_user_settings_description_view).setText(description)
    }

    open fun setPrimaryColor(color: Int) {
        // Only stores the colour; subclasses apply it.
        primaryColor = color;
    }

    open @LayoutRes fun layoutResourceId(): Int {
        return 0
    }
}
