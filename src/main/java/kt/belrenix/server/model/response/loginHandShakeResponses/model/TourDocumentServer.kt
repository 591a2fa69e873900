/*
 * Holds a document's name, file and url, each as an Int-keyed map.
 */
package kt.belrenix.server.model.response.loginHandShakeResponses.model

data class TourDocumentServer(
    val name: Map<Int, String>? = mapOf(),
    val file: Map<Int, String>? = mapOf(),
    val url: Map<Int, String>? = mapOf()
)
