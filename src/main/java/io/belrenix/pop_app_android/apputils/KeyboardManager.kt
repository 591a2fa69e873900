package io.belrenix.pop_app_android.apputils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.Observable

enum class KeyboardStatus { OPEN, CLOSED }

/**
 * Whether the soft keyboard is shown over the activity: it counts as open while the window's
 * visible part is more than 15% shorter than its content view.
 */
class KeyboardManager(private val activity: Activity) {

    /** The keyboard's status at each change, starting with the present one. */
    fun status(): Observable<KeyboardStatus> = Observable.create<KeyboardStatus> { emitter ->
        val root = activity.window.decorView.findViewById<View>(android.R.id.content)
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
            val hidden = root.rootView.height - visible.height()
            emitter.onNext(if (hidden > root.rootView.height * 0.15) KeyboardStatus.OPEN else KeyboardStatus.CLOSED)
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        listener.onGlobalLayout()
        emitter.setCancellable { root.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }.distinctUntilChanged()
}
