/*
 * Declares the two constants HIGHLIGHT_ERROR and HIGHLIGHT_CORRECTIONS, which carry no data or
 * behavior.
 */
package com.bravabex.utils

enum class AddressHighlightDiffStyle {
    HIGHLIGHT_ERROR,
    HIGHLIGHT_CORRECTIONS
}
