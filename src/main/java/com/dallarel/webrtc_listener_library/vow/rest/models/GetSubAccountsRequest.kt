/*
 * Serializable username and password pair; as a plain class, instances compare by reference, not
 * fields.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
class GetSubAccountsRequest (
  val username: String,
  val password: String,
)
