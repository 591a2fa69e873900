/*
 * Fills a popup with a form for a user point of interest: a required name field and an optional
 * description field. It also keeps the save button's state in step with the name. addContent
 * builds the form and registers the view as the name field's text watcher, so every edit runs
 * refreshPositiveButton. The getters read straight from the fields, and the setters write to them.
 */
package io.belrenix.pop_app_android.views.custom

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import io.belrenix.pop_app_android.R

class CustomPopupUserPoi : CustomPopup, TextWatcher {
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs : AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs : AttributeSet?, defStyleAttr : Int) : super(context!!, attrs, defStyleAttr)

    override fun addContent() {
        // Inflating with attachToRoot false takes layout params from the content layout. addView
        // at index 1 then places the form after the child already at index 0.
        val viewHierarchy = LayoutInflater.from(context).inflate(R.layout.view_custom_popup_user_poi, findViewById<LinearLayout>(R.id.custom_popup_content_layout), false)
        findViewById<LinearLayout>(R.id.custom_popup_content_layout).addView(viewHierarchy, 1)

        findViewById<Button>(R.id.custom_popup_positive_button).setText(R.string.BtnTitle_Save)
        findViewById<Button>(R.id.custom_popup_negative_button).setText(R.string.BtnTitle_Cancel)

        // Runs once before the watcher is attached, so the save button starts disabled when the
        // name field is empty.
        refreshPositiveButton()

        findViewById<EditText>(R.id.custom_popup_user_poi_name_view).addTextChangedListener(this)
    }

    /**
     * Refresh component state
     */
    private fun refreshPositiveButton() {
        // Only the name counts, so an empty description still enables saving. Any non-empty text
        // passes, even a single space.
        val functional =  findViewById<EditText>(R.id.custom_popup_user_poi_name_view).text.length > 0

        // When disabled, the button stops taking clicks and fades to 30% opacity.
        findViewById<Button>(R.id.custom_popup_positive_button).isClickable = functional
        findViewById<Button>(R.id.custom_popup_positive_button).alpha =
            if (functional) {
                1.0f;
            }
            else {
                0.3f
            }
    }

    /**
     * Set main color for whole view
     */
    override fun setPrimaryColor(color: Int) {
        super.setPrimaryColor(color)
        // mutate keeps the tint on this field's own background drawable, not on one shared with
        // other views that use the same resource.
        findViewById<EditText>(R.id.custom_popup_user_poi_name_view).background.mutate().setTint(color)
        findViewById<EditText>(R.id.custom_popup_user_poi_description_view).background.mutate().setTint(color)
    }

    /**
     * Getters and setters
     */
    fun getName() = findViewById<EditText>(R.id.custom_popup_user_poi_name_view).text.toString()
    fun setName(name: String) {
        // An empty string leaves the current text in place, so these setters cannot clear a field.
        // Setting a name fires afterTextChanged, which refreshes the save button.
        if (!TextUtils.isEmpty(name)) {
            findViewById<EditText>(R.id.custom_popup_user_poi_name_view).setText(name)
        }
    }

    fun getDescription() = findViewById<EditText>(R.id.custom_popup_user_poi_description_view).text.toString()
    fun setDescription(description: String) {
        if (!TextUtils.isEmpty(description)) {
            findViewById<EditText>(R.id.custom_popup_user_poi_description_view).setText(description)
        }
    }

    /*
     * Text change listener
     */
    override fun afterTextChanged(s: Editable) {
        refreshPositiveButton()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
