package kt.belrenix.common.models

/**
 * The type component backing a [DocInfo] object.
 */
enum class DocType {
    /**
     * Declaration order fixes each constant's ordinal and the order of values().
     */
    Marketplace,
    TransportMap,
    TravelDocument,
    OperatorInfo,
    TravelDocumentUrl
}
