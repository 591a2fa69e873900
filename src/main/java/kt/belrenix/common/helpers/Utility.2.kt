package kt.belrenix.common.helpers

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

/**
 * requestFocus() fails on a view that is not focusable, so focusability is set first.
 */
fun View.showKeyboard(){
    isFocusable = true
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.hideKeyboard() {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * viewLifecycleOwner throws when the fragment has no view, so view is checked first. The action
 * runs only while the view lifecycle is at least CREATED.
 */
inline fun Fragment.isNotDestroyed(crossinline action: () -> Unit) {
    if (view != null) {
        val state = viewLifecycleOwner.lifecycle.currentState
        if (state != Lifecycle.State.DESTROYED && state.isAtLeast(Lifecycle.State.CREATED)) {
            action()
        }
    }
}

/**
 * Example: 3725 gives "01:02:05" and 90061 gives "1 days 01:01:01".
 */
fun Int.secToTime(): String {
    val sec = this%60
    val min = (this-sec)/60
    if(min >= 60){
        val hour = min/60
        val minutes = min%60
        if(hour >= 24){
            val days = hour/24
            val hours = hour%24
            return "%d days %02d:%02d:%02d".format(days, hours, minutes, sec)
        }
        return "%02d:%02d:%02d".format(hour, minutes, sec)
    }
    return "00:%02d:%02d".format(min, sec)
}

/**
 * The fraction is dropped, so 59.9 gives "00:00:59".
 */
fun Double.secToTime(): String{
    return this.toInt().secToTime()
}

fun Context.dpToPx(dp: Float): Int{
    // The result is truncated toward zero, not rounded.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
}

fun String.isEmailValid(): Boolean {
    val target: CharSequence = this
    // An empty string returns false before the pattern is tried.
    return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
}
