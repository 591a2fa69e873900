/*
 * Pairs each external document with an icon, a label and a link, all held as Android resource ids.
 */
package io.belrenix.pop_app_android.home.accounts.compose.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.belrenix.pop_app_android.R

/**
 * Fields hold resource ids; the link is a string resource, resolved like the label.
 */
enum class ExternalLink(@DrawableRes val image: Int,
                        @StringRes val text: Int,
                        @StringRes val link: Int) {

    PRIVACY_POLICY(R.drawable.ic_privacy,
            R.string.Label_privacy_policy,
            R.string.AcceptPrivacyLink
    ),
    TERMS_CONDITIONS(R.drawable.ic_t_c,
            R.string.Label_TermsAndConditionsTitle,
            R.string.AcceptTermsLink
    )
}
