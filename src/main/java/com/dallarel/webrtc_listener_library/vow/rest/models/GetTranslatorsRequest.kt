/*
 * Same two serializable credential fields; being non-data, it has no generated equals, copy or
 * toString.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
class GetTranslatorsRequest (
  val username: String,
  val password: String,
)
