/*
 * Serializable reply with a success flag and a VoxBoxModel list; the property names are its keys.
 */
package com.dallarel.webrtc_listener_library.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
class GetVoxBoxesResponse(val success: Boolean, val vox_boxes: List<VoxBoxModel>)
