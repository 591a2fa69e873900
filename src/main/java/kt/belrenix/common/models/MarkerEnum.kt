/*
 * Lists nine marker kinds, which PoiItem uses as its type.
 */
package kt.belrenix.common.models

enum class MarkerEnum {
    POINT,
    STAR_POINT,
    LINK_POINT,
    HOME_POINT,
    USER_POINT,
    HEADER_POINT,
    CLUSTER,
    PRODUCT,
    GUIDE
}
