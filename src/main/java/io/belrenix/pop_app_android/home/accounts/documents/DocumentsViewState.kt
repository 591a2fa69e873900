/*
 * Holds the document list that the documents screen maps from its observed state.
 */
package io.belrenix.pop_app_android.home.accounts.documents

import kt.belrenix.common.models.DocInfo

data class DocumentsViewState(
    var docsInfos: List<DocInfo>
)
