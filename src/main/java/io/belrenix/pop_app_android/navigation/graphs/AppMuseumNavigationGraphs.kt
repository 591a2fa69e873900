package io.belrenix.pop_app_android.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import io.belrenix.pop_app_android.navigation.entities.SinglePage

/**
 * Every route here also appears in addAppNavigationGraph; keep both patterns and argument lists
 * matching.
 */
fun NavGraphBuilder.addAppMuseumNavigationGraph() {
    composable("login/{firebase_uri}", SinglePage.Login.arguments) { LoginScreen() }

    composable("screen_map/{popmap_uid}", SinglePage.MapPage.arguments) { MapScreen() }

    composable("poi_details/{poi_id}/{poi_marker}/{popmap_uid}", SinglePage.PoiDetails.arguments) { PoiDetailsScreen() }

    composable(SinglePage.MuseumHome.route) { MuseumMapScreen() }

    composable("museum_screen_popmap_list_route/{museum_lang_id}", SinglePage.MuseumPopMapList.arguments) { PopMapList() }
}
