/*
 * Holds one account's id, operator name, date, package list, color, and whether it is the current
 * account.
 */
package kt.belrenix.common.models

/**
 * The login name and brand logo are optional and default to null when omitted.
 */
data class AccountInfo(
    val accountId: Int,
    val accountOperatorName: String,
    val accountDate: String,
    val pacckageInfos: List<PacckageInfo>,
    val color: Int,
    val isCurrentAccount: Boolean,
    val accountLoginName: String? = null,
    val accountBrandLogo: String? = null
)
