/*
 * Declares a message-less exception type named for a disabled account.
 */
package com.bravabex.domain.login

class AccountDisableException : Exception()
