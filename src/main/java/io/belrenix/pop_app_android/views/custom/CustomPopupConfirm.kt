/*
 * A yes/no confirmation popup that adds a message line to the base popup's content area and labels
 * the buttons Yes and No. setPositiveButtonText and setNegativeButtonText can still replace those
 * labels after construction.
 */
package io.belrenix.pop_app_android.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import io.belrenix.pop_app_android.R

class CustomPopupConfirm : CustomPopup {

    // region Attributes

    private lateinit var messageView: TextView

    // endregion

    // region Init

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * This runs inside the base constructor. messageView is lateinit with no initialiser, so the
     * value assigned here survives when this class's own initialisation runs afterwards. Inflating
     * with attachToRoot false returns the TextView itself, which is then inserted at index 1,
     * after the content layout's first child.
     */
    override fun addContent() {
        messageView = LayoutInflater.from(context).inflate(R.layout.view_custom_popup_message,
                findViewById<LinearLayout>(R.id.custom_popup_content_layout),
                false) as TextView
        findViewById<LinearLayout>(R.id.custom_popup_content_layout).addView(messageView, 1)
        findViewById<Button>(R.id.custom_popup_positive_button).setText(R.string.BtnTitle_Yes)
        findViewById<Button>(R.id.custom_popup_negative_button).setText(R.string.BtnTitle_No)
    }

    // endregion

    // region Public methods

    fun setMessage(message: String?) {
        messageView.text = message
    }

    fun setNegativeVisibility(visibility: Int) {
        findViewById<Button>(R.id.custom_popup_negative_button).visibility = visibility
    }

    fun setPositiveVisibility(visibility: Int) {
        findViewById<Button>(R.id.custom_popup_positive_button).visibility = visibility
    }

    // endregion
}
