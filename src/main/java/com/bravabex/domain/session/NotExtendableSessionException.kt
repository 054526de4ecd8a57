/*
 * Exception with no message and outside the MasHandledException group, acting as a marker type.
 */
package com.bravabex.domain.session

class NotExtendableSessionException : Exception()
