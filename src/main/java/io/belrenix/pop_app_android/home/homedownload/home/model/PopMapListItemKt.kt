/*
 * Maps a stored PopMap, a language and a status into a PopMapListItem, turning nullable fields
 * into display strings and starting progress at zero.
 */
@file:JvmName("PopMapListItemKt")

package io.belrenix.pop_app_android.home.homedownload.home.model

import android.content.Context
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.storage.database.model.PopMap
import kt.belrenix.common.models.PopMapStatus

/**
 * Throws NullPointerException when uid, or the title or location for languageId, is null; a null
 * rating becomes the Label_NA string, a null cover URL an empty string.
 */
fun createListItem(context: Context, popMap: PopMap, languageId: Int, status: PopMapStatus) = PopMapListItem(
    id = popMap.id,
    uid = popMap.uid!!,
    languageId = languageId,
    accountId = popMap.accountId,
    pointsCount = popMap.pointsCount,
    popMapName = popMap.getPopMapTitle(languageId)!!,
    popMapLocation = popMap.getLocationName(languageId)!!,
    ratingScore = popMap.ratingScore?.toString() ?: context.getString(R.string.Label_NA),
    coverPicture = popMap.coverPictureUrl ?: "",
    popmapStateProgress = 0,
    popmapState = status
)

/**
 * Same mapping, but the uid comes from otherUid, so a null popMap.uid does not throw here.
 */
fun createListItemMuseum(context: Context, otherUid: String, popMap: PopMap, languageId: Int, status: PopMapStatus) = PopMapListItem(
    id = popMap.id,
    uid = otherUid,
    languageId = languageId,
    accountId = popMap.accountId,
    pointsCount = popMap.pointsCount,
    popMapName = popMap.getPopMapTitle(languageId)!!,
    popMapLocation = popMap.getLocationName(languageId)!!,
    ratingScore = popMap.ratingScore?.toString() ?: context.getString(R.string.Label_NA),
    coverPicture = popMap.coverPictureUrl ?: "",
    popmapStateProgress = 0,
    popmapState = status
)
