/*
 * How often a fixed date range repeats: daily, weekly, or not.
 */
package com.bravabex.domain.quote

enum class FixedRangeRegularity {
    DAILY, WEEKLY, NONE
}
