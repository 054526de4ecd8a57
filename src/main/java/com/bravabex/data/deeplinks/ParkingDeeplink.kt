/*
 * Holds parking search criteria taken from a deep link, with start and end as threeten
 * LocalDateTime values. Every field except vehicleType is nullable, so a link may supply any
 * subset of them, while vehicleType must always be given.
 */
package com.bravabex.data.deeplinks

import com.bravabex.domain.asset.AccessControl
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.quote.AssociatedVehicleType

import org.threeten.bp.LocalDateTime

data class ParkingDeeplink(
    val serviceType: ServiceType?,
    val parkingId: Long?,
    val parkingName: String?,
    val start: LocalDateTime?,
    val end: LocalDateTime?,
    val latitude: Double?,
    val longitude: Double?,
    val landmarkId: Long?,
    val ownerIds: List<String>?,
    val accessModes: List<AccessControl>?,
    val types: List<ProductType>?,
    val assetIds: List<Long>?,
    val vehicleType: AssociatedVehicleType,
)
