/*
 * Holds what the language-choice screen shows: progress, download permission, full and light
 * sizes, and the offered option.
 */
package io.belrenix.pop_app_android.v2.homeflow.home.homelanguagepackage

import io.belrenix.pop_app_android.storage.database.model.Account

data class HomeLanguangeChoiceViewState(
    var showProgress: Boolean = false,
    var allowToDownload: Boolean = false,
    var fullSize: Long = 0,
    var lightSize: Long = 0,
    var downLoadOption: Account.DownloadOption = Account.DownloadOption.FULL_LIGHT
)
