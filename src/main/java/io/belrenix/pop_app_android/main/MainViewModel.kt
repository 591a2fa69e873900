package io.belrenix.pop_app_android.main

import android.net.Uri
import dagger.hilt.android.lifecycle.HiltViewModel
import io.belrenix.pop_app_android.common.framework.SimpleViewModel
import io.belrenix.pop_app_android.interactors.LoginInteractor
import io.belrenix.pop_app_android.navigation.entities.NavManager
import io.belrenix.pop_app_android.navigation.entities.SinglePage
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(private val interactor: LoginInteractor, private val navManager: NavManager) : SimpleViewModel<MainViewState, MainAction>() {
  
  init {
    /* Set initial state */
    vmState = MainViewState()
    
    onInitialState()
  }
  
  fun handleStart(uri: Uri? = null) {
    // A link wins over the account check, even when accounts exist.
    val route = if (uri != null) {
      // Encoding keeps the whole link as one route segment, e.g. "/" becomes "%2F".
      val formatted = URLEncoder.encode(
          uri.toString(),
          StandardCharsets.UTF_8.toString()
      ) ?: ""
      SinglePage.Login(formatted)
          .route
    } else if (!interactor.hasAccounts()) {
      "login/{firebase_uri}"
    } else {
      SinglePage.Home
          .route
    }
    // Home, the start destination, loads beneath the splash: with no account it may have opened
    // the login already, which is kept (a second one would find the clipboard already read).
    if (!navManager.isOnStack(route)) navManager.navigateAndClearStackUpTo(route, route)
  }
  
  override fun onInitialState() {
  
  }
}
