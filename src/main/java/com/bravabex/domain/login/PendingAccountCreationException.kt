package com.bravabex.domain.login

import auth.AuthFailure

/**
 * Is thrown a when the account is in a certain state to continue account creation
 */
class PendingAccountCreationException(
  val loginState: LoginState
) : Exception("Account is still under creation. Status is : ${loginState.status}"), AuthFailure
