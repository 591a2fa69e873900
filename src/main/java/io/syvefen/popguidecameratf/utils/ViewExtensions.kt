package io.syvefen.popguidecameratf.utils

import android.content.Context
import android.view.DisplayCutout
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import io.syvefen.popguidecameratf.R

/*
    Responsible for view manipulations.
 */

// Various animate duration
const val ANIMATION_FAST_MILLIS = 50L
const val ANIMATION_SLOW_MILLIS = 100L

/**
 * When a [androidx.appcompat.app.AlertDialog] is shown, the system UI is visible and we must
 * emulate an immersive mode for our dialog. Here the window is made not focusable while the
 * dialog is shown, and the flag is cleared right after showing it.
 */
fun androidx.appcompat.app.AlertDialog.showImmersive() {
    // Set the dialog to not focusable (makes navigation ignore us adding the window)
    window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

    // Transparent background
    window?.setBackgroundDrawableResource(android.R.color.transparent)

    // Show the dialog
    show()

    // Clear the not focusable flag from the window
    window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
}



fun com.google.android.material.bottomsheet.BottomSheetDialog.showImmersive() {
    // Set the dialog to not focusable (makes navigation ignore us adding the window)
    window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    // Transparent bottom sheet background
    window?.decorView?.findViewById<View?>(R.id.design_bottom_sheet)
        ?.setBackgroundResource(android.R.color.transparent)

    // Show the dialog
    show()

    // Clear the not focusable flag from the window
    window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
}

/**
 * false slides the view down and hides it, true shows it and slides it up. delta is the travel
 * distance in pixels.
 */
fun View.slideUpDown(isVisible : Boolean, delta: Int){
    if (!isVisible){
        this.slideDown(delta)
    }else{
        this.slideUp(delta)
    }

}

fun View.slideDown(delta: Int){
    val animate = TranslateAnimation(
        0f,
        0f,
        0f,
        delta.toFloat()
    )
    animate.duration = 500
    // fillAfter keeps the view drawn at its end offset after the 500 ms run. The view's layout
    // position never moves, only where it is drawn.
    animate.fillAfter = true
    animate.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            visibility = View.GONE
        }
    })
    startAnimation(animate)
}

fun View.slideUp(delta: Int){
    visibility = View.VISIBLE
    // Starts delta pixels below the resting place and ends at offset 0, undoing the offset left by
    // slideDown.
    val animate = TranslateAnimation(
        0f,
        0f,
        delta.toFloat(),
        0f
    )
    animate.duration = 500
    animate.fillAfter = true
    startAnimation(animate)
}

fun View.isVisible() = visibility == View.VISIBLE

fun View.setVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so the hidden view takes no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * performClick fires the listener at once. The pressed highlight is held for delay ms (50 by
 * default) so the tap shows, then cleared on the view's thread.
 */
fun ImageButton.simulateClick(delay: Long = ANIMATION_FAST_MILLIS) {
    performClick()
    isPressed = true
    invalidate()
    postDelayed({
        invalidate()
        isPressed = false
    }, delay)
}

/**
 * Overwrites all four existing paddings with the cutout safe insets.
 */
fun View.padWithDisplayCutout() {

    /** Helper method that applies padding from cutout's safe insets */
    fun doPadding(cutout: DisplayCutout) = setPadding(
        cutout.safeInsetLeft,
        cutout.safeInsetTop,
        cutout.safeInsetRight,
        cutout.safeInsetBottom)

    // Apply padding using the display cutout designated "safe area"
    rootWindowInsets?.displayCutout?.let { doPadding(it) }

    // Set a listener for window insets since view.rootWindowInsets may not be ready yet
    setOnApplyWindowInsetsListener { _, insets ->
        insets.displayCutout?.let { doPadding(it) }
        // Insets are returned unchanged. This listener replaces any listener set earlier on this
        // view.
        insets
    }
}

fun View.showKeyboard(){
    // requestFocus fails on a view that is not focusable, so the flag is set first.
    isFocusable = true
    this?.requestFocus()
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.hideKeyboard(){
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * Runs `action` only if Fragment is safe to perform fragment transactions.
 */
fun Fragment.isNotDestroyed(action: () -> Unit) {
    // viewLifecycleOwner throws when the fragment has no view, so the view is checked first.
    if (view != null) {
        val lifecycleState = viewLifecycleOwner.lifecycle.currentState
        // action runs only in STARTED or RESUMED. In any other state it is dropped without notice.
        if (lifecycleState != Lifecycle.State.DESTROYED && lifecycleState.isAtLeast(Lifecycle.State.STARTED)) {
            action()
        }
    }
}

/** Flags used for fullscreen immersive mode */
const val FLAGS_FULLSCREEN =
        View.SYSTEM_UI_FLAG_LOW_PROFILE or
                /**
                 * With IMMERSIVE_STICKY a swipe shows the bars only for a while, and they hide
                 * again on their own.
                 */
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
