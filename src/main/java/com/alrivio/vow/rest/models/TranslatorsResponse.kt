/*
 * Serializable response with a success flag and a nullable list of translator models.
 */
package com.alrivio.vow.rest.models

import com.dallarel.webrtc_listener_library.vow.rest.models.TranslatorModel
import kotlinx.serialization.Serializable

@Serializable
class TranslatorsResponse(
    val success: Boolean,
    val translations: List<TranslatorModel>?
)
