/*
 * Bottom sheet kinds, each paired with a fixed integer code in num.
 */
package io.belrenix.pop_app_android.map.components

enum class BottomSheetType (val num: Int) {
    POI_GROUP(1),
    LEVELS(2),
    NONE(3),
    CHOOSE_MAP_LEVEL(4)
}
