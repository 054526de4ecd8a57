/*
 * Exception with a fixed message saying the provided code expired.
 */
package com.bravabex.domain.login

class ExpiredConfirmationCodeException : Exception("Provided code has expired")
