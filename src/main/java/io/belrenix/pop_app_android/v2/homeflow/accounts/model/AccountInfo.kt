/*
 * Holds one account's operator, login and display color together with the packages it owns.
 */
package io.belrenix.pop_app_android.v2.homeflow.accounts.model

import androidx.annotation.ColorInt

data class AccountInfo(
        val accountId: Int,
        val accountOperatorName: String,
        val accountDate: String,
        val pacckageInfos: List<PacckageInfo>,
        @ColorInt val color: Int,
        val accountLoginName: String? = null
)
