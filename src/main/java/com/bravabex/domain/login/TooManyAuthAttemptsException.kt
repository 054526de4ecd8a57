/*
 * Exception whose message says the given email made too many attempts.
 */
package com.bravabex.domain.login

class TooManyAuthAttemptsException(
  private val email: String
) : Exception("Account with email <$email> has done too many connection attempts. Retry later.")
