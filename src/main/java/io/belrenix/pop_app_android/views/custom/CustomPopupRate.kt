/*
 * A rating popup with three rating buttons and a close icon, shown in its own AlertDialog. show
 * plays the default notification sound, detaches the view from any earlier parent and opens a new
 * dialog. A rating button passes "great", "neutral" or "bad" to rateClick and then dismisses. The
 * close icon, and a cancel by back press or outside tap, only dismiss without calling rateClick.
 */
package io.belrenix.pop_app_android.views.custom

import android.content.Context
import android.content.DialogInterface
import android.media.RingtoneManager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import io.belrenix.pop_app_android.R
import kt.belrenix.common.utils.Utility

class CustomPopupRate : RelativeLayout {

    // region Attributes

    private var alertDialog: AlertDialog? = null
    /**
     * Public and nullable: if it is not set before a rating tap, the tap only closes the dialog.
     */
    var rateClick: ((String) -> Unit)? = null

    // endregion

    // region Init

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.view_custom_popup_rate, this)
        Utility.addOpacityClickAnimation(findViewById<ImageView>(R.id.custom_popup_close_button))
        Utility.addOpacityClickAnimation(findViewById<ImageButton>(R.id.great))
        Utility.addOpacityClickAnimation(findViewById<ImageButton>(R.id.negative))
        Utility.addOpacityClickAnimation(findViewById<ImageButton>(R.id.neutral))
        findViewById<ImageView>(R.id.custom_popup_close_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                alertDialog?.dismiss()
            }
        })
        findViewById<ImageButton>(R.id.great).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                rateClick?.invoke("great")
                alertDialog?.dismiss()
            }
        })
        findViewById<ImageButton>(R.id.negative).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                rateClick?.invoke("bad")
                alertDialog?.dismiss()
            }
        })
        findViewById<ImageButton>(R.id.neutral).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                rateClick?.invoke("neutral")
                alertDialog?.dismiss()
            }
        })
    }

    // endregion

    // region Public methods

    fun show() {
        // getRingtone can return null when no notification sound is available, hence the safe
        // call. The sound plays before the dialog is built.
        val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val r = RingtoneManager.getRingtone(context, notification)
        r?.play()
        // Detaching is needed because the dialog cannot take a view that still has a parent, for
        // example on a second show.
        if (parent != null) {
            (parent as ViewGroup).removeView(this)
        }
        val builder = AlertDialog.Builder(context)
        builder.setView(this)
                .setOnCancelListener(object : DialogInterface.OnCancelListener {
                    override fun onCancel(di: DialogInterface) {
                        // A cancel is routed through the close icon, so it closes the same way and
                        // rateClick is not called.
                        findViewById<ImageView>(R.id.custom_popup_close_button)?.performClick()
                    }
                })
        alertDialog = builder.create()
        alertDialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // alertDialog was assigned just above, so the !! cannot fail here.
        alertDialog!!.show()
    }

    // endregion
}
