/*
 * Exception with no message or cause, for a failed account update.
 */
package com.bravabex.domain.account

class AccountUpdateException: Exception()
