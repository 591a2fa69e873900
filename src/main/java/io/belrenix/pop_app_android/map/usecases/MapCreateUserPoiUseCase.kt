/*
 * Turns a coordinate into an unsaved UserPoi whose name and description come from reverse
 * geocoding. The private geocode helper wraps both Geocoder APIs in one suspend call. Because of
 * this, invoke only awaits an Address or null, fills the text fields, and copies the coordinates
 * unchanged. Any other failure is returned as a notice-level PgError.
 */
package io.belrenix.pop_app_android.map.usecases

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import arrow.core.Either
import io.belrenix.pop_app_android.common.framework.error.PgError
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.storage.database.model.UserPoi
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kt.belrenix.common.models.Coords

class MapCreateUserPoiUseCase @Inject constructor(
    val appResourceRepository: AppResourceRepository
) {
    /**
     * Runs on Dispatchers.Default unless the caller passes a different dispatcher.
     */
    suspend operator fun invoke(
        coords: Coords,
        dispatcher: CoroutineDispatcher = Dispatchers.Default
    ): Either<PgError, UserPoi> = withContext(dispatcher) {
        try {
            val context = appResourceRepository.context

            val address = context.geocode(coords)
            val userPoi = UserPoi()
            // A null address, or an address without a street, leaves the name and description as
            // empty strings instead of failing the call.
            userPoi.name = address?.thoroughfare ?: ""
            userPoi.description = address?.getAddressLine(0) ?: ""
            userPoi.lat = coords.lat
            userPoi.lng = coords.lng

            Either.Right(userPoi)
        } catch (e: Exception) {
            Either.Left(PgError(PgError.Severity.NOTICE, PgError.Category.UNKNOWN, PgError.Domain.IO, e))
        }
    }

    // Resolves to the first address found, or null when geocoding fails
    private suspend fun Context.geocode(coordinate: Coords): Address? =
        suspendCancellableCoroutine { continuation ->
            try {
                // From API 33 the listener form is used. Each of its two callbacks resumes the
                // continuation once, with the first address or with null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Geocoder(this@geocode).getFromLocation(coordinate.lat, coordinate.lng, 1, object : Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<Address>) {
                            continuation.resume(addresses.firstOrNull())
                        }

                        override fun onError(errorMessage: String?) {
                            continuation.resume(null)
                        }
                    })
                } else {
                    // Before API 33 only the blocking form is available, so this call blocks the
                    // thread it runs on. A null list also resolves to null.
                    val addresses = Geocoder(this@geocode).getFromLocation(coordinate.lat, coordinate.lng, 1)
                    continuation.resume(addresses?.firstOrNull())
                }
            } catch (e: Exception) {
                // An exception thrown while starting the lookup is turned into a null result. The
                // POI is then still created, with empty text fields.
                continuation.resume(null)
            }
        }
}
