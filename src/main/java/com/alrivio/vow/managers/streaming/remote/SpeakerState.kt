package com.alrivio.vow.managers.streaming.remote

/**
 * Whether the room's speaker is connected, and whether the speaker's microphone is muted.
 */
data class SpeakerState(val online: Boolean, val muted: Boolean)
