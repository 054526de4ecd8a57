/*
 * Promocode lifecycle states, which Gson matches to JSON strings by constant name.
 */
package com.bravabex.data.account

enum class WSPromocodeStatus {
    NEW,
    IN_USE,
    CONSUMED,
    EXPIRED
}
