package com.bravabex.data.onstreet

import com.bravabex.data.order.toApiType
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.onstreet.OnStreetZoneRules
import com.bravabex.domain.order.ProductType
import com.bravabex.ui.util.distance.Distance
import io.reactivex.rxjava3.core.Single
import schedulers.SchedulerProvider
import ui.shape.LatLng2 as a_2
import app.data.factory.OnStreetPollutionDays as q_2
import app.data.factory.OnStreetZoneOnMap as u_2
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import app.data.factory.OnStreetRates
import app.data.factory.OnStreetSubscription
import app.data.factory.OnStreetZoneOnMap
import app.data.factory.OnStreetPollutionDays as PollutionDays
import com.bravabex.data.order.toDomain
import com.bravabex.domain.commons.HtmlString
import com.bravabex.domain.onstreet.OnStreetSubscriptionZoneRate
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate
import com.bravabex.domain.onstreet.OnStreetZoneType
import com.bravabex.domain.onstreet.OnStreetZoneType.PARKABLE_ZONE
import com.bravabex.domain.onstreet.OnStreetZoneType.WHOLE_CITY
import com.bravabex.domain.onstreet.RightRules
import com.bravabex.domain.onstreet.TrafficTicket
import com.bravabex.domain.onstreet.VehicleType
import com.bravabex.domain.onstreet.VehicleType.CAR
import com.bravabex.domain.onstreet.VehicleType.MOTORBIKE
import com.bravabex.domain.onstreet.VehicleType.TRUCK
import logging.Logger
import html.toHtmlString
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import ui.shape.LatLng2
import ui.shape.Shape

class OnStreetRepository(
    private val api: OnStreetApi,
) {
    /**
     * The radius is sent in metres as a Long, and the ids and product types are comma-joined. An
     * empty set or list sends an empty parameter.
     */
    fun findZonesAround(
        center: a_2,
        radius: Distance,
        excludedWholeCityIds: Set<String>,
        productType: List<ProductType>,
    ): Single<List<u_2>> =
        api.getOnStreetZones(
            latitude = center.latitude,
            longitude = center.longitude,
            radius = radius.getDistanceInMeters().toLong(),
            excludeWholeCities = excludedWholeCityIds.joinToString(","),
            productTypes = productType.joinToString(",") { it.toApiType() },
        ).subscribeOn(SchedulerProvider.io())
            .map { ws ->
                buildList {
                    // Zones whose conversion returns null are skipped, so the response order is
                    // kept but the list may be shorter.
                    for (item in ws) {
                        item.toDomain()?.let { add(it) }
                    }
                }
            }

    fun getPickerRulesForExtend(assetId: Long, rateId: String): Single<OnStreetZoneRules> =
        api.getPickerRules(assetId, rateId).subscribeOn(SchedulerProvider.io())
            .map { it.toDomain() }

    /**
     * Only the car's plate number reaches the API; the same holds for getRates.
     */
    fun getPollutionDays(zoneId: String, car: Car): Single<q_2> =
        api.getPollutionDays(zoneId, car.plateNumber).subscribeOn(SchedulerProvider.io())
            .map { it.toDomain() }

    fun getRates(zoneId: String, car: Car): Single<OnStreetRates> =
        api.getRates(zoneId, car.plateNumber).subscribeOn(SchedulerProvider.io())
            .map { it.toDomain() }
}

/**
 * Returns null only for an unknown zoneType. Every other field is used as given, and a zoneColor
 * that Color.parseColor rejects throws.
 */
private fun WSOnStreetZone.toDomain(): OnStreetZoneOnMap? {
    val zoneType = zoneType.toDomain()
    if (zoneType != null) {
        // Only parkable zones get a visible fill: the zone colour at alpha 128 of 255, so
        // "#FF0000" becomes 0x80FF0000. Whole-city zones get a transparent fill, while zoneColor
        // itself stays fully parsed.
        val zoneFillColor = when (zoneType) {
            PARKABLE_ZONE -> {
                val rgbColor = Color.parseColor(zoneColor)
                ColorUtils.setAlphaComponent(rgbColor, 128)
            }
            else -> Color.TRANSPARENT
        }
        return OnStreetZoneOnMap(
            id = id,
            name = name,
            cityName = city,
            shapes = polygons.mapIndexed { index, polygon -> polygon.toDomain(id, index, zoneFillColor) },
            type = zoneType,
            zoneColor = Color.parseColor(zoneColor)
        )
    } else {
        return null
    }
}

