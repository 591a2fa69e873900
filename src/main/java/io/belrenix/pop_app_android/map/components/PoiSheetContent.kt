package io.belrenix.pop_app_android.map.components

import kt.belrenix.common.models.HeaderItem
import kt.belrenix.common.models.PoiGroup

/**
 * The content used to populate the sheet.
 * */
internal data class PoiSheetContent(
    val header: HeaderItem?,
    val pois: List<PoiGroup>
)
