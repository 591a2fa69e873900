package kt.belrenix.common.models

/**
 * A data class used to carry the information about a document belonging
 * to the map named by [popMapName].
 */
data class DocInfo(val name: String, 
                   val docType: DocType,
                   val color: Int,
                   val popMapName: String,
                   val docInfo: String? = null,
                   val icon: Int? = null, 
                   val click: (() -> Unit)? = null)
