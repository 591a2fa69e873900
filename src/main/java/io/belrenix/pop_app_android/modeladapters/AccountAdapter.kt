/*
 * Converts login-handshake account records from the server SDK into Account database objects,
 * filling each field and replacing missing server values with fixed defaults. Each AccountServer
 * passes through toAccountDbModel, which sends its branding block to toBrandingDbModel and its
 * advertisement map to toAdvertisementDbModels from the advertisement adapter. The list form
 * applies the same conversion to every element.
 */
package io.belrenix.pop_app_android.modeladapters

import io.belrenix.pop_app_android.storage.database.model.Account
import io.belrenix.pop_app_android.storage.database.model.BrandingData
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.AccountServer
import io.belrenix.sdk.server.model.response.loginHandShakeResponses.model.BrandingDataServer

fun AccountServer.toAccountDbModel(defaultBrandingData: BrandingData): Account {

    val accountServer = this

    val accountDbModel = Account()

    accountDbModel.id = accountServer.id
    accountDbModel.date = accountServer.date
    accountDbModel.operatorName = accountServer.operator_name
    accountDbModel.operatorId = accountServer.operator_id
    // A null group id is stored as -1L, and a null admin code below is stored as -1, so these
    // database fields never hold null; the boolean flags fall back to false the same way.
    accountDbModel.groupId = accountServer.group_id ?: -1L
    // When the server sends no branding, the caller-supplied defaultBrandingData object is stored
    // instead of a converted one.
    accountDbModel.brandingData = accountServer.branding_data?.toBrandingDbModel() ?: defaultBrandingData
    accountDbModel.marketPlaceEnabled = accountServer.market_place_enabled ?: false
    accountDbModel.hashTag = accountServer.hash_tag
    accountDbModel.allowTfModel = accountServer.allow_tf_model ?: false
    accountDbModel.adminCode = accountServer.admin_code ?: -1
    accountDbModel.advertisementList = accountServer.advertisement?.toAdvertisementDbModels()
    accountDbModel.setDownloadOption(accountServer.download_option)

    return accountDbModel
}

fun List<AccountServer>?.toAccountDbModels(defaultBranding: BrandingData): List<Account>? {

    val accountsServers = this

    // A null receiver gives an empty list rather than null, so callers get a non-null value
    // despite the nullable return type.
    return accountsServers?.map {
        it.toAccountDbModel(defaultBranding)
    } ?: listOf()
}

private fun BrandingDataServer.toBrandingDbModel(): BrandingData {

    val brandingDataServer = this

    val brandingDataDbModel = BrandingData()

    brandingDataDbModel.headerColor = brandingDataServer.header
    brandingDataDbModel.headerTextColor = brandingDataServer.header_text
    brandingDataDbModel.headerIconColor = brandingDataServer.header_icon
    brandingDataDbModel.urlLogo = brandingDataServer.logo
    brandingDataDbModel.homeIconColor = brandingDataServer.home_icon
    brandingDataDbModel.starPointColor = brandingDataServer.star_point_icon
    brandingDataDbModel.infoPageEnabled = brandingDataServer.info_page_enabled
    brandingDataDbModel.infoPage = brandingDataServer.info_page
    brandingDataDbModel.sidebartextColor = brandingDataServer.sidebar_text
    brandingDataDbModel.sidebarColor = brandingDataServer.sidebar
    // localLogoPath starts out holding the same server logo value as urlLogo.
    brandingDataDbModel.localLogoPath = brandingDataServer.logo

    return brandingDataDbModel
}
