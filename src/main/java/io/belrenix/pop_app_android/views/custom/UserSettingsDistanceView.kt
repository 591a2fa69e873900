/*
 * A settings row holding a MultiChoiceSwitch for distance choices. Each public method forwards to
 * the switch found by id in the inflated layout, and setPrimaryColor also stores the colour
 * through the base class.
 */
package io.belrenix.pop_app_android.views.custom

import android.content.Context
import android.util.AttributeSet
import io.belrenix.pop_app_android.R

class UserSettingsDistanceView : UserSettingsItemView {

    constructor(context: Context?) : super(context) {

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    fun setChoiceChangeListener(listener: (Int) -> Unit) {
        findViewById<MultiChoiceSwitch>(R.id.distance_switch).setChoiceChangeListener(listener)
    }

    fun setItems(items: List<String>) {
        findViewById<MultiChoiceSwitch>(R.id.distance_switch).setItems(items)
    }

    fun setSelectedChoice(index: Int) {
        findViewById<MultiChoiceSwitch>(R.id.distance_switch).setSelectedIndex(index)
    }

    override fun setPrimaryColor(color: Int) {
        super.setPrimaryColor(color)
        // The base call only stores the colour; the switch needs its own call to restyle its
        // labels.
        findViewById<MultiChoiceSwitch>(R.id.distance_switch).setPrimaryColor(color)
    }

    /**
     * Read by the base init during construction to inflate this row's layout.
     */
    override fun layoutResourceId(): Int = R.layout.item_user_settings_distance
}
