package kt.belrenix.common.utils

import android.view.View

/**
 * A view pinned on an indoor map's picture at lat (its y) and lng (its x).
 */
class IndoorAnnotation {
    var view: View? = null
    var lat: Double = 0.0
        private set
    var lng: Double = 0.0
        private set
    var type: Type = Type.POINT

    fun setCoords(lat: Double, lng: Double) {
        this.lat = lat
        this.lng = lng
    }

    enum class Type { POINT, LINK }
}
