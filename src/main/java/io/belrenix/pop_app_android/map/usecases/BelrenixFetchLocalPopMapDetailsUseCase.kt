/*
 * Fetches the local pop-map details for a uid through the SDK, converts them to the storage model
 * and returns them as an Either. The last successful result stays in memory, so repeated calls for
 * the same uid skip the SDK.
 */
package io.belrenix.pop_app_android.map.usecases

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import io.belrenix.pop_app_android.common.framework.error.PgError
import io.belrenix.pop_app_android.modeladapters.toPopmapDetailsDbModel
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.PopmapDetails
import io.belrenix.sdk.BelrenixSdk
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BelrenixFetchLocalPopMapDetailsUseCase @Inject constructor(
    private val belrenixSdk : BelrenixSdk
) {

    // Kept after the latest successful fetch and reused by later calls for the same uid
    @Volatile
    private var popMapDetails: PopmapDetails? = null

    @Volatile
    private var popMapDetailsUid: String? = null

    /**
     * Runs on the given dispatcher, IO by default. For example, the calls "a", "a" reach the SDK
     * once, while "a", "b", "a" reach it three times.
     */
    suspend operator fun invoke(
        uid: String,
        dispatcher : CoroutineDispatcher = Dispatchers.IO
    ) : Either<PgError, PopmapDetails> = withContext(dispatcher) {
        try {
            // The cache holds the details of the last uid fetched; a different uid fetches again.
            if (popMapDetails == null || popMapDetailsUid != uid) {
                popMapDetails = belrenixSdk
                    .fetchLocalPopMapDetails(uid).toPopmapDetailsDbModel()
                // The uid is set only after the fetch and the conversion have both returned, so a
                // throw leaves the earlier cached pair unchanged.
                popMapDetailsUid = uid
            }
            popMapDetails!!.right()
        } catch (e : Exception) {
            // An exception from the SDK call or the conversion becomes a critical network error on
            // the left side.
            PgError(
                PgError.Severity.CRITICAL,
                PgError.Category.BELRENIX_DETAILS,
                PgError.Domain.NETWORK,
                e
            ).left()
        }
    }


}
