/*
 * Declares an exception with no message or cause, recognizable only by its type.
 */
package com.bravabex.data.account

class AccountServicePendingException : Exception()
