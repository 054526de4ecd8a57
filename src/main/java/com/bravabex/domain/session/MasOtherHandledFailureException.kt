/*
 * Handled MAS failure that wraps the given message inside a fixed explanatory text.
 */
package com.bravabex.domain.session

class MasOtherHandledFailureException(message: String) : MasHandledException("A MAS error occured. We'll ignore it and stop sending this event. <$message>")
