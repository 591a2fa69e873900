/*
 * A popup that asks for a number. addContent inserts an input field into the base content area and
 * watches its text. show opens the dialog, focuses the field and forces the soft keyboard up,
 * while dismiss hides the keyboard and clears focus before closing. After each text change the
 * positive button is enabled only while the field holds text, and getNum, setNum and clear read or
 * replace that text.
 */
package io.belrenix.pop_app_android.views.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import io.belrenix.pop_app_android.R

class CustomPopupNumPad : CustomPopup, TextWatcher {

    // region Init

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun show() {
        super.show()
        findViewById<EditText>(R.id.custom_popup_numpad)?.requestFocus()
        val mgr = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        mgr?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    override fun dismiss() {
        val field = findViewById<EditText>(R.id.custom_popup_numpad)
        val mgr = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (field != null) mgr?.hideSoftInputFromWindow(field.windowToken, 0)
        field?.clearFocus()
        super.dismiss()
    }

    override fun addContent() {
        val layout = LayoutInflater.from(context)
                .inflate(R.layout.view_custom_popup_num_pud,
                        findViewById<LinearLayout>(R.id.custom_popup_content_layout),
                        false)
        findViewById<LinearLayout>(R.id.custom_popup_content_layout).addView(layout, 1)
        findViewById<EditText>(R.id.custom_popup_numpad).addTextChangedListener(this)
    }

    // endregion

    // region TextWatcher

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        refreshPositiveButton()
    }

    /**
     * While the field is empty, the button dims to 30% alpha and stops taking touch clicks. For
     * example, clear() sets "", afterTextChanged runs and the button goes to 0.3, until typing "5"
     * restores 1.0.
     */
    private fun refreshPositiveButton() {
        val text = findViewById<EditText>(R.id.custom_popup_numpad)!!.text
        val canClick = text.isNotEmpty()
        findViewById<Button>(R.id.custom_popup_positive_button).apply {
            isClickable = canClick
            alpha = if (canClick) 1.0f else 0.3f
        }
    }

    // endregion

    // region Public methods

    override fun setPrimaryColor(color: Int) {
        super.setPrimaryColor(color)
        // Also tints the input field's background, mutated so the tint stays on this field only.
        findViewById<EditText>(R.id.custom_popup_numpad)!!
                .background.mutate().setTint(color)
    }

    /**
     * Returns the field's text, or "" when nothing has been entered.
     */
    fun getNum(): String {
        return findViewById<EditText>(R.id.custom_popup_numpad)?.text.toString()
    }

    fun setNum(num: String) {
        findViewById<EditText>(R.id.custom_popup_numpad)?.setText(num)
    }

    fun clear() {
        setNum("")
    }

    // endregion
}
