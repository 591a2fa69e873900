package com.alrivio.vow.managers.streaming.remote

/**
 * Why the signalling server refused a request.
 */
data class ErrorResponse(val reason: String?)
