/*
 * Details request body adding map, language and optional group ids.
 */
package io.belrenix.sdk.server.model.bodyRequest

/**
 * Base arguments are reordered: os goes first, token second.
 */
class DetailsBodyRequest(val pop_map_id: Int, val language_id: Int, val group_id: Int?, token: String,
                         os: String, installId: String,
                         appName: String, appVersion: String)
    : BaseBodyRequest(os, token, appName, installId, appVersion)
