/*
 * A toggle button whose checked state can be changed in code without telling its listener.
 * setOnCheckedChangeListener wraps the given listener in one that returns early while
 * mIgnoreCheckedChange is set. The two-argument setChecked raises that flag around the ordinary
 * setChecked.
 */
package io.belrenix.pop_app_android.views.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatToggleButton

class CustomToggle : AppCompatToggleButton {
    /**
     * True only during a silent setChecked call.
     */
    private var mIgnoreCheckedChange: Boolean = false

    constructor(context: Context?) : super(context!!) {

    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {

    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {

    }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        super.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                if (mIgnoreCheckedChange) {
                    return
                }

                listener?.onCheckedChanged(button, isChecked)
            }
        })
    }

    /**
     * Sets the checked state, notifying the listener only if notifyListener is true
     */
    fun setChecked(checked: Boolean, notifyListener: Boolean) {
        mIgnoreCheckedChange = !notifyListener

        // The checked-change callback runs synchronously inside this call, so the flag is still
        // set when the wrapper checks it. For example, setChecked(true, false) on an unchecked
        // toggle flips it with no callback.
        this.setChecked(checked)

        mIgnoreCheckedChange = false
    }
}
