/*
 * Runs the optional done callback only when both shared disposable references report that they are
 * disposed.
 */
package io.belrenix.pop_app_android.v2.mapflow

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

class MapLayersDoneCheck(private val doneCallback: (() -> Unit)?, private val itemsDisposable: Ref.ObjectRef<Disposable>, private val layerDisposable: Ref.ObjectRef<Disposable>): () -> Unit {
    override fun invoke() {
        // A reference with no element fails this check, so an unset reference holds back the
        // callback.
        if (doneCallback != null && itemsDisposable.element?.isDisposed == true && layerDisposable.element?.isDisposed == true) {
            doneCallback.invoke()
        }
    }
}
