/*
 * Converts server guide records into app Guide models field by field, one per list element,
 * keeping list order.
 */
package io.belrenix.pop_app_android.modeladapters

import io.belrenix.sdk.server.model.response.guidesInfoResponse.model.GuideServer
import kt.belrenix.common.models.Coords
import kt.belrenix.common.models.Guide

/**
 * A missing name becomes "unknown"; missing coords stay null, but coords with a null lat or lng
 * throw.
 */
fun GuideServer.toGuideAppModel() : Guide =
    Guide(
        this.id,
        this.name ?: "unknown",
        this.coords?.let { Coords(it.lat!!, it.lng!!) },
        this.email,
        this.picture,
        this.description,
        this.walk_id
    )

fun List<GuideServer>.toGuideAppModels() : List<Guide> =
    this.map { it.toGuideAppModel() }
