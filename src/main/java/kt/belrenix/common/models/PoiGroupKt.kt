/*
 * Turns a PoiGroup's raw name into a display label by exact, case-sensitive matching.
 */
@file:JvmName("PoiGroupKt")

package kt.belrenix.common.models

/**
 * Any name that does not match falls to Unknown, so historical_building gives Historical Building
 * but Park gives Unknown.
 */
fun PoiGroup.toReadable(): String =
    when(this.name) {
        "park" -> "Park"
        "bridge" -> "Bridge"
        "square" -> "Square"
        "monument" -> "Monument"
        "street" -> "Street"
        "historical_building" -> "Historical Building"
        "museum" -> "Museum"
        "church" -> "Church"
        "generic" -> "Generic"
        else -> "Unknown"
    }
