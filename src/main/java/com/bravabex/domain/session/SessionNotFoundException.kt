/*
 * Exception whose message includes the id of the session that was not found.
 */
package com.bravabex.domain.session

class SessionNotFoundException(sessionId: Long) : Exception("Session with id $sessionId was not found !")
