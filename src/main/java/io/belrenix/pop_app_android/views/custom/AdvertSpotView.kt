/*
 * Shows an advert card inflated into this RelativeLayout, with a title, a description, a dismiss
 * button, a take-me-there button and a tap target on the card itself. Every constructor inflates
 * the layout first, so the setters can find child views by id at any time afterwards. Each setter
 * looks its view up again instead of caching it.
 */
package io.belrenix.pop_app_android.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import io.belrenix.pop_app_android.R

class AdvertSpotView : RelativeLayout {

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
        RelativeLayout.inflate(context, R.layout.view_advert_spot, this)
    }

    // endregion

    // region Public methods

    fun setTitle(title: String?) {
        val text = findViewById<TextView>(R.id.advert_title_view)
        text.text = title
    }

    fun setDescription(description: String?) {
        val text = findViewById<TextView>(R.id.advert_description_view)
        text.text = description
    }

    /**
     * Taps on the two buttons go to their own listeners, and a tap anywhere else on the card
     * reaches detailsListener. Passing null clears that listener.
     */
    fun setButtonClickListeners(dismissListener: View.OnClickListener?,
                                goListener: View.OnClickListener?,
                                detailsListener: View.OnClickListener?) {
        findViewById<Button>(R.id.advert_dismiss_button).setOnClickListener(dismissListener)
        findViewById<Button>(R.id.advert_take_me_there_button).setOnClickListener(goListener)
        setOnClickListener(detailsListener)
    }

    fun setPrimaryColor(color: Int) {
        // mutate() gives this background its own drawable state, so the tint does not carry over
        // to other views that load the same drawable. A missing background is skipped.
        findViewById<RelativeLayout>(R.id.advertDialogBackground)
                .background?.mutate()
                ?.setTint(color)
        findViewById<Button>(R.id.advert_take_me_there_button)
                .setTextColor(color)
    }

    // endregion
}
