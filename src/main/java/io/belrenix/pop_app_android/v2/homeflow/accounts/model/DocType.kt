/*
 * Lists the kinds of document a DocInfo can describe.
 */
package io.belrenix.pop_app_android.v2.homeflow.accounts.model

enum class DocType {
    Marketplace,
    TransportMap,
    TravelDocument,
    OperatorInfo,
    TravelDocumentUrl
}
