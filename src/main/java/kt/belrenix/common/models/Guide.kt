package kt.belrenix.common.models

/**
 * A guide belonging to the walk identified by [walkId].
 */
data class Guide(val id: Int = 0,
                 val name: String,
                 val coords: Coords? = null,
                 val email: String? = null,
                 val picture: String? = null,
                 val description: String? = null,
                 val walkId: Int = 0)
