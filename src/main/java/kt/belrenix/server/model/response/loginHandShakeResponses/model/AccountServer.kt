/*
 * Describes one account as carried by the login and handshake responses.
 */
package kt.belrenix.server.model.response.loginHandShakeResponses.model

/**
 * id, group_id, operator_id and the nullable admin_code have no defaults, so they must be
 * supplied; advertisement stays mutable after construction.
 */
data class AccountServer(

    val id: Int,
    val group_id: Long,
    val date: String? = null,
    val operator_name: String? = null,
    val operator_id: Int,
    val branding_data: BrandingDataServer? =null,
    val market_place_enabled: Boolean? = false,
    val hash_tag: String? = null,
    val allow_tf_model: Boolean? = false,
    val download_option: String? = null,
    var advertisement: Map<Int, AdvertisementServer>? = mapOf(),
    val admin_code: Int?

)
