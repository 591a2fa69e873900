/*
 * Closed set of two beacon kinds, named default_ and lipsync.
 */
package io.belrenix.pop_app_android.storage.detailstorage.model.v60

enum class BeaconType {
    default_,
    lipsync
}
