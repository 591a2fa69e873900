/*
 * Reads the pop map details for a uid through the SDK on the IO dispatcher, then builds a main
 * Unity config and a quiz config from them. Any exception in these steps becomes a critical
 * PgError, so the caller never sees a throw.
 */
package io.belrenix.pop_app_android.map.usecases

import android.content.Context
import arrow.core.Either
import com.valdalor.integration.unity.adapter.createUnityConfig
import com.valdalor.integration.unity.adapter.createUnityQuizConfig
import io.belrenix.pop_app_android.common.framework.error.PgError
import io.belrenix.sdk.BelrenixSdk
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateUnityConfigUseCase @Inject constructor(
    private val context: Context,
    private val belrenixSdk: BelrenixSdk
) {
    suspend operator fun invoke(uid: String): Either<PgError, Pair<String, String>> = withContext(Dispatchers.IO) {
        try {
            val popmapDetails = belrenixSdk.fetchLocalPopMapDetails(uid)

            val unityConfig = createUnityConfig(context, popmapDetails)
            val unityQuizConfig = createUnityQuizConfig(context, popmapDetails)

            // The first element of the pair is the main config and the second is the quiz config.
            // Callers that read the pair depend on this order.
            Either.Right(unityConfig to unityQuizConfig)
        } catch (e: Exception) {
            Either.Left(PgError(PgError.Severity.CRITICAL, PgError.Category.BELRENIX_DETAILS, PgError.Domain.NETWORK, e))
        }
    }
}
