/*
 * Saves a user POI through the users repository on a background dispatcher and reports the outcome
 * as an Either. On success it returns the same POI; on failure it returns a notice-level IO error
 * wrapping the exception.
 */
package io.belrenix.pop_app_android.map.usecases

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import io.belrenix.pop_app_android.common.framework.error.PgError
import io.belrenix.pop_app_android.repositories.UsersRepository
import io.belrenix.pop_app_android.storage.database.model.UserPoi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MapSaveUserPoiUseCase @Inject constructor(private val usersRepository: UsersRepository) {

    suspend operator fun invoke(
        userPoi: UserPoi,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Either<PgError, UserPoi> =
        withContext(dispatcher) {
            try {
                usersRepository.saveUserPoi(userPoi)
                // This is reached only after the repository call returns without throwing.
                userPoi.right()
            } catch (e: java.lang.Exception) {
                // Failures here are graded NOTICE and UNKNOWN, while the details fetch reports its
                // failures as CRITICAL.
                PgError(
                    PgError.Severity.NOTICE,
                    PgError.Category.UNKNOWN,
                    PgError.Domain.IO,
                    e
                ).left()
            }

        }
}
