/*
 * Chooses the first museum screen: handleStart checks LoginInteractor for accounts and navigates
 * through NavManager to login or museum home. State starts as a default MuseumViewState.
 */
package io.belrenix.pop_app_android.museum

import dagger.hilt.android.lifecycle.HiltViewModel
import io.belrenix.pop_app_android.common.framework.SimpleViewModel
import io.belrenix.pop_app_android.interactors.LoginInteractor
import io.belrenix.pop_app_android.navigation.entities.NavManager
import io.belrenix.pop_app_android.navigation.entities.SinglePage
import javax.inject.Inject

@HiltViewModel
class MuseumViewModel @Inject constructor(
    private val interactor: LoginInteractor,
    private val navManager: NavManager,
) : SimpleViewModel<MuseumViewState, MuseumAction>() {

    /**
     * vmState is assigned before onInitialState, so any later override can read it.
     */
    init {
        vmState = MuseumViewState()
        onInitialState()
    }

    // Users without an account start at the login screen
    fun handleStart() {
        val destination = if(!interactor.hasAccounts()){
            "login/{firebase_uri}"
        }else{
            SinglePage.MuseumHome.route
        }

        // Clearing the stack means Back does not return to the NavHost start destination.
        navManager.navigateAndClearStack(destination)
    }


    override fun onInitialState() {
        // no-op
    }
}
