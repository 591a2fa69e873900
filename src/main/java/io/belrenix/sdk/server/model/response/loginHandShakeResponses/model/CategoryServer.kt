/*
 * Pairs a numeric id with names keyed by Int and an optional icon.
 */
package io.belrenix.sdk.server.model.response.loginHandShakeResponses.model

data class CategoryServer(val id: Int = 0,
                          var name: Map<Int, String> = emptyMap(),
                          val icon: String? = null)
