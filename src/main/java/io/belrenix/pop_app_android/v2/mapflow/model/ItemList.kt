/*
 * Describes one entry by uid, numeric id, MarkerEnum type and names; icon is nullable and showIcon
 * defaults false.
 */
package io.belrenix.pop_app_android.v2.mapflow.model

import android.graphics.Bitmap

data class ItemList(
    val uid: String,
    val id: Int,
    val type: MarkerEnum,
    val title: String,
    val name: String,
    val groupName: String,

    val icon: Bitmap? = null,
    val showIcon: Boolean = false


)
