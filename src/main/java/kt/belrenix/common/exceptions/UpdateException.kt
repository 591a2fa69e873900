package kt.belrenix.common.exceptions

/**
 * The server no longer serves this version of the app: it has to be updated.
 */
class UpdateException(message: String) : Exception(message)
