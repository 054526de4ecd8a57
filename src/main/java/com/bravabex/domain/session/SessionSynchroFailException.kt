/*
 * Exception with a fixed message reporting that global session synchronization failed.
 */
package com.bravabex.domain.session

class SessionSynchroFailException : Exception("Global session synchro failed with exceptions")
