package io.belrenix.pop_app_android.storage.database.model

/**
 * Exception thrown when the account is terminated.
 */
class AccountTerminatedException(message: String): Exception(message)
