package io.belrenix.pop_app_android.interactors

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache

import arrow.core.Either

import io.belrenix.pop_app_android.common.framework.error.PgError
import io.belrenix.pop_app_android.modeladapters.toDetailsItem
import io.belrenix.pop_app_android.modeladapters.toPopmapDetailsDbModel
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.PopMapsRepository
import io.belrenix.pop_app_android.repositories.PopmapMarketPlaceRepository
import io.belrenix.pop_app_android.repositories.StarpointsRepository
import io.belrenix.pop_app_android.repositories.UsersRepository
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.PopmapDetails
import io.belrenix.sdk.BelrenixSdk

import javax.inject.Inject

import kt.belrenix.common.helpers.AppColorUtils
import kt.belrenix.common.models.DetailsItem

class DetailsInteractor @Inject constructor(
    private val context: Context,
    private val belrenixSdk: BelrenixSdk,
    private val accountRepository: AccountsRepository,
    private val popMapsRepository: PopMapsRepository,
    private val usersRepository: UsersRepository,
    private val starpointsRepository: StarpointsRepository,
    private val popmapMarketPlaceRepository: PopmapMarketPlaceRepository
) {
    /**
     * One cache is shared by every details item this interactor builds, so images survive across
     * calls.
     */
    private val lruCache: LruCache<String, Bitmap> = LruCache(4 * 1024 * 1024)

    suspend fun getPoint(uId: String?, id: Int): Either<PgError, DetailsItem> {
        // If the map cannot be loaded, the error is returned as is and nothing else is looked up.
        val value = when(val either = getMap(uId)) {
            is Either.Right -> either.value
            is Either.Left -> return either.toSafeCall()
        }
        val colorPrimary = AppColorUtils.getPrimaryColor(accountRepository.getBranding(), "#FF6A38")
        // The pair is text first, then link; both are empty strings when there is no marketplace
        // entry.
        val mpTitleLink = getMpTitleLink(value.id, id)
        // Takes the first level that holds a point with this id. The point is then searched again
        // within that level only.
        val level = value.levels?.find { level -> level.points.orEmpty().find { it.id == id } != null }
        val point = level?.points?.find { it.id == id }
        // An unknown point id gives null, which toSafeCall turns into a "Can't find details"
        // error.
        val item = if (point != null && level != null)
            point.toDetailsItem(
                context,
                colorPrimary,
                mpTitleLink.second,
                mpTitleLink.first,
                level.type.contains("outdoor", ignoreCase = true),
                !level.type.contains("outdoor", ignoreCase = true),
                value.slideShowTemplate,
                lruCache)
        else
            null

        return Either.Right(item).toSafeCall()
    }

    suspend fun getHome(uId: String?): Either<PgError, DetailsItem> {
        val value = when(val either = getMap(uId)) {
            is Either.Right -> either.value
            is Either.Left -> return either.toSafeCall()
        }

        val accountPopMap = popMapsRepository.getAccountPopMap(accountRepository.getCurrentAccountId(), value.id)
        val home = accountPopMap.home

        val branding = accountRepository.getBranding()
        return Either.Right(if (home != null)
            home.toDetailsItem(context, value.languageId, AppColorUtils.getHomeMarkerColor(branding, "#58A3FF"), lruCache)
        else
            null).toSafeCall()
    }

    suspend fun getHeader(uId: String?): Either<PgError, DetailsItem> {
        val value = when(val either = getMap(uId)) {
            is Either.Right -> either.value
            is Either.Left -> return either.toSafeCall()
        }

        val header = value.header
        val branding = accountRepository.getBranding()
        return Either.Right(if (header != null)
            header.toDetailsItem(context, AppColorUtils.getSecondaryColor(branding, "#53646D"))
        else
            null).toSafeCall()
    }

    /**
     * The map and uId are not used here. Any exception from the lookup counts as not found and
     * ends as the same NOTICE error.
     */
    suspend fun getUserPoint(uId: String?, id: Int): Either<PgError, DetailsItem> {
        val branding = accountRepository.getBranding()
        val poi = try {
            usersRepository.getUserPoi(id)
        }
        catch (e: Exception) {
            null
        }
        return Either.Right(
            poi?.toDetailsItem(context, AppColorUtils.getSecondaryColor(branding, "#53646D"), lruCache)
        ).toSafeCall()
    }

    suspend fun getStarPoint(uId: String?, id: Int): Either<PgError, DetailsItem> {
        val value = when(val either = getMap(uId)) {
            is Either.Right -> either.value
            is Either.Left -> return either.toSafeCall()
        }

        val branding = accountRepository.getBranding()
        return Either.Right(starpointsRepository.getStarpoint(id)?.toDetailsItem(
            context,
            value.languageId,
            AppColorUtils.getSecondaryColor(branding, "#53646D"),
            lruCache
        )).toSafeCall()
    }

    private fun getMpTitleLink(popMapId: Int, pointId: Int): Pair<String, String> {
        val market = popmapMarketPlaceRepository.getPopMapMarketPlace(popMapId, pointId)
        return (market?.text ?: "") to (market?.link ?: "")
    }

    private suspend fun getMap(uId: String?): Either<PgError, PopmapDetails> {
        return try {
            // A null uId throws here on purpose, so it is reported through the same Left path as a
            // failed fetch.
            if (uId == null) error("Can't be null, uid=$uId")
            val content = belrenixSdk.fetchLocalPopMapDetails(uId).toPopmapDetailsDbModel()
            Either.Right(content)
        }
        catch (e: Exception) {
            // Every exception from the fetch or the conversion becomes a NOTICE IO error instead
            // of escaping.
            Either.Left(PgError(PgError.Severity.NOTICE, PgError.Category.BELRENIX_DETAILS, PgError.Domain.IO, e))
        }
    }
}
