/*
 * Defines six popmap states, and declaration order sets the ordinals from EMPTY at 0 to FULL at 5.
 */
package kt.belrenix.common.models

enum class PopMapStatus {
    EMPTY,
    DOWNLOADING,
    NEED_UPDATE,
    LIGHT,
    LIGHT_PLUS,
    FULL
}
