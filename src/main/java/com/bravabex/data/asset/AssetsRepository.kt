/*
 * Fetches a car park asset in the language taken from app resources. It then maps the web response
 * objects into domain models, going from summary and details to opening hours and from opening
 * hours to per-day time ranges.
 */
package com.bravabex.data.asset

import com.bravabex.data.asset.api.AssetsFrontApi
import com.bravabex.data.asset.api.WSAssetAndDetails
import com.bravabex.data.asset.api.WSAssetDetails
import com.bravabex.data.asset.api.WSOpeningHours
import com.bravabex.data.asset.api.WSTimeSlot
import com.bravabex.data.order.toProductType
import com.bravabex.data.quote.toDomain
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.asset.AssetDetails
import com.bravabex.domain.asset.AssetWithDetails
import com.bravabex.domain.asset.CarParkImage
import com.bravabex.domain.asset.OpeningHours
import com.bravabex.live.R
import io.reactivex.rxjava3.core.Single
import utils.time.DayLocalTimeRange
import utils.time.to as toDayLocalTimeRange

class AssetsRepository(
    private val resourceProvider: ResourceProvider,
    private val frontAssetApi: AssetsFrontApi
) {

    /**
     * The R.string.language_code resource is sent as the Accept-Language header. The mapping runs
     * only on success, and errors pass through the Single unchanged.
     */
    fun getAssetAndDetails(assetId: Long): Single<AssetWithDetails> =
        frontAssetApi
            .getAssetDetails(assetId, resourceProvider.getString(R.string.language_code))
            .map(WSAssetAndDetails::toDomain)
}

private fun WSAssetAndDetails.toDomain() =
    AssetWithDetails(summary.toDomain(), details.toDomain())

/**
 * Public, so other mappers can reuse it. Each slot becomes one range in the same order, and an
 * empty list gives an empty list.
 */
fun List<WSTimeSlot>.toDomainClosedRange(): List<DayLocalTimeRange> = map(WSTimeSlot::toDomain)

private fun WSAssetDetails.toDomain() =
    AssetDetails(
        description = description,
        highlights = highlights,
        accessInfo = accessInfo,
        whereToParkInfo = whereToParkInfo,
        retrieveVehicleAndLeaveInfo = retrieveVehicleAndLeaveInfo,
        additionalInfo = additionalInfo,
        images = images.map { CarParkImage(it.url, it.desc) },
        openingHours = openingHours.map(WSOpeningHours::toDomain),
        supportedProducts = supportedProducts.orEmpty().map { it.toProductType() }.toSet()
    )

private fun WSOpeningHours.toDomain() =
    OpeningHours(
        start = start,
        end = end,
        alwaysOpen = alwaysOpen,
        monday = monday.toDomainClosedRange(),
        tuesday = tuesday.toDomainClosedRange(),
        wednesday = wednesday.toDomainClosedRange(),
        thursday = thursday.toDomainClosedRange(),
        friday = friday.toDomainClosedRange(),
        saturday = saturday.toDomainClosedRange(),
        sunday = sunday.toDomainClosedRange()
    )

/**
 * Uses the infix to from utils.time, imported under an alias so it does not clash with Kotlin's
 * Pair-building to.
 */
private fun WSTimeSlot.toDomain() = start.toDayLocalTimeRange(end)
