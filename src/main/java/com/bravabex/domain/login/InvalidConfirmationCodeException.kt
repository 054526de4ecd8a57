/*
 * Exception with a fixed message saying the provided code is invalid.
 */
package com.bravabex.domain.login

class InvalidConfirmationCodeException : Exception("Provided code is invalid. Maybe a deprecated one.")
