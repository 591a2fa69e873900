/*
 * Carries optional branding strings and an info-page switch; every field has a default, so a
 * record with missing values still constructs, with the info page off.
 */
package kt.belrenix.server.model.response.loginHandShakeResponses.model

data class BrandingDataServer(
    val header: String? = null,
    val header_icon: String? = null,
    val header_text: String? = null,
    val sidebar: String? = null,
    val sidebar_text: String? = null,
    val logo: String? = null,
    val home_icon: String? = null,
    val star_point_icon: String? = null,
    val info_page_enabled: Boolean = false,
    val info_page: String? = null,
    val localLogoPath: String? = null
)
