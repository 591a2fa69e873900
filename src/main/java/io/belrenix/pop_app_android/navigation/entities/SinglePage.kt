package io.belrenix.pop_app_android.navigation.entities

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import kt.belrenix.common.models.MarkerEnum

/**
 * The screens of both navigation graphs: each one's route, and for a screen with arguments the
 * route filled with them and the arguments its pattern declares.
 */
sealed class SinglePage(val route: String) {

    data object Home : SinglePage("screen_home")
    data object Profile : SinglePage("screen_profile")
    data object ManageMaps : SinglePage("screen_manage_maps")
    data object Documents : SinglePage("screen_documents")
    data object ChangeAccount : SinglePage("screen_change_account")
    data object MuseumHome : SinglePage("museum_screen_home")

    /** The login screen, with the link it was opened from (url-encoded), if any. */
    class Login(firebaseUri: String) : SinglePage("login/$firebaseUri") {
        companion object {
            val arguments: List<NamedNavArgument> = listOf(
                navArgument("firebase_uri") { type = NavType.StringType }
            )
        }
    }

    /** Choosing the language and size of an account's tour to download. */
    class DownloadMap(accountId: Int, popmapId: Int) : SinglePage("screen_download_map/$accountId/$popmapId") {
        companion object {
            val arguments: List<NamedNavArgument> = listOf(
                navArgument("account_id") { type = NavType.IntType },
                navArgument("popmap_id") { type = NavType.IntType }
            )
        }
    }

    /** The map of a downloaded tour. */
    class MapPage(uid: String) : SinglePage("screen_map/$uid") {
        companion object {
            val arguments: List<NamedNavArgument> = listOf(
                navArgument("popmap_uid") { type = NavType.StringType }
            )
        }
    }

    /** The details of one point of a tour's map. */
    class PoiDetails(markerId: Int, markerType: MarkerEnum, mapUid: String) :
        SinglePage("poi_details/$markerId/${markerType.name}/$mapUid") {
        companion object {
            val arguments: List<NamedNavArgument> = listOf(
                navArgument("poi_id") { type = NavType.IntType },
                navArgument("poi_marker") { type = NavType.EnumType(MarkerEnum::class.java) },
                navArgument("popmap_uid") { type = NavType.StringType }
            )
        }
    }

    /** The kiosk's tours in one language. */
    class MuseumPopMapList(languageId: Int) : SinglePage("museum_screen_popmap_list_route/$languageId") {
        companion object {
            val arguments: List<NamedNavArgument> = listOf(
                navArgument("museum_lang_id") { type = NavType.IntType }
            )
        }
    }
}
