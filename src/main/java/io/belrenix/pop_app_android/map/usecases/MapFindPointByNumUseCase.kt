/*
 * Finds the point of a map whose number equals the given string read as an integer, searching the
 * points of every level on the given dispatcher. The point is returned as Right, and any failure
 * is returned as Left.
 */
package io.belrenix.pop_app_android.map.usecases

import arrow.core.Either
import io.belrenix.pop_app_android.common.framework.error.PgError
import io.belrenix.pop_app_android.repositories.AppResourceRepository
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Point
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.PopmapDetails
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MapFindPointByNumUseCase @Inject constructor(
    val appResourceRepository: AppResourceRepository
) {
    suspend operator fun invoke(
        popMapDetails: PopmapDetails,
        num: String,
        dispatcher: CoroutineDispatcher = Dispatchers.Default
    ): Either<PgError, Point> = withContext(dispatcher) {
        try {
            // Null levels or null point lists count as no points, so both fall through to the
            // throw. The search starts at the first point; for "12" it stops at the first point
            // with num 12. A non-numeric string such as "abc" throws NumberFormatException at the
            // first comparison.
            popMapDetails.levels?.map { level ->
                level.points ?: listOf()
            }?.flatten()?.find { it.num == num.toInt() }?.let {
                Either.Right(it)
            } ?: throw IllegalStateException("Can't find point")
        } catch (e: Exception) {
            // Every exception, whether point not found or a bad number, is wrapped in a NOTICE,
            // UNKNOWN, IO error that keeps the exception.
            Either.Left(
                PgError(
                    severity = PgError.Severity.NOTICE,
                    category = PgError.Category.UNKNOWN,
                    domain = PgError.Domain.IO,
                    exception = e
                )
            )
        }
    }
}
