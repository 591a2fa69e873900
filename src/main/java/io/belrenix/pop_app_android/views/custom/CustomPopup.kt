/*
 * Base for modal popups: a RelativeLayout with a title, a close icon and positive and negative
 * buttons, which shows itself by wrapping itself in an AlertDialog. The constructor inflates the
 * base layout, wires the three buttons and then calls addContent, the hook that subclasses
 * override to insert their own views. The close icon and the negative button dismiss and call the
 * not-confirm listener, and the positive button dismisses and calls the confirm listener. A back
 * press or outside tap cancels and also calls the not-confirm listener.
 */
package io.belrenix.pop_app_android.views.custom

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import io.belrenix.pop_app_android.R
import kt.belrenix.common.utils.Utility

open class CustomPopup : RelativeLayout {

    // region Attributes

    private var alertDialog: AlertDialog? = null
    private var confirmListener: (() -> Unit)? = null
    private var notConfirmListener: (() -> Unit)? = null

    // endregion

    // region Init

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.view_custom_popup_base, this)
        // Each click runs dismiss before its listener, so the dialog is already closing when the
        // listener runs.
        findViewById<ImageView>(R.id.custom_popup_close_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
                notConfirmListener?.invoke()
            }
        })
        findViewById<Button>(R.id.custom_popup_positive_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
                confirmListener?.invoke()
            }
        })
        findViewById<Button>(R.id.custom_popup_negative_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
                notConfirmListener?.invoke()
            }
        })
        Utility.addOpacityClickAnimation(findViewById<ImageView>(R.id.custom_popup_close_button))
        Utility.addOpacityClickAnimation(findViewById<Button>(R.id.custom_popup_positive_button))
        Utility.addOpacityClickAnimation(findViewById<Button>(R.id.custom_popup_negative_button))
        addContent()
    }

    /**
     * Called from the base constructor, before a subclass's own property initialisers run. An
     * override must not rely on subclass fields that have initialisers.
     */
    protected open fun addContent() {}

    // endregion

    // region Public methods

    fun setConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }

    fun setNotConfirmListener(listener: () -> Unit) {
        notConfirmListener = listener
    }

    fun setTitle(title: String?) {
        val text = findViewById<TextView>(R.id.custom_popup_title_view)
        text.text = title
    }

    fun setPositiveButtonText(text: String?) {
        val btn = findViewById<Button>(R.id.custom_popup_positive_button)
        btn.text = text
    }

    fun setNegativeButtonText(text: String?) {
        val btn = findViewById<Button>(R.id.custom_popup_negative_button)
        btn.text = text
    }

    open fun setPrimaryColor(color: Int) {
        findViewById<Button>(R.id.custom_popup_positive_button)
                .background?.mutate()
                ?.setTint(color)
        findViewById<ImageView>(R.id.custom_popup_close_button)
                .drawable?.mutate()
                ?.setTint(color)
    }

    open fun show() {
        // A view can have only one parent, and the dialog cannot take a view that still has one. A
        // popup shown before is therefore detached from its old dialog first.
        if (parent != null) {
            (parent as ViewGroup).removeView(this)
        }
        val builder = AlertDialog.Builder(context)
        builder.setView(this)
        // Only a cancel (back press or tap outside) reaches this. dismiss from the buttons does
        // not, so notConfirmListener runs once per close.
        builder.setOnCancelListener(object : DialogInterface.OnCancelListener {
            override fun onCancel(di: DialogInterface) {
                notConfirmListener?.invoke()
            }
        })
        alertDialog = builder.create()
        // A transparent window background leaves only the layout's own shape visible.
        alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog?.show()
    }

    open fun dismiss() {
        alertDialog?.dismiss()
    }

    // endregion
}
