/*
 * Pairs a login string with the authentication step it has reached.
 */
package com.bravabex.domain.login

data class LoginState(
  val status: Status,
  val login: String
) {

  enum class Status {
    DONE,
    NEEDS_VERIFICATION_CODE,
    NEEDS_PASSWORD_RESET,
    NEEDS_NEW_PASSWORD,
  }
}
