/*
 * Declares the navigation operations screens call. Call setup first, because the shown
 * implementation does nothing until it has a controller and activity.
 */
package io.belrenix.pop_app_android.navigation.entities

import android.app.Activity
import androidx.navigation.NavController

interface NavManager {
    fun setup(navController: NavController, activity: Activity)
    fun isOnStack(route: String): Boolean
    fun navigate(route: String)
    fun navigateUp()
    fun navigateUpTo(route: String)
    /**
     * inclusive defaults to true, so the upToRoute entry is popped as well.
     */
    fun navigateAndClearStackUpTo(navigationRoute: String, upToRoute: String, inclusive: Boolean = true)
    fun navigateAndClearStack(route: String)
    fun navigateToTabPage(route: String)
}
