/*
 * Pairs an autoplay state with a nullable flag as one value, passing both through unchanged, nulls
 * included.
 */
package io.belrenix.pop_app_android.v2.mapflow

import io.belrenix.pop_app_android.v2.mapflow.viewstates.AutoPlayState

object AutoPlayStreamCombiner: (AutoPlayState?, Boolean?) -> Pair<AutoPlayState?, Boolean?> {
    override fun invoke(state: AutoPlayState?, autoPlayState: Boolean?): Pair<AutoPlayState?, Boolean?> {
        return state to autoPlayState
    }
}
