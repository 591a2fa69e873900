/*
 * kotlinx.serialization model pairing a popMapId with a list of language strings.
 */
package com.dallarel.webrtc_listener_library.vow.rest.wavemodels

import kotlinx.serialization.Serializable

@Serializable
data class PopMapAudioLightResponse(val popMapId: Int,
                                    val langauges:List<String>)
