/*
 * Pairs a nullable HeaderItem with a list of GroupItem entries.
 */
package io.belrenix.pop_app_android.v2.mapflow.model

data class ListModeContent(
    val header: HeaderItem?,
    val groups: List<GroupItem>,
)
