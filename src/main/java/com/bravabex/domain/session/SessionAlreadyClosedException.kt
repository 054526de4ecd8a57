/*
 * Handled MAS failure with a fixed message about a session that was already closed.
 */
package com.bravabex.domain.session

class SessionAlreadyClosedException : MasHandledException("Session already was closed")
