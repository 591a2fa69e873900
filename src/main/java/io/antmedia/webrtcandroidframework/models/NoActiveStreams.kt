/*
 * Pairs a definition string with a command string as one immutable data value.
 */
package io.antmedia.webrtcandroidframework.models

data class NoActiveStreams(
    val definition: String,
    val command: String
)
