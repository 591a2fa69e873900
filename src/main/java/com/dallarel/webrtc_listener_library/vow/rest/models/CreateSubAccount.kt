package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

/**
 * Request model for creating a sub-account.
 * @param username Required username for the sub-account
 * @param password Required password for the sub-account
 * @param name Required name for the sub-account
 */
@Serializable
class CreateSubAccount(
    val username: String,
    val password: String,
    val name: String
)
