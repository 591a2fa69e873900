/*
 * Holds nullable app, install and token fields that other request bodies extend.
 */
package io.belrenix.sdk.server.model.bodyRequest

open class BaseBodyRequest(
    var os_version: String? = null,
    var secret_token: String? = null,
    var app_name: String? = null,
    var installation_id: String? = null,
    var app_version: String? = null
)
