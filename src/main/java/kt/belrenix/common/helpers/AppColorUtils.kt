package kt.belrenix.common.helpers

import android.graphics.Color
import androidx.annotation.ColorInt
import io.belrenix.pop_app_android.storage.database.model.BrandingData
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.PopmapDetailsV60
import kotlin.math.roundToInt

/**
 * The colours of the current operator's branding, as colour ints; a colour the branding lacks, or
 * cannot be read, falls back to the app's own.
 */
object AppColorUtils {
    private const val PRIMARY_COLOR = "#FF6A38"
    private const val SECONDARY_COLOR = "#53646D"
    private const val HOME_MARKER_COLOR = "#58A3FF"

    @ColorInt
    fun getPrimaryColor(branding: BrandingData?, defaultColor: String = PRIMARY_COLOR): Int =
        parse(branding?.headerColor, defaultColor)

    @ColorInt
    fun getSecondaryColor(branding: BrandingData?, defaultColor: String = SECONDARY_COLOR): Int =
        parse(branding?.starPointColor, defaultColor)

    @ColorInt
    fun getHomeMarkerColor(branding: BrandingData?, defaultColor: String = HOME_MARKER_COLOR): Int =
        parse(branding?.homeIconColor, defaultColor)

    /**
     * The colour with its alpha multiplied by factor, e.g. 0.5 makes an opaque colour half
     * transparent.
     */
    @ColorInt
    fun adjustAlpha(@ColorInt color: Int, factor: Float): Int =
        Color.argb((Color.alpha(color) * factor).roundToInt(), Color.red(color), Color.green(color), Color.blue(color))

    /** The colour of a walk of the other version's details (its guides wear it); the app's own when it has none. */
    @ColorInt
    fun getWalkColor(walkId: Int, details: PopmapDetailsV60?): Int =
        parse(details?.walks?.firstOrNull { it.id == walkId }?.color, PRIMARY_COLOR)

    private fun parse(color: String?, fallback: String): Int =
        try {
            Color.parseColor(color ?: fallback)
        } catch (e: IllegalArgumentException) {
            Color.parseColor(fallback)
        }
}
