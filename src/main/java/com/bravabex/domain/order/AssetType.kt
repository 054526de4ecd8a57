/*
 * Tells off-street assets apart from on-street ones; these are the only two values.
 */
package com.bravabex.domain.order

enum class AssetType {
     OFF_STREET,
     ON_STREET,
}
