/*
 * Extension that lets an activity draw behind a transparent status bar. It clears translucency,
 * enables bar background drawing, extends the layout under the bar and requests dark status icons.
 */
@file:JvmName("WebActivityKt")

package kt.belrenix.common.webview

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

fun Activity.makeStatusBarTransparent() {
    with(window) {
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        statusBarColor = Color.TRANSPARENT
    }
}
