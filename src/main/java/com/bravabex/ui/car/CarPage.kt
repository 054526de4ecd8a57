/*
 * Two constants, LIST and EDIT, for telling car pages apart.
 */
package com.bravabex.ui.car

enum class CarPage {
    LIST,
    EDIT
}
