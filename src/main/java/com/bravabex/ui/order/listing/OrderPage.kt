package com.bravabex.ui.order.listing

/**
 * Selects the tab that AllOrdersFragment opens on: purchases or subscriptions.
 */
enum class OrderPage {
  PURCHASES,
  SUBSCRIPTIONS
}
