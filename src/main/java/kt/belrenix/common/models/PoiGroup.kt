/*
 * Names a set of PoiItem children, with an optional Android Bitmap icon.
 */
package kt.belrenix.common.models

import android.graphics.Bitmap

data class PoiGroup(
    val name: String,
    val childrenItems: List<PoiItem>,
    val icon: Bitmap? = null
)
