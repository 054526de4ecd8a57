package com.bravabex.ui.booking.quote

import android.os.Parcelable
import com.bravabex.domain.asset.AccessControl
import com.bravabex.domain.commons.Location
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.quote.AssociatedVehicleType
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDateTime

/**
 * Search request arguments for the initial quotes search.
 */
@Parcelize
data class QuotesInitialSearchArgs(
    val start: LocalDateTime? = null,
    val end: LocalDateTime? = null,
    val location: Location? = null,
    val landmarkId: Long? = null,
    val ownerIds: List<String>? = null,
    val types: List<ProductType>? = null,
    val accessModes: List<AccessControl>? = null,
    val assetIds: List<Long>? = null,
    val vehicleType: AssociatedVehicleType = AssociatedVehicleType.CAR,
) : Parcelable
