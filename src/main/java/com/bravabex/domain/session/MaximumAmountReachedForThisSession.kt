/*
 * Exception with no message; it does not extend MasHandledException, so catching that type misses
 * it.
 */
package com.bravabex.domain.session

class MaximumAmountReachedForThisSession : Exception()
