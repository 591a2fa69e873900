/*
 * Describes a home entry: an id, an optional location, coordinates, an image and texts keyed by
 * Int.
 */
package io.belrenix.sdk.server.model.response.loginHandShakeResponses.model

/**
 * lat and lng have no defaults, so every caller must pass them, even as null.
 */
data class HomeServer(var id: Int,
                      var location: LocationServer? = null,
                      var lat: Double?,
                      var lng: Double?,
                      var image: String? = null,
                      val name: Map<Int, String>? = emptyMap(),
                      val description: Map<Int, String>? = emptyMap())
