package app.account

import com.bravabex.domain.user.model.Provider

/**
 * True when the account signs in with an email and password only (or lists no provider), so its
 * email can be changed here.
 */
fun List<Provider>.isEmailOnlyOrEmpty(): Boolean = all { it == Provider.EMAIL }
