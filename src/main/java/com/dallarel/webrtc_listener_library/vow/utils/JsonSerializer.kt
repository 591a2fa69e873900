package com.dallarel.webrtc_listener_library.vow.utils

import kotlinx.serialization.json.Json

/**
 * The JSON of the data-channel messages and the REST calls. Keys a class does not know are skipped;
 * defaults are not written unless a property is @Required.
 */
@JvmField
val jsonSerializer: Json = Json { ignoreUnknownKeys = true }

fun getJsonSerializer(): Json = jsonSerializer
