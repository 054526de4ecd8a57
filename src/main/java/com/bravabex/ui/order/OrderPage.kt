/*
 * Lists the two order pages a screen can show: active and past.
 */
package com.bravabex.ui.order

enum class OrderPage {
    ACTIVE,
    PAST
}
