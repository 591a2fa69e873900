/*
 * Fetches branding through the map interactor and turns a result without a value into null instead
 * of raising an error.
 */
package io.belrenix.pop_app_android.map.viewmodel

import io.belrenix.pop_app_android.storage.database.model.BrandingData

import kotlinx.coroutines.CoroutineScope

internal class BrandingFetcher(
    private val viewModel: MapViewModel
) : suspend (CoroutineScope) -> BrandingData? {
    override suspend fun invoke(scope: CoroutineScope): BrandingData? =
        viewModel.mapInteractor.getBranding().getOrNull()
}
