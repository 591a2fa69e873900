/*
 * Adapts the view model's changeSearchState into a callback that passes each query string straight
 * through.
 */
package io.belrenix.pop_app_android.map

import io.belrenix.pop_app_android.map.viewmodel.MapViewModel

private class ChangeSearchState(private val viewModel: MapViewModel): (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.changeSearchState(query)
    }
}
