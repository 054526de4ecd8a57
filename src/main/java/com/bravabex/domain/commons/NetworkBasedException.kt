/*
 * Abstract parent that lets callers catch network failures through one type.
 */
package com.bravabex.domain.commons

abstract class NetworkBasedException(message: String): Exception(message) {}
