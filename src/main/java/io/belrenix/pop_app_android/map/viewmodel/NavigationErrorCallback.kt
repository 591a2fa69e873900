/*
 * After a navigation error, runs initGlobusNavigation again for the current popMapUid, passing
 * true.
 */
package io.belrenix.pop_app_android.map.viewmodel

internal class NavigationErrorCallback(
    private val viewModel: MapViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.initGlobusNavigation(viewModel.popMapUid, true)
    }
}
