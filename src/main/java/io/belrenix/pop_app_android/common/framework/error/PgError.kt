/*
 * Describes an error as a value that combines a severity, a category, a domain and the causing
 * exception, with a readable message built from these unless one is passed in.
 */
package io.belrenix.pop_app_android.common.framework.error

data class PgError(
    val severity: Severity,
    val category: Category,
    val domain: Domain,
    val exception: Exception,
    val message: String = "$domain: ${exception.message}"
) {
    enum class Severity(val label: String) {
        NOTICE("NOTICE"),
        WARNING("WARNING"),
        CRITICAL("CRITICAL")
    }

    enum class Domain(val label: String) {
        UNKNOWN("unknown"),
        IO("io"),
        SYSTEM("system"),
        SECURITY("security"),
        NETWORK("network"),
        INCONSISTENT_STATE("inconsistent_state"),
        TEST("test"),
        CLIENT_ERROR("client_error"),
        SERVER_ERROR("server_error"),
        INTEGRITY("integrity"),
        DATA_TO_DOMAIN_CONVERSION("data_to_domain_conversion"),
        DOMAIN_TO_DATA_CONVERSION("domain_to_data_conversion")
    }

    enum class Category(val label: String) {
        BELRENIX_ACCOUNT("belrenix_account"),
        BELRENIX_HANDSHAKE("belrenix_handshake"),
        BELRENIX_DETAILS("belrenix_details"),
        BELRENIX_DETAILS_DELETE("belrenix_details_delete"),
        UNKNOWN("unknown")
    }
}
