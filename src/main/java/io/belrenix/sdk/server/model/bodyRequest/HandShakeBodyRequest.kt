package io.belrenix.sdk.server.model.bodyRequest

/**
 * This class is used to attempt a hand shake with the server
 */

class HandShakeBodyRequest(token: String, os: String, installId: String,
                           appName: String, appVersion: String, val language_id: String, val group_id: Long?)
    : BaseBodyRequest(os, token, appName, installId, appVersion)
