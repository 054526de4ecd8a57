package com.bravabex.data.account

import hc.c_2
import org.threeten.bp.Instant

/**
 * validityEnd null means the code has no end date; amount and percent are both optional.
 */
data class WSPromocode(
    @c_2("id") val id: String,
    @c_2("code") val code: String,
    @c_2("displayName") val displayName: String,
    @c_2("description") val description: String,
    @c_2("status") val status: WSPromocodeStatus,
    @c_2("validityStart") val validityStart: Instant,
    @c_2("validityEnd") val validityEnd: Instant?,
    @c_2("amount") val amount: WSPromocodeAmount?,
    @c_2("percent") val percent: WSPromocodePercent?,
    @c_2("type") val type: String
)
