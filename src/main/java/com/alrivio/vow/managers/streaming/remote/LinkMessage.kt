package com.alrivio.vow.managers.streaming.remote

/**
 * A file the presenter shares: where to fetch it and its name.
 */
data class LinkMessage(val url: String, val fileName: String)
