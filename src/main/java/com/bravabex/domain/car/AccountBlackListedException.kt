/*
 * Exception raised when the user's account is blacklisted; its message is fixed.
 */
package com.bravabex.domain.car

class AccountBlackListedException : Exception("User's account is blacklisted")
