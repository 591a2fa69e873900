/*
 * Helpers for drawing and touching an indoor map: loading a floor image, picking the current
 * level's drawable markers, turning marker coordinates into screen pixels, and finding which
 * marker a tap hit. calculatePositionForPOI returns a marker's top-left pixel, and
 * getMarkerFromUserTap tests taps against such corners held in IndoorMarker. The Bluetooth helper
 * asks for a runtime permission only on newer Android releases.
 */
package io.belrenix.pop_app_android.map.indoor

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import io.belrenix.pop_app_android.map.viewstates.MapState
import java.io.File
import kt.belrenix.common.helpers.Utility
import kt.belrenix.common.models.MapMarker
import kt.belrenix.common.models.MarkerEnum
import timber.log.Timber
import kotlin.math.max
import kotlin.math.roundToInt

private const val TAG = "indoor"

internal fun getBitmapImage(path: String): Bitmap? {
    // A missing file yields null before any decoding; a failed decode also yields null.
    if (!File(path).exists()) return null
    return BitmapFactory.Options().run {
        // This pass only fills the bounds in the options and returns no bitmap; the second pass
        // returns the decoded image.
        inJustDecodeBounds = true
        BitmapFactory.decodeFile(path,this)
        inJustDecodeBounds = false
        BitmapFactory.decodeFile(path,this)
    }
}

/**
 * Gives null when the state or list is null or levelPosition is out of range; otherwise keeps only
 * POINT and LINK_POINT markers that have coordinates.
 */
internal fun getIndoorMarkers(mapState: MapState?) =
    mapState?.markerList?.getOrNull(mapState.levelPosition)
        ?.filter { it.coords != null && (it.type == MarkerEnum.POINT || it.type == MarkerEnum.LINK_POINT) }

internal fun calculatePositionForPOI(
    image: Bitmap,
    mapMarker: MapMarker,
    containerConstraints: Constraints,
    markerDimensionInDp: Float,
    density: Density
): Pair<Int, Int> {


    // The image is treated as drawn at a quarter of its pixel size.
    val realOnScreenImageWidth = image.width / 4
    val realOnScreenImageHeight = image.height / 4

    // Missing coordinates become 0.
    val rawLatLng = (mapMarker.coords?.lat ?: 0.0).roundToInt() to (mapMarker.coords?.lng ?: 0.0).roundToInt()   //(y, x)
    val screen = max(containerConstraints.minWidth, containerConstraints.maxWidth) to max(containerConstraints.minHeight, containerConstraints.maxHeight)
    val transformedLatLng =
        if (realOnScreenImageWidth != screen.first) {
            // Integer math; e.g. a 4000x2000 image (1000x500) on a 2000x1000 screen maps (250,
            // 100) to (500, 200).
            val transformedY = rawLatLng.first * screen.first / realOnScreenImageWidth
            val transformedX = rawLatLng.second * screen.second / realOnScreenImageHeight
            transformedY to transformedX
        } else {
            rawLatLng.first to rawLatLng.second
        }



    // For example, 24dp at density 2 is 48px, giving a radius of 24, so (500, 200) becomes (476,
    // 176).
    val markerRadius = (density.run { markerDimensionInDp.dp.toPx() } / 2).roundToInt()

    return transformedLatLng.first - markerRadius to transformedLatLng.second - markerRadius

}

fun getMarkerFromUserTap(
    levelMarkers: Set<IndoorMarker>?,
    tapCoords: Pair<Int, Int>,
    redCircleRadius: Int
): MapMarker? {
    if (levelMarkers.isNullOrEmpty()){
        Timber.tag(TAG).d("levelMarkers.isNullOrEmpty $levelMarkers")
        return null
    }

    val userTapX = tapCoords.first
    val userTapY = tapCoords.second
    // The hit area is a square reaching half of redCircleRadius each way, edges included, around
    // the point, which lies that far inside the marker's corner. When markers overlap, the first
    // in set order wins.
    val radius = redCircleRadius / 2
    for (indoorMarker in levelMarkers) {
        val coordsX = indoorMarker.x + radius
        val coordsY = indoorMarker.y + radius
        val isXMarginMatched = (coordsX - radius) <= userTapX && userTapX <= (coordsX + radius)
        val isYMarginMatched = (coordsY - radius) <= userTapY && userTapY <= (coordsY + radius)
        if (isXMarginMatched && isYMarginMatched) {
            return indoorMarker.marker
        }
    }
    return null
}

internal fun checkAndAskBlueToothPermission(
    context: Context,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
){
    // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S) on.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return

    if (Utility.needsPermissionFor(context, Manifest.permission.BLUETOOTH_CONNECT)){
        permissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
    }
}
