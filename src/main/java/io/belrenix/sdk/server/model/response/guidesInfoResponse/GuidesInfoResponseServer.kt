/*
 * Wraps a list of guides, empty by default rather than null, in a BaseServerResponseServer
 * subtype.
 */
package io.belrenix.sdk.server.model.response.guidesInfoResponse

import io.belrenix.sdk.server.model.response.BaseServerResponseServer
import io.belrenix.sdk.server.model.response.guidesInfoResponse.model.GuideServer

data class GuidesInfoResponseServer(val guides: List<GuideServer> = listOf()) : BaseServerResponseServer()
