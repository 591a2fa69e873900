/*
 * Groups one account's pop map list items with its branding logo, color and two boolean flags.
 */
package io.belrenix.pop_app_android.home.homedownload.home.model

import androidx.compose.ui.graphics.Color

data class AccountStatusItem(
    val accountId: Int,
    val popMapListItems: List<PopMapListItem>,
    val brandingLogo: String,
    val brandingColor: Color,
    val isFullLighDownloadOption: Boolean,
    val isSelected: Boolean
)
