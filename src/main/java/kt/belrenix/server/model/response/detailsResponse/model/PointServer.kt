/*
 * Describes one point by a required id plus an optional type, linked area, number, name,
 * description, coordinates and media references.
 */
package kt.belrenix.server.model.response.detailsResponse.model

/**
 * The picture, audio and icon sizes default to 0 rather than null, while radius, bearing and
 * icon_brandable are non-nullable with defaults of 0, 0.0 and false.
 */
data class PointServer (val id : Int,
                   val type : String? = null,
                   val linked_area_id : Int? = null,
                   val num : Int? = null,
                   val picture : String? = null,
                   val picture_size : Long? = 0,
                   val name : String? = null,
                   val description : String? = null,
                   val audio : String? = null,
                   val audio_size : Long? = 0,
                   val coords : CoordsServer? = null,
                   val icon : String? = null,
                   val icon_size : Long? = 0,
                   val icon_brandable : Boolean = false,
                   val radius : Int = 0,
                   val bearing : Double = 0.0)
