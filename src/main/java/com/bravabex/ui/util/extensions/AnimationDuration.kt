package com.bravabex.ui.util.extensions

/**
 * Standard animation duration constants.
 */
enum class AnimationDuration(val duration: Long) {
    /** Extra short animation (100ms) */
    VERY_SHORT(100),

    /** Short animation (200ms) */
    SHORT(200),

    /** Medium animation (400ms) */
    MEDIUM(400),

    /** Long animation (600ms) */
    LONG(600)
}
