/*
 * Maps integer keys to advert strings for one star point; advert may be null.
 */
package io.belrenix.sdk.server.model.response.loginHandShakeResponses.model

class StarPointAdvertServer (
    val id: Int = 0,
    val advert: MutableMap<Int, String>? = null
)
