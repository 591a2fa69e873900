package io.belrenix.sdk.server.model.bodyRequest

/// This class is used to request information about guides
class GuidesInfoBodyRequest(val operator_id: Int, val pop_map_id: Int, val language_id: Int, token: String, appName: String, os: String, installId: String, appVersion: String) : BaseBodyRequest(os, token, appName, installId, appVersion)
