/*
 * Exception with a fixed message signalling that the user entered an invalid email.
 */
package com.bravabex.domain.password

class EmailNotValidException : Exception("User enter an invalide email")
