/*
 * Exception whose message reports the given email string as invalid.
 */
package com.bravabex.domain.login

class AccountInvalidEmailException(
  private val email: String
) : Exception("The email is invalid : <$email>")
