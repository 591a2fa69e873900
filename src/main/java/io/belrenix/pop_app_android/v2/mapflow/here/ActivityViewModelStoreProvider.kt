/*
 * Returns the hosting activity's ViewModelStore when invoked, so view models kept there are shared
 * at activity scope rather than per fragment.
 */
package io.belrenix.pop_app_android.v2.mapflow.here

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val activity = this.fragment.requireActivity()
        return activity.viewModelStore
    }
}
