/*
 * Narrows a result whose value may be null into one that holds either a non-null details item or a
 * PgError.
 */
@file:JvmName("DetailsInteractorKt")

package io.belrenix.pop_app_android.interactors

import arrow.core.Either

import io.belrenix.pop_app_android.common.framework.error.PgError

import kt.belrenix.common.models.DetailsItem

/** Turns a successful result without a details item into an error. */
internal fun Either<PgError, DetailsItem?>.toSafeCall(): Either<PgError, DetailsItem> {
    // A Left is returned unchanged; it already fits the result type, since only the right side
    // differs.
    val value = when(this) {
        is Either.Right -> this.value
        is Either.Left -> return this
    }

    // A Right holding null becomes a NOTICE-severity BELRENIX_DETAILS error in the IO domain, the
    // same classification getMap uses for read failures.
    if (value == null) {
        return Either.Left(
            PgError(PgError.Severity.NOTICE, PgError.Category.BELRENIX_DETAILS, PgError.Domain.IO,
                IllegalStateException("Can't find details "))
        )
    }

    return Either.Right(value)
}
