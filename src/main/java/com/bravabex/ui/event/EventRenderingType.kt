/*
 * Names the two rendering styles an event can use, generic and olympics.
 */
package com.bravabex.ui.event

enum class EventRenderingType {
    GENERIC, OLYMPICS
}
