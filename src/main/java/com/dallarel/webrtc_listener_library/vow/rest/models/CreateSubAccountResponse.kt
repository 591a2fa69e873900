/*
 * Serializable response carrying a success flag and a nullable list of SubAccountModel entries.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
class CreateSubAccountResponse (
    val success: Boolean,
    val subaccounts: List<SubAccountModel>?
)
