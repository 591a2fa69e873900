/*
 * Registers the full app's destinations, including the account screens, on a navigation graph
 * builder. Most screens get a view model per back stack entry through hiltViewModel. The profile,
 * map management, documents and change-account screens instead share the one AccountsViewModel the
 * caller passes in, so state changed on one of them is seen on the others. Routes with
 * placeholders pair a literal pattern with their SinglePage argument list.
 */
package io.belrenix.pop_app_android.navigation.graphs

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import io.belrenix.pop_app_android.details.PoiDetailsScreen
import io.belrenix.pop_app_android.home.accounts.AccountsViewModel
import io.belrenix.pop_app_android.home.accounts.accounts.ChangeAccountScreen
import io.belrenix.pop_app_android.home.accounts.documents.DocumentsScreen
import io.belrenix.pop_app_android.home.accounts.maps.ManageMapsScreen
import io.belrenix.pop_app_android.home.accounts.profile.ProfileScreen
import io.belrenix.pop_app_android.home.homedownload.home.HomeScreen
import io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.HomeLanguageChoiceScreen
import io.belrenix.pop_app_android.login.LoginScreen
import io.belrenix.pop_app_android.map.MapScreen
import io.belrenix.pop_app_android.museum.home.compose.MuseumHomeScreen
import io.belrenix.pop_app_android.museum.home.compose.MuseumPopMapListScreen
import io.belrenix.pop_app_android.navigation.entities.SinglePage

fun NavGraphBuilder.addAppNavigationGraph(accountsViewModel: AccountsViewModel) {
    // The login, map, POI details and museum patterns are the same as in the museum graph, so a
    // change to one should be made in both.
    composable("login/{firebase_uri}", SinglePage.Login.arguments) { LoginScreen(hiltViewModel()) }
    composable(SinglePage.Home.route) { HomeScreen(hiltViewModel()) }

    // The navigating caller must fill in both account_id and popmap_id.
    composable("screen_download_map/{account_id}/{popmap_id}", SinglePage.DownloadMap.arguments) { HomeLanguageChoiceScreen(hiltViewModel()) }

    composable(SinglePage.Profile.route) { ProfileScreen(accountsViewModel) }

    composable("screen_map/{popmap_uid}", SinglePage.MapPage.arguments) { MapScreen(hiltViewModel()) }

    composable("poi_details/{poi_id}/{poi_marker}/{popmap_uid}", SinglePage.PoiDetails.arguments) { PoiDetailsScreen(hiltViewModel(), hiltViewModel()) }

    composable(SinglePage.ManageMaps.route) { ManageMapsScreen(accountsViewModel) }

    composable(SinglePage.Documents.route) { DocumentsScreen(accountsViewModel) }

    composable(SinglePage.ChangeAccount.route) { ChangeAccountScreen(accountsViewModel) }

    composable(SinglePage.MuseumHome.route) { MuseumHomeScreen(hiltViewModel()) }

    composable("museum_screen_popmap_list_route/{museum_lang_id}", SinglePage.MuseumPopMapList.arguments) { MuseumPopMapListScreen(hiltViewModel()) }
}
