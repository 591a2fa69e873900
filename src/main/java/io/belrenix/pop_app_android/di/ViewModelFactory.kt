/*
 * ViewModelProvider.Factory backed by a Dagger-built map from ViewModel class to Provider, filled
 * through @IntoMap bindings keyed with ViewModelKey. create resolves a class to a provider and
 * returns a new instance.
 */
package io.belrenix.pop_app_android.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

open class ViewModelFactory @Inject constructor(private val creators: Map<Class<out ViewModel>,
        @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<out ViewModel>? = creators[modelClass as Class<out ViewModel>]

        // Fallback when there is no exact key: the first map entry whose key is a subtype of the
        // requested class is used, so map iteration order decides when several match.
        if (creator == null) {
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null)
            throw IllegalStateException("Unknown model class: $modelClass")

        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
