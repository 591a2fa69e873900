/*
 * Sets up an edge-to-edge Compose screen whose NavHost starts at Home. A splash is drawn over it,
 * and when the splash finishes it passes the launch URI to MainViewModel.handleStart. The injected
 * NavManager receives the NavController once composition starts, and handleStart navigates through
 * it. onNewIntent sends later URIs straight to handleStart, with no splash.
 */
package io.belrenix.pop_app_android.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import io.belrenix.pop_app_android.common.compose.components.splash.SplashComponent
import kt.belrenix.common.webview.makeStatusBarTransparent
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.home.accounts.AccountsViewModel
import io.belrenix.pop_app_android.navigation.entities.NavManager
import io.belrenix.pop_app_android.navigation.entities.SinglePage
import io.belrenix.pop_app_android.navigation.graphs.addAppNavigationGraph
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

  @Inject lateinit var navManager: NavManager

  /* State */
  private val viewModel: MainViewModel by lazy {
    // Created on first use in setContent or onNewIntent; the provider keeps one instance per
    // activity across configuration changes.
    ViewModelProvider(this)[MainViewModel::class.java]
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    /* Edge to edge */
    WindowCompat.setDecorFitsSystemWindows(
      window,
      false
    )
    makeStatusBarTransparent()
    // Only the URI of the intent that started the activity reaches the splash callback.
    setContent { MainContent(viewModel, intent?.data) }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    viewModel.handleStart(intent.data)
  }

  @Composable
  private fun MainContent(model: MainViewModel, uri: Uri? = null) {
    // Obtained outside the NavHost, so it is scoped to the activity and shared by every screen the
    // graph builds.
    val accountViewModel: AccountsViewModel = hiltViewModel()
    SyveFenTheme {
      val controller = rememberNavController()
      // Keyed on the controller, so setup runs once per remembered controller rather than on every
      // recomposition.
      LaunchedEffect(controller) { navManager.setup(controller, this@MainActivity) }
      Scaffold(modifier = Modifier.fillMaxSize()) { inner ->
        NavHost(
          navController = controller,
          startDestination = SinglePage.Home.route,
          modifier = Modifier.padding(inner)
        ) { addAppNavigationGraph(accountViewModel) }
        // Drawn after the NavHost, so it covers Home until dismissed.
        SplashComponent {
          // Dismiss Splash Screen
          model.handleStart(uri = uri)
        }
      }
    }
  }
}
