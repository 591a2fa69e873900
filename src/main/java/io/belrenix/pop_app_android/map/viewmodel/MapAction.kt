/*
 * Lists the map screen's actions as a sealed interface, so a `when` over them can cover every
 * case. The dialog actions carry the callbacks to call with the user's input.
 */
package io.belrenix.pop_app_android.map.viewmodel

import kt.belrenix.common.models.AdvertSpotItem

sealed interface MapAction {
  /**
   * The prefill fields and the save callback all default to null, so this dialog can be built
   * empty and without a save handler.
   */
  class ShowUserPoiDialog(
    val preName : String? = null,
    val preDescription : String? = null,
    val save : ((name : String, description: String) -> Unit)? = null,
  ): MapAction

  class ShowDallaRelDialog(
    val start : (rssUrl : String) -> Unit = {},
  ): MapAction

  data object AlarmActivity: MapAction

  data object PositionMeClick: MapAction

  class ShowAdvertSpotDialog(
    val advertSpot: AdvertSpotItem
  ) : MapAction

  class ShowErrorDialog(
    val message : String,
    val retry : () -> Unit = {}
  ) : MapAction

  class ShowSearchNumDialog(
    val search : (searchTerm : String) -> Unit = {},
    val cancel : () -> Unit = {}
  ) : MapAction

  /**
   * This is a data class, so two starts with the same uid and levelId compare equal; the
   * plain-class dialog actions do not.
   */
  data class AutoPlayServiceStart(
    val uid: String,
    val levelId: Int
  ) : MapAction

  data object AutoPlayServiceStop: MapAction

  data object AutoPlayServiceNotification: MapAction


  data class OpenWebView(
      val link : String
  ) : MapAction

}
