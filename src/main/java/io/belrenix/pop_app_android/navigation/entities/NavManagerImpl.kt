package io.belrenix.pop_app_android.navigation.entities

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import javax.inject.Inject

class NavManagerImpl @Inject constructor()
    : NavManager {

    /**
     * Null until setup; every navigation call is skipped while null, and navigateUp then cannot
     * finish the activity.
     */
    private var navController: NavController? = null

    private var activity: Activity? = null

    override fun setup(navController: NavController, activity: Activity) {
        this.navController = navController
        this.activity = activity
    }

    override fun isOnStack(route: String): Boolean {
        // Compares only the top entry, so a route deeper in the back stack gives false.
        return navController?.currentBackStackEntry?.destination?.route == route
    }

    override fun navigate(route: String) {
        navController?.navigate(route)
    }

    override fun navigateUp() {
        // Nothing left to go back to in the graph: close the activity
        if (navController?.navigateUp() == false) {
            activity?.finish()
        }
    }

    override fun navigateUpTo(route: String) {
        // inclusive = true pops the named route itself too, leaving the entry beneath it on top.
        navController?.popBackStack(route, inclusive = true)
    }

    override fun navigateAndClearStackUpTo(
        navigationRoute: String,
        upToRoute: String,
        inclusive: Boolean
    ) {
        navController?.navigate(navigationRoute) {
            popUpTo(upToRoute) {
                // With the interface default of true, upToRoute itself is removed as well.
                this.inclusive = inclusive
            }
        }
    }

    override fun navigateAndClearStack(route: String) {
        navController?.navigate(route) {
            // Inclusive pop removes the start destination too, so route ends up as the only entry.
            popUpTo(navController?.graph?.findStartDestination()?.id!!) {
                this.inclusive = true
            }
        }
    }

    override fun navigateToTabPage(route: String) {
        navController?.navigate(route) {
            // Pop up to the start destination of the graph to
            // avoid building up a large stack of destinations
            // on the back stack as users select items
            popUpTo(navController?.graph?.findStartDestination()?.id!!) {
                saveState = true
            }
            // Avoid multiple copies of the same destination when
            // re-selecting the same item
            launchSingleTop = true
            // Restore state when re-selecting a previously selected item
            restoreState = true
        }
    }
}
