/*
 * Serializable response with a success flag and a nullable TranslatorModel list named
 * translations.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
class CreateTranslatorResponse (
    val success: Boolean,
    val translations: List<TranslatorModel>?
)
