package io.belrenix.pop_app_android.map.managers

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kt.belrenix.common.models.Coords
import kt.belrenix.common.models.MapCard
import kt.belrenix.common.models.MarkerEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The map's offline data (tiles, routing data) and "bring me there", as far as this host has them. */
@RunWith(RobolectricTestRunner::class)
class MapManagersTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val tour = listOf(listOf(Coords(44.4105, 8.9262), Coords(44.4091, 8.9281)))

    @Test
    fun offlineTilesAndRoutingDataThatCantBeHadLeaveTheMapWithoutThem() {
        MapBoxLibreResourcesManager.initMapbox(context)
        val bounds = LatLngBounds.Builder().include(LatLng(44.4105, 8.9262)).include(LatLng(44.4091, 8.9281)).build()
        // MapLibre answers on the main thread, as in the app
        val tiles = GlobalScope.async(Dispatchers.IO) { MapBoxLibreResourcesManager(context).download("http://localhost/style.json", listOf(bounds)) }
        while (!tiles.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        assertTrue(runBlocking { tiles.await() }.isEmpty())

        val (file, ready) = runBlocking { GlobusNavigationManager(context).download(tour) }
        assertFalse(ready)
        assertFalse(File(context.filesDir, "globus/$file").exists())
    }

    @Test
    fun aRouteNeedsTheUsersPosition() {
        val navigation = GlobusNavigationManager(context)
        navigation.calculateNavigation(MapCard(uid = "harbour-old-town", id = 1011, type = MarkerEnum.POINT, name = "The pier",
            title = "The pier", color = 0, coords = Coords(44.4091, 8.9262)))
        assertEquals("The route could not be calculated. Your current position is not available.", navigation.navigationStateError.value)
        assertEquals(NavigationState.NONE, navigation.navigationState.value)
    }
}
