/*
 * Kinds of home badge; NONE stands for having none.
 */
package com.bravabex.domain.android

enum class HomeBadgeType {
    PRODUCT,
    HIGHTLIGHT,
    NONE
}
