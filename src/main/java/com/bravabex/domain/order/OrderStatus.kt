/*
 * States an order can be in, from pending or needing completion to issued, cancelled or failed.
 */
package com.bravabex.domain.order

/**
 * Stored by constant name; UNKNOWN stands for any status the app does not know.
 */
enum class OrderStatus {
    ISSUED,
    CANCELLED,
    NEEDS_COMPLETION,
    PENDING,
    FAILED,
    UNKNOWN,
}
