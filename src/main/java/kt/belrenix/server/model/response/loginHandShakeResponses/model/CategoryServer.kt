/*
 * Describes a category with a mutable Int-keyed name map that defaults to empty.
 */
package kt.belrenix.server.model.response.loginHandShakeResponses.model

data class CategoryServer(
    val id: Int = 0,
    var name: Map<Int, String> = emptyMap(),
    val icon: String? = null
)
