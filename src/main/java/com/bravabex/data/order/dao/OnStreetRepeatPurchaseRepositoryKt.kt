@file:JvmName("OnStreetRepeatPurchaseRepositoryKt")

package com.bravabex.data.order.dao

import com.bravabex.domain.account.car.Car
import com.bravabex.domain.commons.HtmlString
import com.bravabex.domain.onstreet.OnStreetSubscriptionZoneRate
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate
import com.bravabex.domain.onstreet.OnStreetZoneRules
import com.bravabex.domain.onstreet.RightRules
import com.bravabex.domain.onstreet.TrafficTicket
import com.bravabex.domain.onstreet.VehicleType
import com.bravabex.domain.price.Price
import html.toHtmlString
import java.util.Currency
import logging.Logger

internal fun OnStreetZone.toDTO() = OnStreetZoneDTO(
        id = id,
        name = name,
        cityName = cityName,
        color = color
)

internal fun OnStreetZoneDTO.toDomain() = OnStreetZone(
        id = id,
        color = color,
        name = name,
        cityName = cityName
)

/**
 * Flattens the nested rule objects into their DTO forms. vehicleType is saved by enum name, and
 * ticketless information stays null when absent.
 */
internal fun OnStreetZoneRate.toDTO(): OnStreetZoneRateDTO = OnStreetZoneRateDTO(
        id = id,
        name = name,
        conditions = conditions.html,
        permission = permission,
        rules = OnStreetZoneRulesDTO(
                minDuration = rules.minDuration,
                maxDuration = rules.maxDuration,
                maxConsecutiveDays = rules.maxConsecutiveDays,
                step = rules.step,
                availableTimeUnits = rules.availableTimeUnits
        ),
        rightRules = RightRulesDTO(
                canPurchase = rightRules.canPurchase,
                validUntil = rightRules.validUntil,
                subLocation = rightRules.subLocation,
                vehicleType = rightRules.vehicleType.name,
                ticketless = rightRules.ticketless,
                ticketlessAdditionalInformation = rightRules.ticketLessInformation?.html
        ),
        trafficTicket = trafficTicket?.let {
            // Price is split into an amount and a currency code; for example, a euro price is
            // stored with priceCurrency "EUR".
            TrafficTicketDTO(
                    priceAmount = it.price.amount,
                    priceCurrency = it.price.currency.currencyCode,
                    description = it.description
            )
        }
)

/**
 * Inverse of OnStreetZoneRate.toDTO. vehicleType goes through toVehicleType, so an absent or
 * unknown name becomes CAR instead of failing.
 */
internal fun OnStreetZoneRateDTO.toDomain(): OnStreetZoneRate = OnStreetZoneRate(
        id = id,
        name = name,
        conditions = conditions.toHtmlString(),
        permission = permission,
        rules = OnStreetZoneRules(
                minDuration = rules.minDuration,
                maxDuration = rules.maxDuration,
                maxConsecutiveDays = rules.maxConsecutiveDays,
                step = rules.step,
                availableTimeUnits = rules.availableTimeUnits
        ),
        rightRules = RightRules(
                canPurchase = rightRules.canPurchase,
                validUntil = rightRules.validUntil,
                subLocation = rightRules.subLocation,
                vehicleType = rightRules.vehicleType.toVehicleType(),
                ticketless = rightRules.ticketless,
                ticketLessInformation = rightRules.ticketlessAdditionalInformation?.let { HtmlString(it) }
        ),
        trafficTicket = trafficTicket?.let {
            // Currency.getInstance throws for a code it does not recognise. That exception is not
            // caught here and reaches the repository's reader.
            TrafficTicket(
                    price = Price(it.priceAmount, Currency.getInstance(it.priceCurrency)),
                    description = it.description
            )
        }
)

/**
 * Null yields CAR directly. A name that is not a VehicleType constant makes valueOf throw; the
 * exception is logged, and the null returned from the catch falls through the elvis to CAR.
 */
private fun String?.toVehicleType() = this?.let {
    try {
        VehicleType.valueOf(it)
    } catch (e: Exception) {
        Logger.logMessageWithException("Could not convert <$it> to a vehicle type --> fallback to CAR", e)
        null
    }
} ?: VehicleType.CAR

/**
 * rates is passed along as is in both directions; only description changes between HtmlString and
 * its html text.
 */
internal fun OnStreetSubscriptionZoneRate.toDTO(): OnStreetSubscriptionZoneRateDTO =
        OnStreetSubscriptionZoneRateDTO(
                name = name,
                description = description.html,
                rates = rates
        )

internal fun OnStreetSubscriptionZoneRateDTO.toDomain() = OnStreetSubscriptionZoneRate(
        name = name,
        description = description.toHtmlString(),
        rates = rates
)

/**
 * Copies the five car fields that CarDTO has.
 */
internal fun Car.toDTO(): CarDTO = CarDTO(
        carId = carId,
        plateNumber = plateNumber,
        pinCode = pinCode,
        displayName = displayName,
        expiration = expiration
)

/**
 * CarDTO does not store the seventh Car argument, so every car rebuilt from preferences gets false
 * for it.
 */
internal fun CarDTO.toDomain() = Car(
        carId = carId,
        plateNumber = plateNumber,
        pinCode = pinCode,
        displayName = displayName,
        expiration = expiration,
        false
)
