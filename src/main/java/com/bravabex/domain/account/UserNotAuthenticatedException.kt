/*
 * Exception with a fixed message saying the user is not authenticated.
 */
package com.bravabex.domain.account

class UserNotAuthenticatedException: Exception("User is not authenticated")
