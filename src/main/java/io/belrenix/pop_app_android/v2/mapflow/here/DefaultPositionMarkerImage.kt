/*
 * Creates a new HERE Image from the marker_me drawable on each call, so no instance is shared.
 */
package io.belrenix.pop_app_android.v2.mapflow.here

import com.here.android.mpa.common.Image
import io.belrenix.pop_app_android.R
import kotlin.jvm.functions.Function0

internal object DefaultPositionMarkerImage : Function0<Image> {
    override fun invoke() = Image().apply { setImageResource(R.drawable.marker_me)}
}
