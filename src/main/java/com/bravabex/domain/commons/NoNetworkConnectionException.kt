/*
 * Exception for missing connectivity: a NetworkBasedException with a fixed message.
 */
package com.bravabex.domain.commons

class NoNetworkConnectionException : NetworkBasedException("Not connected to network")
