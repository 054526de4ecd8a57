package com.bravabex.domain.login

/**
 * Exception to describe that an account has had too many connection attempts and cannot use it
 * until a certain amount of time has expired.
 */
class AccountTooManyAttempsException(private val email: String) : Exception("Account with email <$email> has done too many connection attempts. Retry later.")
