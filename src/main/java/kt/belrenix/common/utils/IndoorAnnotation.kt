package kt.belrenix.common.utils

import android.view.View

/**
 * A pin on an indoor plan: its view, placed at lat/lng in the plan's own coordinates, and whether
 * it is a point or a link to another level.
 */
class IndoorAnnotation {
    enum class Type { POINT, LINK }

    var view: View? = null
    var type: Type = Type.POINT
    var lat: Double = 0.0
        private set
    var lng: Double = 0.0
        private set

    fun setCoords(lat: Double, lng: Double) {
        this.lat = lat
        this.lng = lng
    }
}
