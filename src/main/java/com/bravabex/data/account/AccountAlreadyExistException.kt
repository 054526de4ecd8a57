/*
 * Exception thrown when creating an account that already exists.
 */
package com.bravabex.data.account

class AccountAlreadyExistException : Exception("Account already exists")
