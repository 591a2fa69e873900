/*
 * Holds one account's operator, branding and Int-keyed advertisement map.
 */
package io.belrenix.sdk.server.model.response.loginHandShakeResponses.model

/**
 * id, operator_id and admin_code have no defaults and must be passed; admin_code may still be
 * null, and advertisement alone can be reassigned after construction.
 */
data class AccountServer(

        val id: Int,
        val operator_id: Int,
        val group_id: Long? = null,
        val date: String? = null,
        val operator_name: String? = null,
        val branding_data: BrandingDataServer? = null,
        val market_place_enabled: Boolean? = false,
        val hash_tag: String? = null,
        val allow_tf_model: Boolean? = false,
        val download_option: String? = null,
        var advertisement: Map<Int, AdvertisementServer>? = null,
        val admin_code: Int?

)
