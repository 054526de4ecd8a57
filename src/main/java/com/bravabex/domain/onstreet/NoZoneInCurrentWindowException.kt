/*
 * Exception with no message or cause, so callers can tell it apart only by its type.
 */
package com.bravabex.domain.onstreet

class NoZoneInCurrentWindowException : Exception()
