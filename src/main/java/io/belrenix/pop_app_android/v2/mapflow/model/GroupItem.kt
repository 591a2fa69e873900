/*
 * Groups ItemList children under an id and name, with an optional bitmap icon.
 */
package io.belrenix.pop_app_android.v2.mapflow.model

import android.graphics.Bitmap

data class GroupItem(
    val groupId: Int,
    val name: String,
    val childrenItems: List<ItemList>,
    val icon: Bitmap? = null
)
