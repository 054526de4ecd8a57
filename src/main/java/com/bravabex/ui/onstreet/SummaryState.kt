/*
 * Names the two states a summary can be in: EXPAND and RESUME.
 */
package com.bravabex.ui.onstreet

enum class SummaryState {
    EXPAND,
    RESUME
}
