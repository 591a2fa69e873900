/*
 * kotlinx.serialization model pairing a popMapId with a list of AudiosByLanguage entries.
 */
package com.dallarel.webrtc_listener_library.vow.rest.wavemodels

import kotlinx.serialization.Serializable

@Serializable
data class PopMapAudioResponse(val popMapId: Int,
                               val languages:List<AudiosByLanguage>
)
