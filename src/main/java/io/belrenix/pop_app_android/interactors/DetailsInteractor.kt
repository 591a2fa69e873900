/*
 * Builds the details items a details screen shows (a point, the home, the header, a user point or
 * a star point) from a tour's locally stored details, in two styles. The suspend members read the
 * details through getMap, turn any failure into a PgError, and pass the result through toSafeCall,
 * so a missing item also ends as Either.Left. The members ending in V2, and the walk members,
 * return RxJava Singles that read the details through getMapV2 and report a missing item by
 * throwing, which becomes the Single's error. Decoded bitmaps are shared across calls through
 * lruCache, and walk-step icons through drawablesCache. The timetable and join calls reach the
 * server through olderServerClient.
 */
package io.belrenix.pop_app_android.interactors

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.LruCache

import arrow.core.Either

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.framework.error.PgError
import io.belrenix.pop_app_android.modeladapters.toDetailsStepItem
import io.belrenix.pop_app_android.modeladapters.toDetailsStopTimeItem
import io.belrenix.pop_app_android.modeladapters.toDetailsItem
import io.belrenix.pop_app_android.modeladapters.toPopmapDetailsDbModel
import io.belrenix.pop_app_android.repositories.AccountsRepository
import io.belrenix.pop_app_android.repositories.PopMapsRepository
import io.belrenix.pop_app_android.repositories.PopmapMarketPlaceRepository
import io.belrenix.pop_app_android.repositories.StarpointsRepository
import io.belrenix.pop_app_android.repositories.UsersRepository
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.PopmapDetailsV60
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.PopmapDetails
import io.belrenix.pop_app_android.v2.mapflow.model.DetailsItem as DetailsItemV2
import io.belrenix.pop_app_android.v2.mapflow.model.DetailsStepItem
import io.belrenix.pop_app_android.v2.mapflow.model.DetailsStopTimeItem
import io.belrenix.sdk.BelrenixSdk
import io.reactivex.Single

import javax.inject.Inject

import kt.belrenix.common.helpers.AppColorUtils
import kt.belrenix.common.models.DetailsItem
import kt.belrenix.server.NetworkClient
import kt.belrenix.server.model.bodyRequest.BodyRequestFactory

