package io.belrenix.pop_app_android.museum.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.belrenix.pop_app_android.home.homedownload.home.model.PopMapListItem
import io.belrenix.pop_app_android.museum.MuseumInteractor
import io.belrenix.pop_app_android.navigation.entities.NavManager
import io.belrenix.pop_app_android.navigation.entities.SinglePage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The kiosk's tours in the language chosen on the museum home (route argument museum_lang_id),
 * less those the museum prefs hide.
 */
@HiltViewModel
class MuseumPopMapListViewModel @Inject constructor(
    private val navigation: NavManager,
    private val museumInteractor: MuseumInteractor,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val languageId: Int = savedStateHandle["museum_lang_id"]
        ?: throw IllegalArgumentException("museum language id is missing")

    val popmapListState = MutableLiveData<List<PopMapListItem>>()

    init {
        viewModelScope.launch {
            popmapListState.value = withContext(Dispatchers.IO) {
                museumInteractor.findAllFilteredPopmapItems(languageId)
            }
        }
    }

    /** Museum tours are kept per language, so the item's uid ("<uid>_<language id>") names the map. */
    fun openMap(item: PopMapListItem) {
        navigation.navigate(SinglePage.MapPage(item.uid).route)
    }
}
