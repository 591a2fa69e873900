/*
 * Sets the edited name and description on a user POI, saves it in the view model scope, and then
 * reloads the installed map or logs the error.
 */
package io.belrenix.pop_app_android.map.viewmodel

import arrow.core.Either

import io.belrenix.pop_app_android.storage.database.model.UserPoi

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import timber.log.Timber

internal class UserPoiCreateCallback(
    private val viewModel: MapViewModel,
    private val userPoi: UserPoi
) : (String, String) -> Unit {
    override fun invoke(updateName: String, updateDescr: String) {
        viewModel.viewModelScope.launch {
            // The fields are set on the passed object itself, so the edits stay on it even if
            // saving fails.
            userPoi.also {
                it.name = updateName
                it.description = updateDescr
            }

            when (val eitherUserPoi = viewModel.mapInteractor.saveUserPoi(userPoi)) {
                is Either.Right -> viewModel.initInstalledMap(viewModel.popMapUid)
                is Either.Left -> Timber.i(eitherUserPoi.value.exception)
            }
        }
    }
}
