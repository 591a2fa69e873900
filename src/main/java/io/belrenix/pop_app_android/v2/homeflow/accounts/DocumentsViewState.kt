/*
 * Holds the document list that DocumentsFragment shows after each load.
 */
package io.belrenix.pop_app_android.v2.homeflow.accounts

import io.belrenix.pop_app_android.v2.homeflow.accounts.model.DocInfo

data class DocumentsViewState(var docsInfos: List<DocInfo>)
