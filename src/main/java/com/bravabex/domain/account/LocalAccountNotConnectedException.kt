/*
 * Exception with a fixed message saying the account is not connected.
 */
package com.bravabex.domain.account

class LocalAccountNotConnectedException: Exception("Account is not connected")
