/*
 * A custom bottom navigation bar inflates one layout into itself. It exposes methods that show or
 * hide each action button's frame and tint that button's icon with an on or off color. Every
 * constructor runs the inflation first, so every later lookup by id depends on that layout holding
 * these views. Click callbacks go on the frames rather than the icons. A color passed to setColors
 * only reaches icons through later activate calls.
 */
package io.belrenix.pop_app_android.v2.mapflow.bottombar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import io.belrenix.pop_app_android.R

class BottomBar : ConstraintLayout {
    /**
     * Tint used for active buttons; colorOff, used for inactive ones, has no setter and stays
     * fixed.
     */
    private var colorOn = Color.RED
    private var colorOff = Color.parseColor("#aaaaaa")

    constructor(context:Context):super(context){
        init(context)
    }

    constructor(context:Context, attrs: AttributeSet?):super(context, attrs){
        init(context)
    }

    constructor(context:Context, attrs: AttributeSet?, defStyleAttr:Int):super(context, attrs, defStyleAttr){
        init(context)
    }

    private fun init(context: Context){
        // Passing this as the root attaches the inflated children directly to the bar, which lets
        // findViewById on the bar reach them.
        inflate(context, R.layout.bottom_navigation, this)
    }

    /**
     * Only stores the color; icons already tinted keep their old tint until their activate method
     * runs again.
     */
    fun setColors(colorOn: Int){
        this.colorOn = colorOn
    }
    fun activateFlagPointsButton(isActivated: Boolean, show: Boolean){
        // With show false the frame becomes GONE, so it takes no space in the bar and receives no
        // clicks.
        findViewById<FrameLayout>(R.id.pop_map_action_button_flag_points_view).visibility = if(show) View.VISIBLE else View.GONE
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views that share the same drawable resource.
        findViewById<ImageView>(R.id.pop_map_action_button_flag_points).drawable.mutate().setTint(
            if(isActivated) colorOn else colorOff)

    }

    fun activateNumPadButton(isActivated: Boolean, show: Boolean){
        findViewById<FrameLayout>(R.id.pop_map_action_button_numpad_view).visibility = if(show) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.pop_map_action_button_numpad).drawable.mutate().setTint(
            if(isActivated) colorOn else colorOff)

    }

    /**
     * Unlike the other buttons, the map list button is never hidden here; only its tint changes.
     */
    fun activateMapListButton(isActivated: Boolean){
        findViewById<ImageView>(R.id.pop_map_action_button_map_list).drawable.mutate().setTint(
            if(isActivated) colorOn else colorOff)
    }

    fun activateAutoPlayButton(isActivated: Boolean, show: Boolean){
        findViewById<FrameLayout>(R.id.pop_map_action_button_autoplay_view).visibility = if(show) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.pop_map_action_button_autoplay).drawable.mutate().setTint(
            if(isActivated) colorOn else colorOff)
    }

    fun activateRoutesButton(isActivated: Boolean, show: Boolean, iconSetting: String){
        findViewById<FrameLayout>(R.id.pop_map_action_multi_button_route_view).visibility = if(show) View.VISIBLE else View.GONE


        // Any other value, including an empty string, selects the layers icon.
        if (iconSetting == "outdoor") {
            findViewById<ImageView>(R.id.pop_map_action_multi_button_route).setImageResource(R.drawable.ic_routes_v3)
        }

        else {  findViewById<ImageView>(R.id.pop_map_action_multi_button_route).setImageResource(R.drawable.ic_layers) }
        // Tinting after setImageResource matters because the new drawable replaces the old one,
        // which would drop a tint applied earlier.
        findViewById<ImageView>(R.id.pop_map_action_multi_button_route).drawable.mutate().setTint(
            if(isActivated) colorOn else colorOff)

    }
    fun activateCameraButton(isActivated: Boolean, show: Boolean){
        findViewById<FrameLayout>(R.id.pop_map_action_button_camera_view).visibility = if(show) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.pop_map_action_button_camera).drawable.mutate().setTint(
            if(isActivated) colorOn else colorOff)
    }

    fun setOnMultiRouteListener(l: () -> Unit){
        // A view holds one click listener, so each call replaces the callback set before.
        findViewById<FrameLayout>(R.id.pop_map_action_multi_button_route_view).setOnClickListener{l()}
    }

    fun setOnMapListListener(l: () -> Unit){
        findViewById<FrameLayout>(R.id.pop_map_action_button_map_list_view).setOnClickListener{l()}
    }

    fun setOnAutoplayListener(l: () -> Unit){
        findViewById<FrameLayout>(R.id.pop_map_action_button_autoplay_view).setOnClickListener{l()}
    }

    fun setFlagsOnClickListener(l: () -> Unit){
        findViewById<FrameLayout>(R.id.pop_map_action_button_flag_points_view).setOnClickListener { l() }
    }

    fun setOnCameraListener(function: () -> Unit) {
        findViewById<FrameLayout>(R.id.pop_map_action_button_camera_view).setOnClickListener {
            function()
        }
    }

    fun setOnPadListener(function: () -> Unit) {
        findViewById<FrameLayout>(R.id.pop_map_action_button_numpad_view).setOnClickListener {
            function()
        }
    }
}
