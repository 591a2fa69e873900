/*
 * Returns the hosting activity's default ViewModel factory each time it is invoked.
 */
package io.belrenix.pop_app_android.v2.mapflow.here

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws while the fragment is detached, so invoke this only after
        // attachment.
        val activity = this.fragment.requireActivity()
        return activity.defaultViewModelProviderFactory
    }
}