/**
 * Matching is exact and case-sensitive. Any other string is logged and returns null, which removes
 * the zone from findZonesAround's result.
 */
private fun String.toDomain(): OnStreetZoneType? {
    return when {
        this == "WHOLE_CITY" -> WHOLE_CITY
        this == "PARKABLE_ZONE" -> PARKABLE_ZONE
        else -> {
            Logger.log("Unknown zone type $this won't be displayed")
            null
        }
    }
}

/**
 * A null or unknown value is logged and falls back to CAR instead of failing.
 */
private fun String?.toVehicleType(): VehicleType {
    return when (this) {
        "MOTORBIKE" -> MOTORBIKE
        "CAR" -> CAR
        "TRUCK" -> TRUCK
        else -> {
            Logger.log("Unknown vehicle type <$this> will be mapped to CAR")
            CAR
        }
    }
}

private fun WSPolygon.toDomain(parentId: String, positionInList: Int, zoneColor: Int): Shape {
    return Shape(id = "$parentId:$positionInList",
            outer = shape.toDomainPolygon(),
            inner = holes.map { hole -> hole.toDomainPolygon() },
            color = zoneColor)
}

/**
 * Points are separated by '|' and each point's two numbers by ';', so "48.85;2.35|48.86;2.36"
 * gives two points. A point without a second value throws, including an empty string, and so does
 * a non-numeric value.
 */
private fun String.toDomainPolygon(): List<LatLng2> {
    return split("|")
            .map { latLng -> latLng.split(";").let { LatLng2(it[0].toDouble(), it[1].toDouble()) } }
}

private fun WSOnStreetRates.toDomain(): OnStreetRates {
    // The rates zone keeps its parsed colour with no alpha change, unlike map zones.
    val zone = OnStreetZone(id = zone.id,
            name = zone.name,
            cityName = zone.city,
            color = Color.parseColor(zone.rgbColor))
    return OnStreetRates(
            zone = zone,
            rates = rates.map { it.toDomain() },
            subscriptions = subscriptions.map { it.toDomain() }
    )
}

/**
 * Arguments are positional, so their order must follow the OnStreetZoneRate constructor. A missing
 * permission or traffic ticket stays null.
 */
private fun WSOnStreetRate.toDomain() = OnStreetZoneRate(
        id,
        name,
        description.toHtmlString(),
        permission?.name,
        rules.toDomain(),
        rightsRules.toDomain(),
        trafficTicket?.toDomain()
)

private fun WSTrafficTicket.toDomain() = TrafficTicket(
        price.toDomain(),
        description
)

private fun WSRightRules.toDomain() = RightRules(
        hasRight,
        validUntil?.let { Instant.parse(it) },
        eligibleSubLocations ?: listOf(),
        vehicleType.toVehicleType(),
        ticketless,
        ticketlessAdditionalInformation?.let { HtmlString(it) }
)

private fun WSZoneRules.toDomain(): OnStreetZoneRules {
    return OnStreetZoneRules(
            minDuration,
            maxDuration,
            maxConsecutiveDays,
            step,
            availableTimeUnits.map { ChronoUnit.valueOf(it) }
    )
}

private fun WSOnStreetSubscription.toDomain() = OnStreetSubscription(
        rateName,
        rateDescription,
        zones.map { it.toDomain(rateDescription) },
        rightsRules.toDomain()
)

private fun WSOnStreetSubscriptionZones.toDomain(description: String) = OnStreetSubscriptionZoneRate(
        name,
        description.toHtmlString(),
        rateIds
)

/**
 * At least one day is required, because first() throws on an empty list. The second day is
 * optional, and any later days are ignored.
 */
private fun WSOnStreetPollutionDay.toDomain() =
        PollutionDays(cityInformation.cityName,
                days.first(),
                days.getOrNull(1),
                cityInformation.pollutionDayTitle,
                cityInformation.pollutionDayDescription)
