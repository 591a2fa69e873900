/*
 * Implements a checkbox as an image and a text label inflated into a LinearLayout. Only taps on
 * the image toggle it: onClick calls switchCheck, which flips isChecked, swaps the image between
 * the on and off drawables, retints it and then notifies the listener. The tint colour is kept in
 * a field, so every redraw of the image reuses the last colour passed to setPrimaryColor.
 */
package io.belrenix.pop_app_android.views.custom

import android.content.Context
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.belrenix.pop_app_android.R

class CustomCheckBox : LinearLayout, View.OnClickListener {

    // region Attributes, Constructors, Init

    // region Attributes

    private var checkedChangeListener: CheckedChangeListener? = null
    /**
     * Starts unchecked, and only switchCheck changes it, so a tap on the image is the only way to
     * toggle it.
     */
    private var isChecked = false
    /**
     * This is evaluated before the constructor body runs init, so the first refreshImageView
     * already has the accent colour to tint with.
     */
    private var color = ContextCompat.getColor(context, R.color.colorAccent)

    // endregion

    // region Constructor

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    // endregion

    // region Init

    private fun init(context: Context) {
        LinearLayout.inflate(context, R.layout.view_custom_checkbox, this)
        refreshImageView()
        findViewById<ImageView>(R.id.custom_checkbox_image_view).setOnClickListener(this)
    }

    // endregion

    // endregion

    // region Public getters

    fun isChecked(): Boolean {
        return isChecked
    }

    // endregion

    // region Private methods

    private fun switchCheck() {
        isChecked = !isChecked
        refreshImageView()
        // The listener is called after the image is refreshed, so a listener that reads
        // isChecked() sees the same value that is on screen.
        checkedChangeListener?.onCheckedChanged(isChecked)
    }

    // endregion

    // region Public methods

    fun setText(text: CharSequence?) {
        val view = findViewById<TextView>(R.id.custom_checkbox_text_view)
        view.text = text
    }

    /**
     * Lets links in the label respond to taps, for example with a LinkMovementMethod. The link
     * colour follows setPrimaryColor.
     */
    fun setMovementMethod(method: MovementMethod?) {
        val view = findViewById<TextView>(R.id.custom_checkbox_text_view)
        view.movementMethod = method
    }

    fun setOnCheckedChangeListener(listener: CheckedChangeListener?) {
        checkedChangeListener = listener
    }

    private fun refreshImageView() {
        val view = findViewById<ImageView>(R.id.custom_checkbox_image_view)
        view.setImageResource(if (isChecked) R.drawable.ic_checkbox_on else R.drawable.ic_checkbox_off)
        view.drawable.setTint(color)
    }

    /**
     * The colour is stored first so later toggles, which load a fresh drawable in
     * refreshImageView, keep the same tint.
     */
    fun setPrimaryColor(color: Int) {
        this.color = color
        findViewById<ImageView>(R.id.custom_checkbox_image_view)
                .drawable.mutate().setTint(color)
        findViewById<TextView>(R.id.custom_checkbox_text_view)
                .setLinkTextColor(color)
    }

    // endregion

    // region On Click Listener

    override fun onClick(v: View) {
        switchCheck()
    }

    // endregion

    // region Interface

    interface CheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    // endregion
}
