package kt.belrenix.common.exceptions

/**
 * No account is stored, so the user has to log in.
 */
class NoAccountsException(message: String) : Exception(message)
