/*
 * Holds an optional header, a list of groups and an optional expanded level id.
 */
package io.belrenix.pop_app_android.v2.mapflow.viewstates

import io.belrenix.pop_app_android.v2.mapflow.model.GroupItem
import io.belrenix.pop_app_android.v2.mapflow.model.HeaderItem

/**
 * Fields are var, so they can be reassigned after creation.
 */
data class MapListState(
    var headerItem: HeaderItem?,
    var groupsList: List<GroupItem>,
    var expandLevelId:Int? = null
)
