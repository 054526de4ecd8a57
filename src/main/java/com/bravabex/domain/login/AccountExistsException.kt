/*
 * Exception whose message embeds the given email and suggests logging in.
 */
package com.bravabex.domain.login

class AccountExistsException(
  private val email: String
) : Exception("This account exists : <$email>. Did you try to log in ?")
