/*
 * Hosts the museum section in Compose: it draws edge to edge with a transparent status bar and
 * sets a themed Scaffold that holds a NavHost. The nav controller is created during composition
 * and then handed to the injected NavManager inside a LaunchedEffect. Only after that does the
 * view model choose the first destination. NavHost starts on the museum home route, so that screen
 * shows until handleStart navigates.
 */
package io.belrenix.pop_app_android.museum

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import kt.belrenix.common.webview.makeStatusBarTransparent
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.museum.kiosk.LockActivity
import io.belrenix.pop_app_android.navigation.entities.NavManager
import io.belrenix.pop_app_android.navigation.entities.SinglePage
import io.belrenix.pop_app_android.navigation.graphs.addAppMuseumNavigationGraph
import javax.inject.Inject

/**
 * Hilt generates Hilt_MuseumActivity as a subclass of LockActivity, so this activity inherits
 * LockActivity's behaviour.
 */
@AndroidEntryPoint(LockActivity::class)
class MuseumActivity: Hilt_MuseumActivity() {
    @Inject
    lateinit var navManager: NavManager
    /**
     * Resolved lazily on first access, which happens inside the LaunchedEffect after onCreate has
     * run.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this).get(MuseumViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, and the Scaffold padding applied to NavHost keeps
        // screens inside the content area.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        makeStatusBarTransparent()

        setContent{
            MainContent()
        }
    }

    @Composable
    private fun MainContent() {
        SyveFenTheme {
            val navController = rememberNavController()
            // Navigation can only be wired up once the controller exists
            LaunchedEffect(navController) {
                navManager.setup(navController, this@MuseumActivity)
                // Must run after setup, because handleStart navigates through navManager and needs
                // the controller already attached.
                viewModel.handleStart()
            }

            Scaffold(
                Modifier
                    .fillMaxSize()
            ) { paddingValues: PaddingValues ->
                NavHost(
                    navController = navController,
                    startDestination = SinglePage.MuseumHome.route,
                    modifier = Modifier.padding(paddingValues),
                ) { addAppMuseumNavigationGraph() }
            }
        }
    }
}
