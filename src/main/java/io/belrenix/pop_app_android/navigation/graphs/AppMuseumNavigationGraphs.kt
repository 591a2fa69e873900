/*
 * Registers the museum flow's destinations on a navigation graph builder. Each literal route
 * pattern is paired with the argument list of its SinglePage entry, so the placeholder names in
 * braces must match those argument names. Each screen gets its view models from hiltViewModel,
 * scoped to that destination's back stack entry.
 */
package io.belrenix.pop_app_android.navigation.graphs

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import io.belrenix.pop_app_android.details.PoiDetailsScreen
import io.belrenix.pop_app_android.login.LoginScreen
import io.belrenix.pop_app_android.map.MapScreen
import io.belrenix.pop_app_android.museum.home.compose.MuseumHomeScreen
import io.belrenix.pop_app_android.museum.home.compose.MuseumPopMapListScreen
import io.belrenix.pop_app_android.navigation.entities.SinglePage

fun NavGraphBuilder.addAppMuseumNavigationGraph() {
    composable("login/{firebase_uri}", SinglePage.Login.arguments) { LoginScreen(hiltViewModel()) }

    composable("screen_map/{popmap_uid}", SinglePage.MapPage.arguments) { MapScreen(hiltViewModel()) }

    // The two hiltViewModel calls each resolve their type from the matching screen parameter.
    composable("poi_details/{poi_id}/{poi_marker}/{popmap_uid}", SinglePage.PoiDetails.arguments) { PoiDetailsScreen(hiltViewModel(), hiltViewModel()) }

    // This route has no placeholders, so no argument list is passed.
    composable(SinglePage.MuseumHome.route) { MuseumHomeScreen(hiltViewModel()) }

    composable("museum_screen_popmap_list_route/{museum_lang_id}", SinglePage.MuseumPopMapList.arguments) { MuseumPopMapListScreen(hiltViewModel()) }
}
