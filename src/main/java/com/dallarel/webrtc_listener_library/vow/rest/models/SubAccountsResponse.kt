/*
 * Wraps a success flag and a sub-account list, which may be null rather than empty.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
internal class SubAccountsResponse(
    val success:Boolean,
    val subaccounts: List<SubAccountModel>?
)
