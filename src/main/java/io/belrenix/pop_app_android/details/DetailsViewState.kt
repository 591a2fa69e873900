package io.belrenix.pop_app_android.details

/**
 * The details screen keeps its content in DetailsViewModel's LiveData (the item and the player),
 * so its view state carries no fields: one stateless instance.
 */
data object DetailsViewState
