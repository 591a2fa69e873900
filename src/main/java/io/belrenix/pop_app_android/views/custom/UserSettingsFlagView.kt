/*
 * An on/off settings row: tapping the switch image toggles isOn, redraws the image and then
 * reports the new value. setOn changes the state without calling the listener, so code can restore
 * a saved value silently.
 */
package io.belrenix.pop_app_android.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import io.belrenix.pop_app_android.R

class UserSettingsFlagView : UserSettingsItemView, View.OnClickListener {
    private var isOn: Boolean = false
    private var checkedChangeListener: ((Boolean) -> Unit)? = null

    constructor(context: Context?) : super(context) {

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    /**
     * Runs from the base constructor after the layout is inflated, so the switch view already
     * exists when the click listener is attached.
     */
    override fun init() {
        super.init()

        findViewById<ImageView>(R.id.on_off_switch).setOnClickListener(this)
    }

    fun setCheckedChangeListener(listener: (Boolean) -> Unit) {
        checkedChangeListener = listener
    }

    fun setOn(on: Boolean) {
        isOn = on
        invalidate()
    }

    /**
     * Picks the image from isOn and tints it with primaryColor only when on; the off image keeps
     * its own colours.
     */
    override fun invalidate() {
        super.invalidate()

        findViewById<ImageView>(R.id.on_off_switch).setImageResource(
            if (isOn) {
                R.drawable.ic_switch_on
            } else {
                R.drawable.ic_switch_off
            }
        )

        if (isOn) {
            findViewById<ImageView>(R.id.on_off_switch).drawable.mutate().setTint(primaryColor)
        }
    }

    override fun onClick(v: View) {
        isOn = !isOn;
        invalidate()

        // The listener sees the state after the flip and the redraw.
        checkedChangeListener?.invoke(isOn)
    }

    override fun setPrimaryColor(color: Int) {
        super.setPrimaryColor(color)
        invalidate()
    }

    override fun layoutResourceId(): Int = R.layout.item_user_settings_flag
}
