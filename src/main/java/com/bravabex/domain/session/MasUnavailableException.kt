/*
 * Handled MAS failure with a fixed message and no constructor arguments.
 */
package com.bravabex.domain.session

class MasUnavailableException : MasHandledException("Mas is not available for this parking")
