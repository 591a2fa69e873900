/*
 * Runs the optional done callback only when the shared walk-layer disposable reports that it is
 * disposed.
 */
package io.belrenix.pop_app_android.v2.mapflow

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

class WalksDoneCheck(private val doneCallback: (() -> Unit)?, private val walkLayerDisposable: Ref.ObjectRef<Disposable>): () -> Unit {
    override fun invoke() {
        // An unset reference counts as not done.
        if (doneCallback != null && walkLayerDisposable.element?.isDisposed == true) {
            doneCallback.invoke()
        }
    }
}
