/*
 * Holds one step row's position, title, integer color and two bitmap icons.
 */
package io.belrenix.pop_app_android.v2.mapflow.model

import android.graphics.Bitmap

data class DetailsStepItem(
    val pos: Int,
    val icon: Bitmap,
    val title: String,
    val additionalIcon: Bitmap,
    val color: Int
)