/**
 * Apart from the two caches and the lazily built client, no state outlives a call.
 */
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
     * The cache is bounded by bytes, not by entries: sizeOf returns each bitmap's byteCount
     * against a 4 * 1024 * 1024 limit. One 512x512 ARGB_8888 bitmap takes 512 * 512 * 4 =
     * 1,048,576 bytes, a quarter of the limit, so adding a fifth such bitmap evicts the least
     * recently used one.
     */
    private val lruCache: LruCache<String, Bitmap> = object : LruCache<String, Bitmap>(4 * 1024 * 1024) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }

    /**
     * If no level holds a point with this id, the item stays null and toSafeCall turns it into
     * Either.Left, just as a failed getMap does.
     */
    suspend fun getPoint(uId: String?, id: Int): Either<PgError, DetailsItem> {
        val value = when(val either = getMap(uId)) {
            is Either.Right -> either.value
            is Either.Left -> return either.toSafeCall()
        }
        val colorPrimary = AppColorUtils.getPrimaryColor(accountRepository.getBranding(), "#FF6A38")
        // Both parts are empty strings when the repository has no marketplace entry for this
        // point.
        val mpTitleLink = getMpTitleLink(value.id, id)
        // orEmpty lets a level whose points list is null count as holding nothing. If ids repeat
        // across levels, the first matching level wins.
        val level = value.levels?.find { level -> level.points.orEmpty().find { it.id == id } != null }
        val point = level?.points?.find { it.id == id }
        val item = if (point != null && level != null)
            // The marketplace link (second) goes before its text (first). The outdoor flag and its
            // negation are passed as two separate arguments.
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

        // Unlike the header and the points, the home comes from the current account's pop map for
        // this tour's id, not from the stored details.
        val accountPopMap = popMapsRepository.getAccountPopMap(accountRepository.getCurrentAccountId(), value.id)
        val home = accountPopMap.home

        val branding = accountRepository.getBranding()
        // A null home becomes Either.Left through toSafeCall.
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

        // The header is read straight from the stored details; a null header becomes Either.Left.
        val header = value.header
        val branding = accountRepository.getBranding()
        return Either.Right(if (header != null)
            header.toDetailsItem(context, AppColorUtils.getSecondaryColor(branding, "#53646D"))
        else
            null).toSafeCall()
    }

    suspend fun getUserPoint(uId: String?, id: Int): Either<PgError, DetailsItem> {
        val branding = accountRepository.getBranding()
        // Any exception from the repository becomes a null poi, so a failed lookup and a missing
        // poi both end as the same Either.Left.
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

    /**
     * The details are loaded here only for their languageId; a missing star point gives
     * Either.Left.
     */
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
        // The pair holds the text first and the link second, and each is empty when there is no
        // marketplace entry.
        return (market?.text ?: "") to (market?.link ?: "")
    }

    private suspend fun getMap(uId: String?): Either<PgError, PopmapDetails> {
        return try {
            // error() throws IllegalStateException, so a null uId takes the same catch path as a
            // failed read.
            if (uId == null) error("Can't be null, uid=$uId")
            val content = belrenixSdk.fetchLocalPopMapDetails(uId).toPopmapDetailsDbModel()
            Either.Right(content)
        }
        catch (e: Exception) {
            // Any Exception, whether from the SDK or from the conversion, becomes a
            // NOTICE-severity Left in the IO domain instead of reaching the caller.
            Either.Left(PgError(PgError.Severity.NOTICE, PgError.Category.BELRENIX_DETAILS, PgError.Domain.IO, e))
        }
    }

    // The other version's members: its details screen's calls, in RxJava, on the tour's
    // details the SDK keeps (read in the older client's v60 form, as its map reads them) and the
    // same repositories; a walk stop's seats and joining a walk are the older server client's
    // calls. Where a coroutine member of the same name takes the same arguments, the other
    // version's is named …V2.

    /** The older server client, built as the other version's NetworkModule builds it. */
    private val olderServerClient by lazy { NetworkClient() }

    /** The walk steps' icons, drawn once. */
    private val drawablesCache = mutableMapOf<String, Drawable>()

    /**
     * fromCallable defers the read until subscription and repeats it for each subscriber; a null
     * result becomes the Single's error.
     */
    private fun getMapV2(uid: String): Single<PopmapDetailsV60> = Single.fromCallable {
        popMapsRepository.getLocalPopmapDetails(uid) ?: throw IllegalStateException("Details can't be null, uid=$uid")
    }

    /**
     * Unlike getPoint, a missing point becomes the Single's error. A missing marketplace entry
     * passes a null link and text rather than empty strings.
     */
    fun getPointV2(uid: String, id: Int): Single<DetailsItemV2> = getMapV2(uid).map { details ->
        val level = details.levels.find { level -> level.points.any { it.id == id } }
            ?: throw IllegalStateException("Can't find point $id in $uid")
        val outdoor = level.type.contains("outdoor", ignoreCase = true)
        val market = popmapMarketPlaceRepository.getPopMapMarketPlace(details.id, id)
        // first cannot throw here, because find already matched a point with this id in this
        // level.
        level.points.first { it.id == id }.toDetailsItem(
            context,
            AppColorUtils.getPrimaryColor(accountRepository.getBranding(), "#FF6A38"),
            market?.link,
            market?.text,
            outdoor,
            !outdoor,
            details.slideShowTemplate
        )
    }

    /**
     * A missing home becomes the Single's error. The home is read from the stored details, not
     * from the account's pop map.
     */
    fun getHomeV2(uid: String): Single<DetailsItemV2> = getMapV2(uid).map { details ->
        details.home?.toDetailsItem(context, details.languageId, AppColorUtils.getHomeMarkerColor(accountRepository.getBranding(), "#58A3FF"))
            ?: throw IllegalStateException("No home in $uid")
    }

    fun getHeaderV2(uid: String): Single<DetailsItemV2> = getMapV2(uid).map { details ->
        details.header?.toDetailsItem(context, AppColorUtils.getSecondaryColor(accountRepository.getBranding(), "#53646D"))
            ?: throw IllegalStateException("No header in $uid")
    }

    fun getStarPointV2(uid: String, id: Int): Single<DetailsItemV2> = getMapV2(uid).map { details ->
        starpointsRepository.getStarpoint(id)
            ?.toDetailsItem(context, details.languageId, AppColorUtils.getSecondaryColor(accountRepository.getBranding(), "#53646D"))
            ?: throw IllegalStateException("Can't find star point $id")
    }

    /**
     * Only the user repository is queried, inside fromCallable, so the tour's details are never
     * read.
     */
    fun getUserPointV2(uid: String, id: Int): Single<DetailsItemV2> = Single.fromCallable {
        usersRepository.getUserPoi(id)?.toDetailsItem(context, AppColorUtils.getSecondaryColor(accountRepository.getBranding(), "#53646D"))
            ?: throw IllegalStateException("Can't find user point $id")
    }

    /** A stop of one of the tour's walks. */
    fun getWalkStop(uid: String, id: Int): Single<DetailsItemV2> = getMapV2(uid).map { details ->
        details.walks.flatMap { it.stops }.find { it.id == id }?.toDetailsItem(context)
            ?: throw IllegalStateException("Can't find walk stop $id in $uid")
    }

    /** The stops, in their order, of the walk that passes the stop. */
    fun getWalkSteps(uid: String, id: Int): Single<List<DetailsStepItem>> = getMapV2(uid).map { details ->
        val walk = details.walks.find { walk -> walk.stops.any { it.id == id } }
            ?: throw IllegalStateException("Can't find walk stop $id in $uid")
        // Sorting by pos gives the walk's order whatever the stored order is. Passing
        // drawablesCache lets each step reuse icons drawn by earlier calls.
        walk.stops.sortedBy { it.pos }.map { it.toDetailsStepItem(context, drawablesCache) }
    }

    /** The times the walk leaves the stop, with the seats left and the one this installation joined. */
    fun getWalkStopTimetable(uid: String, id: Int): Single<List<DetailsStopTimeItem>> = getMapV2(uid).flatMap { details ->
        olderServerClient.tourStopSeatsSingle(
            BodyRequestFactory.tourStopSeats(id, details.languageId, belrenixSdk.fetchInstallationId(), "syvefen")
        ).map { it.stop_times.toDetailsStopTimeItem(it.current_tour != null) }
    }

    /** Joins the walk leaving the stop at that start: the message telling whether a seat was had. */
    fun joinTour(stopId: Int, startId: Int): Single<String> =
        olderServerClient.tourStopJoinSingle(
            BodyRequestFactory.tourStopJoin(stopId, startId, belrenixSdk.fetchInstallationId(), "syvefen")
        ).map {
            // The server's success flag only picks between the two confirmation strings; a failed
            // request reaches the subscriber as the Single's error instead.
            context.getString(if (it.success) R.string.AlertMessage_Confirmation_Tour else R.string.AlertMessage_Confirmation_FailedTour)
        }
}
