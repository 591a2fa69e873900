/*
 * Kinds of marker a map can show, from points to products.
 */
package io.belrenix.pop_app_android.v2.mapflow.model

enum class MarkerEnum {
    POINT, STAR_POINT, LINK_POINT, HOME_POINT, USER_POINT,
    HEADER_POINT, WALK_STOP, GUIDE, CLUSTER, PRODUCT, MARKETPLACE_PRODUCT
}
