/*
 * Finds the advert spot whose radius the user is currently inside and turns it into an
 * AdvertSpotItem that is reported only once. invoke loads the account's spots for the pop map and
 * keeps the nearest one. It then resolves the star point of that spot's last advert into a map
 * card. Finally it records the item in prevAdvertSpotItems, so an equal item is refused for the
 * rest of this instance's life. Every miss or repeat is thrown and returned as a notice-level
 * PgError, so a Left is the usual result when there is nothing to show.
 */
package io.belrenix.pop_app_android.map.usecases

import arrow.core.Either
import io.belrenix.pop_app_android.common.framework.error.PgError
import io.belrenix.pop_app_android.map.distanceFromCrdToCrd
import io.belrenix.pop_app_android.modeladapters.getSoundDownloadableDestinationPath
import io.belrenix.pop_app_android.modeladapters.toMapCard
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.repositories.StarpointsRepository
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.PopmapDetails
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kt.belrenix.common.helpers.AppColorUtils
import kt.belrenix.common.models.AdvertSpotItem
import kt.belrenix.common.models.Coords

class MapFindAdvertSpotUseCase @Inject constructor(
    private val accountsRepository: AccountsRepository,
    private val starpointsRepository: StarpointsRepository,
    appResourceRepository: AppResourceRepository,
) {
    private val context = appResourceRepository.context

    suspend operator fun invoke(
        popMapDetails: PopmapDetails,
        coords: Coords,
        dispatcher: CoroutineDispatcher = Dispatchers.Default
    ): Either<PgError, AdvertSpotItem> = withContext(dispatcher) {
        try {
            val accountId = accountsRepository.getCurrentAccountId()
            val textColor = AppColorUtils.getSecondaryColor(accountsRepository.getBranding(), "#53646D")
            val advertSpots = starpointsRepository.getAdvertSpots(accountId, popMapDetails.id)
            // An empty list gives null here, which falls through to the throw below.
            val minAdvertSpot = advertSpots.minByOrNull { distanceFromCrdToCrd(coords, Coords(it.lat, it.lng)) }
            // Only the nearest spot counts, and only while inside its activation radius
            val nearestAdvertSpot = minAdvertSpot?.takeIf {
                // The comparison is strict, so a spot is rejected when the distance exactly equals
                // its radius. For example, a radius of 50 and a distance of 50 ends in the
                // exception.
                distanceFromCrdToCrd(coords, Coords(it.lat, it.lng)) < it.radius
            } ?: throw IllegalStateException("Can't find min advertspot")
            // Only the last advert is used. An empty list makes last() throw, and the catch below
            // handles it. A null list, or a null id, passes -1 to getStarpoint instead.
            val starPointAdvert = nearestAdvertSpot.starPointAdverts?.last()
            val starPoint = starpointsRepository.getStarpoint(starPointAdvert?.starPointId ?: -1)
                ?: throw IllegalStateException("Can't find starpoint by advertspot starPointId")
            val mapCard = starPoint.toMapCard(
                context = context,
                color = textColor,
                uid = popMapDetails.uid,
                langId = popMapDetails.languageId
            )
            val item = AdvertSpotItem(
                id = nearestAdvertSpot.id,
                coords = Coords(nearestAdvertSpot.lat, nearestAdvertSpot.lng),
                ringtonePath = nearestAdvertSpot.getSoundDownloadableDestinationPath(context),
                spCard = mapCard
            )
            // contains relies on AdvertSpotItem's equals. A later call therefore returns the same
            // spot again only if the built item differs from every item stored so far.
            if (prevAdvertSpotItems.contains(item)) {
                throw IllegalStateException("The advert spot ${item.id} was already shown")
            } else {
                prevAdvertSpotItems.add(item)
                Either.Right(item)
            }
        } catch (e: Exception) {
            // Every exception above, including a missing spot, a missing star point or a repeat,
            // is returned as this single error kind.
            Either.Left(PgError(PgError.Severity.NOTICE, PgError.Category.BELRENIX_ACCOUNT, PgError.Domain.INCONSISTENT_STATE, e))
        }
    }

    /**
     * This list is created at construction like any property, even though it is declared after
     * invoke. It only grows, since nothing in this class removes items from it.
     */
    private val prevAdvertSpotItems = mutableListOf<AdvertSpotItem>()
}
