/*
 * Holds a password-restore outcome: a success flag and a non-null reset token.
 */
package kt.belrenix.marketplace.responses.loginResponse

data class RestorePassResponseServer (val success : Boolean, val reset_token :String) {

}
