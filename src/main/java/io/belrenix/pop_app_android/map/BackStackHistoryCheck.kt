/*
 * Returns true only when the back history list holds at least two entries.
 */
package io.belrenix.pop_app_android.map

internal object BackStackHistoryCheck : (List<BackHistoryManager.BackHistory>) -> Boolean {
  override fun invoke(history: List<BackHistoryManager.BackHistory>): Boolean =
    history.size > 1
}
