/*
 * Exception whose fixed message says a card in use cannot be removed.
 */
package com.bravabex.domain.account

class CardInUseException: Exception("Card cannot be removed because it is in use...")
