/*
 * Pairs an id and Int-keyed names with a required map_sdk string.
 */
package kt.belrenix.server.model.response.loginHandShakeResponses.model

class PopMapLocationServer(val id: Int = 0,
                           val name: Map<Int, String> = emptyMap(),
                           val map_sdk: String)
