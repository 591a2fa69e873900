/*
 * Shows a loading overlay until the view model's pop map list has at least one item, then renders
 * that list and sends each tapped item's id to the view model's openMap.
 */
package io.belrenix.pop_app_android.museum.home.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

import io.belrenix.pop_app_android.common.compose.components.LoadingOverlay
import io.belrenix.pop_app_android.museum.home.compose.components.MuseumMapListContent
import io.belrenix.pop_app_android.museum.home.viewmodel.MuseumPopMapListViewModel

@Composable
fun MuseumPopMapListScreen(viewModel: MuseumPopMapListViewModel) {
    // observeAsState starts from an empty list, so the loading branch is taken until the LiveData
    // emits.
    val popMapListState = viewModel.popmapListState.observeAsState(emptyList())
    // An emitted empty list also keeps the overlay up, so an empty result is never drawn as an
    // empty list.
    if (popMapListState.value.isEmpty()) {
        LoadingOverlay()
    } else {
        popMapListState.value.let {
            MuseumMapListContent(popMapItems = it, click = { id ->
                viewModel.openMap(id)
            })
        }
    }
}
