/*
 * A plain class, not a data class, so instances compare by identity, and its two optional strings
 * default to null.
 */
package kt.belrenix.common.models

class PacckageInfo(
    val popmapId: Int,
    val popmapState: PopMapStatus,
    val popmapName: String,
    val packageSize: Long,
    val popmapBgString: String? = null,
    val locationTitle: String? = null
)
