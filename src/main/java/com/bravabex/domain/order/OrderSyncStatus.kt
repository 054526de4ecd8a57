/*
 * Plain enum with four constants and no fields or behaviour.
 */
package com.bravabex.domain.order

/**
 * State of the background refresh of the incoming orders.
 */
enum class OrderSyncStatus {
    SYNCED,
    NEEDS_REFRESH,
    SYNC_IN_PROGRESS,
    FAILED,
}
