/*
 * Shows the language-choice screen by observing the view model's LiveData list state and passing
 * it to DownloadMapContent, along with view-model callbacks for download, selection and back.
 */
package io.belrenix.pop_app_android.home.homedownload.homelanguagepackage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState

import io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.components.DownloadMapContent

@Composable
fun HomeLanguageChoiceScreen(viewModel: HomeLanguageChoiceViewModel) {
    // Without an initial value, observeAsState yields null until the LiveData first emits, so
    // DownloadMapContent receives a nullable item.
    val langListState by viewModel.langListViewState.observeAsState()

    DownloadMapContent(
        item = langListState,
        onDownload = viewModel::startDownloadingChosenPopmap,
        setLangPosSelected = viewModel::requestDetails,
        onBack = viewModel::back
    )
}
