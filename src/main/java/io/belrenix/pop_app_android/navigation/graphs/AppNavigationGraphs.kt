package io.belrenix.pop_app_android.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import io.belrenix.pop_app_android.home.accounts.AccountsViewModel
import io.belrenix.pop_app_android.home.accounts.accounts.ChangeAccountScreen
import io.belrenix.pop_app_android.home.accounts.documents.DocumentsScreen
import io.belrenix.pop_app_android.home.accounts.profile.ProfileScreen
import io.belrenix.pop_app_android.navigation.entities.SinglePage

/**
 * A single accountsViewModel instance is shared by Profile, Documents and ChangeAccount.
 */
fun NavGraphBuilder.addAppNavigationGraph(accountsViewModel: AccountsViewModel) {
    composable("login/{firebase_uri}", SinglePage.Login.arguments) { LoginScreen() }
    composable(SinglePage.Home.route) { HomeScreen() }

    // Brace placeholders must match the argument names in SinglePage.DownloadMap.arguments.
    composable("screen_download_map/{account_id}/{popmap_id}", SinglePage.DownloadMap.arguments) { DownloadMapScreen() }

    composable(SinglePage.Profile.route) { ProfileScreen(accountsViewModel) }

    composable("screen_map/{popmap_uid}", SinglePage.MapPage.arguments) { MapScreen() }

    // Routes passed to navigate must supply all three path segments in this order.
    composable("poi_details/{poi_id}/{poi_marker}/{popmap_uid}", SinglePage.PoiDetails.arguments) { PoiDetailsScreen() }

    composable(SinglePage.ManageMaps.route) { ManageMapsScreen() }

    composable(SinglePage.Documents.route) { DocumentsScreen(accountsViewModel) }

    composable(SinglePage.ChangeAccount.route) { ChangeAccountScreen(accountsViewModel) }

    composable(SinglePage.MuseumHome.route) { MuseumMapScreen() }

    composable("museum_screen_popmap_list_route/{museum_lang_id}", SinglePage.MuseumPopMapList.arguments) { PopMapList() }
}
