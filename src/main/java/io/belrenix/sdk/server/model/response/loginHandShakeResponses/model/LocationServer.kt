/*
 * Holds a location's required id and name and an optional title.
 */
package io.belrenix.sdk.server.model.response.loginHandShakeResponses.model

data class LocationServer(val id: Int,
                          val name: String,
                          val title: String? = null)
