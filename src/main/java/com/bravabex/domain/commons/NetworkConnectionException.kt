/*
 * Network failure exception with a fixed message, catchable as NetworkBasedException.
 */
package com.bravabex.domain.commons

class NetworkConnectionException: NetworkBasedException("A network error happened") {
}
