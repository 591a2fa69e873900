/*
 * A pop map location; map_sdk has no default, so it must always be passed.
 */
package io.belrenix.sdk.server.model.response.loginHandShakeResponses.model

class PopMapLocationServer(
    val id: Int = 0,
    val name: Map<Int, String> = emptyMap(),
    val map_sdk: String
)
