/*
 * Gson target for JSON error bodies; any field may be absent.
 */
package io.belrenix.sdk.server

data class ErrorMessage(val message: String? = null,
                        val errors: List<String>? = null,
                        val error: String? = null)
