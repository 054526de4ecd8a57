/*
 * Exception with a fixed message reporting missing account credentials.
 */
package com.bravabex.domain.account

class NoAccountCredentialsException: Exception("No account credentials")
