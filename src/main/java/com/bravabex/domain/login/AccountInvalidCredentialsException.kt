/*
 * Exception whose message reports a wrong password for the given email.
 */
package com.bravabex.domain.login

class AccountInvalidCredentialsException(
  private val email: String
) : Exception("The password is invalid for email <$email>")
