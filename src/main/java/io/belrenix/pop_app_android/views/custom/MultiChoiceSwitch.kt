/*
 * A segmented control that lays out one equal-width text label per string and highlights the
 * selected one. setItems rebuilds the labels. Clicking a label stores its index and reports it to
 * the listener. The overridden invalidate restyles every child from selectedIndex and
 * primaryColor, and it casts every child to TextView, so children come from setItems.
 */
package io.belrenix.pop_app_android.views.custom

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import io.belrenix.pop_app_android.R

class MultiChoiceSwitch : LinearLayout {

    private var choiceChangeListener: ((Int) -> Unit)? = null

    /**
     * Starts at 0, so the first label is highlighted before any selection is made.
     */
    private var selectedIndex = 0
    private var primaryColor: Int = 0

    constructor(context: Context?) : super(context) {

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    fun setChoiceChangeListener(choiceChangeListener: (index: Int) -> Unit) {
        this.choiceChangeListener = choiceChangeListener
    }

    fun setSelectedIndex(index: Int) {
        // Negative indexes become 0. An index past the last label is stored as it is and matches
        // no child, so no label is highlighted.
        if (index < 0) {
            this.selectedIndex = 0
        }
        else {
            this.selectedIndex = index
        }

        // invalidate is what reapplies the colours and backgrounds; changing the field alone would
        // leave the labels as they were.
        invalidate()
    }

    fun setPrimaryColor(color: Int) {
        primaryColor = color
        invalidate()
    }

    private fun choiceClicked(index: Int) {
        setSelectedIndex(index)
        // Passes the stored index after clamping, not the raw argument.
        choiceChangeListener?.invoke(selectedIndex)
    }

    fun setItems(items: List<String>) {
        // Old labels are removed, so repeated calls replace the labels rather than append to them.
        removeAllViews()

        items.forEach({ item ->
            var textView = TextView(context)
            textView.gravity = Gravity.CENTER
            // Zero width with weight 1/n shares the row equally; with four items, each weight is
            // 0.25.
            textView.layoutParams = LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f/items.size)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            textView.setText(item)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
            }

            textView.setOnClickListener({
                // indexOf returns the first match, so with duplicate labels every copy reports the
                // first copy's index.
                choiceClicked(items.indexOf(item))
            })

            addView(textView)
        })
    }

    override fun invalidate() {
        super.invalidate()

        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i) as TextView
            var background = 0
            if (i == selectedIndex) {
                // End labels get left or right drawables and inner labels get a middle one. With
                // three items and selectedIndex 1, child 0 gets left unchecked, child 1 gets
                // middle checked with white text, and child 2 gets right unchecked. A single label
                // uses the left drawable.
                background = if (i == 0) {
                    R.drawable.item_left_checked
                } else if (i == count - 1) {
                    R.drawable.item_right_checked
                } else {
                    R.drawable.item_middle_checked
                }
                child.setTextColor(Color.WHITE)
            } else {
                background = if (i == 0) {
                    R.drawable.item_left_unchecked
                } else if (i == count - 1) {
                    R.drawable.item_right_unchecked
                } else {
                    R.drawable.item_middle_unchecked
                }
                child.setTextColor(primaryColor)
            }
            child.setBackgroundResource(background)
            // The colour filter tints both checked and unchecked backgrounds with primaryColor.
            // mutate keeps the filter off other uses of the same drawable.
            child.background.mutate().setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

    interface MultiChoiceSwitchListener {
        fun onChoiceChange(position: Int)
    }
}
