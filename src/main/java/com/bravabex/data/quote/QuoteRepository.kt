/*
 * Wraps an unauthenticated and an authenticated quote API, turning app-side parameters into wire
 * values and wire responses into domain models. Each public method formats its arguments as
 * strings: ISO date-times, comma-joined id lists, enum names and path segments. Most methods then
 * move the call onto the IO scheduler and replace known HTTP 403/404 backend error codes with
 * domain exceptions. Finally, the private extension functions below map the response, walking a
 * tree of WS* types down to domain types. Unknown backend strings are mostly logged and given a
 * default (NONE, EXHIBITION, OTHER, UNKNOWN) or dropped, so one odd value does not fail a whole
 * page.
 */
package com.bravabex.data.quote

import app.asset.AssetTariffGrid
import app.quote.ParameterizedQuotes as QuotePageSelection
import com.bravabex.data.order.toApiType
import com.bravabex.data.quote.api.AuthenticatedQuoteApi
import com.bravabex.data.quote.api.QuoteApi
import com.bravabex.data.util.mapBravabexApiErrorCode
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AccessControl
import com.bravabex.domain.asset.NoTariffGridException
import com.bravabex.domain.booking.ExtendSessionNotPossibleException
import com.bravabex.domain.booking.NoMoreFreeSessionException
import com.bravabex.domain.onstreet.QuoteNotAvailableException
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.domain.quote.AssetSubscriptionProductProposals
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.domain.quote.EventNotBookableException
import com.bravabex.domain.quote.EventNotBookableNowException
import com.bravabex.domain.quote.NoSoldeVikFoundException
import com.bravabex.domain.quote.ParameterizedSubscriptionQuote
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.subscription.ProductNoMoreAvailableException
import io.reactivex.rxjava3.core.Single
import paging.Page
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import schedulers.SchedulerProvider
import app.asset.AssetTariffRow
import app.util.nullIfEmpty
import com.bravabex.data.asset.toDomainClosedRange
import com.bravabex.data.order.toDomain as toOrderDomain
import com.bravabex.data.order.toAssetType
import com.bravabex.data.order.toProductType
import com.bravabex.data.quote.api.WSApplicationHours
import com.bravabex.data.quote.api.WSAssetAndQuotes
import com.bravabex.data.quote.api.WSAssetAndSubscriptionProduct
import com.bravabex.data.quote.api.WSAssetSummary
import com.bravabex.data.quote.api.WSAvailableDates
import com.bravabex.data.quote.api.WSGridPricing
import com.bravabex.data.quote.api.WSPagedParameterizedQuotesResponse
import com.bravabex.data.quote.api.WSPagedQuotesResponse
import com.bravabex.data.quote.api.WSPagedSubscriptionProductResponse
import com.bravabex.data.quote.api.WSPaymentInstallment
import com.bravabex.data.quote.api.WSPricingGrid
import com.bravabex.data.quote.api.WSQuote
import com.bravabex.data.quote.api.WSQuoteOffer
import com.bravabex.data.quote.api.WSQuoteSubscription
import com.bravabex.data.quote.api.WSRecurringPrice
import com.bravabex.data.quote.api.WSReservationRestrictionRules
import com.bravabex.data.quote.api.WSSubscriptionProduct
import com.bravabex.data.quote.api.WSSubscriptionRate
import com.bravabex.data.quote.api.WSTarificationDetails
import com.bravabex.data.quote.api.WSVehicleRight
import com.bravabex.domain.account.card.MonthlyPayment
import com.bravabex.domain.account.card.MultiInstallmentsPayment
import com.bravabex.domain.account.card.OneShotPayment
import com.bravabex.domain.account.card.PaymentInstallment
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.asset.Amenity
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.commons.HtmlString
import com.bravabex.domain.commons.Location
import com.bravabex.domain.price.Price
import com.bravabex.domain.price.RecurringPrice
import com.bravabex.domain.promo.OfferType
import com.bravabex.domain.promo.SimpleOffer
import com.bravabex.domain.quote.FixedRangeAvailableDates
import com.bravabex.domain.quote.FixedRangeRegularity
import com.bravabex.domain.quote.PricingSummary
import com.bravabex.domain.quote.ProductApplicationHours
import com.bravabex.domain.quote.QuoteAvailableDates
import com.bravabex.domain.quote.RequestedCardType
import com.bravabex.domain.quote.ReservationRules
import com.bravabex.domain.quote.SlidingAvailableDates
import com.bravabex.domain.quote.SubscriptionAvailability
import com.bravabex.domain.quote.SubscriptionCommitment
import com.bravabex.domain.quote.SubscriptionProduct
import com.bravabex.domain.quote.SubscriptionProductRate
import com.bravabex.domain.quote.SubscriptionQuoteDetails
import com.bravabex.domain.quote.SubscriptionRateNextTariff
import com.bravabex.domain.quote.TarificationDetails
import com.bravabex.domain.quote.UnavailabilityReason
import com.bravabex.domain.quote.UnknownAvailableDates
import com.bravabex.domain.right.RequestedVehicleRight
import com.bravabex.ui.util.distance.Distance
import html.toHtmlString
import logging.Logger
import kotlin.to as pairTo

/**
 * Holds no mutable state, only the two API clients, so its methods can be called in any order and
 * from any thread.
 */
class QuoteRepository(
    private val api: QuoteApi,
    private val authenticatedApi: AuthenticatedQuoteApi
) {
    /**
     * The start date is sent in yyyy-MM-dd form via ISO_DATE, and only the quote part of the
     * response is kept.
     */
    fun getQuoteForProduct(productId: String, startDate: LocalDate): Single<QuoteProposal> {
        return api
            .getQuoteForProduct(productId, startDate.format(DateTimeFormatter.ISO_DATE))
            .map { it.quote.toDomain() }
    }

    /** A 403 "subscription.product.unavailable" means the product can no longer be changed. */
    fun getQuantityQuote(subscriptionId: String, quantity: Int): Single<QuoteProposal> =
        authenticatedApi.getQuantityQuote(subscriptionId, quantity)
            .subscribeOn(SchedulerProvider.io())
            .mapBravabexApiErrorCode { code, errorCode, _, rawException ->
                if (code == 403 && errorCode == "subscription.product.unavailable") ProductNoMoreAvailableException() else rawException
            }
            .map { it.quote.toDomain().copy(quantity = quantity) }

    /**
     * Each duration is sent in its ISO-8601 form and joined with commas, so 30 minutes and 1 hour
     * become "PT30M,PT1H". A null list sends null for the parameter, while an empty list sends an
     * empty string.
     */
    fun getProposalsForOnStreetRateAndCar(
        rateId: String,
        plateNumber: String,
        durations: List<Duration>? = null
    ): Single<AssetQuoteProposals> {
        // Error mapping runs before the response mapping, so it sees only failures of the API call
        // itself.
        return authenticatedApi
            .getQuotesForOnStreetRate(
                rateId,
                plateNumber,
                durations?.joinToString(",") { it.toString() }
            )
            .subscribeOn(SchedulerProvider.io())
            .mapBravabexApiErrorCode { code, errorCode, errorMessage, rawException ->
                when {
                    // A vehicle barred from the on-street zone becomes QuoteNotAvailableException,
                    // which carries the backend's message text.
                    code == 403 && errorCode == "onstreet.zone.vehicle.not.allowed" -> QuoteNotAvailableException(errorMessage)
                    // Unlike the zone case, this exception wraps the raw exception instead of the
                    // message, keeping the original failure as its cause.
                    code == 403 && errorCode == "order.no.more.free.session" -> NoMoreFreeSessionException(rawException)
                    else -> rawException
                }
            }
            .map { it.toDomain() }
    }

    /**
     * The extension length goes out as a single ISO-8601 string; for example,
     * Duration.ofMinutes(45) is sent as "PT45M".
     */
    fun getQuoteProposalsForOnStreetSessionExtend(
        sessionId: Long,
        duration: Duration
    ): Single<AssetQuoteProposals> {
        return authenticatedApi
            .getQuotesForSessionExtend(sessionId, duration.toString())
            .subscribeOn(SchedulerProvider.io())
            .mapBravabexApiErrorCode { code, errorCode, errorMessage, rawException ->
                when {
                    // The first two cases match getProposalsForOnStreetRateAndCar, so both flows
                    // raise the same exceptions for a barred vehicle or exhausted free sessions.
                    code == 403 && errorCode == "onstreet.zone.vehicle.not.allowed" -> QuoteNotAvailableException(errorMessage)
                    code == 403 && errorCode == "order.no.more.free.session" -> NoMoreFreeSessionException(rawException)
                    // A refused extension gets the fixed message "Session terminated" rather than
                    // the backend's errorMessage.
                    code == 403 && errorCode == "onstreet.extension.not.allowed" -> ExtendSessionNotPossibleException("Session terminated")
                    else -> rawException
                }
            }
            .map { it.toDomain() }
    }

    /**
     * Flattens the per-asset response into one list with one proposal per quote and duration. Each
     * proposal carries its asset and the start dates it may be booked on.
     */
    fun getProposalsForOnStreetSubAndCar(
        rates: List<String>,
        vehicle: Car,
        startDate: LocalDate?
    ): Single<List<ParameterizedSubscriptionQuote>> {
        // Rate ids are comma-joined, and the plate number comes from the vehicle. Unlike the other
        // methods, startDate is passed as a LocalDate object, not a formatted string.
        return authenticatedApi
            .getQuotesForOnStreetSubs(rates.joinToString(","), vehicle.plateNumber, startDate)
            .subscribeOn(SchedulerProvider.io())
            .map { result ->
                val proposals =
                    arrayListOf<ParameterizedSubscriptionQuote>()

                // The asset is mapped once per entry and then shared by all of that asset's
                // proposals.
                result.forEach { assetQuote ->
                    val subscriptionAsset = assetQuote.asset.toDomain()
                    // Each date range becomes a closed range from start to endInclusive, so both
                    // ends are selectable start dates.
                    val parameterizedQuotes =
                        assetQuote.quotes.map { quoteForDuration ->
                            ParameterizedSubscriptionQuote(
                                asset = subscriptionAsset,
                                quote = quoteForDuration.quote.toDomain(),
                                duration = quoteForDuration.duration,
                                selectableStartDates =
                                    quoteForDuration.availableDates.map { dateRange ->
                                        dateRange.start..dateRange.endInclusive
                                    }
                            )
                        }
                    // Order is kept asset by asset, then quote by quote. For example, assets with
                    // 3 and 1 quotes give 4 proposals, with the first asset's three coming first.
                    proposals.addAll(parameterizedQuotes)
                }

                // An empty response yields an empty list, not an error.
                proposals
            }
    }

    /**
     * Asks for quotes on specific assets over one time window. Ids are comma-joined, so [12, 34]
     * becomes "12,34". The defaults request page 0 with 6 entries per page.
     */
    fun getQuoteProposalsForAssets(
        assetIds: List<Long>,
        start: LocalDateTime,
        end: LocalDateTime,
        pageNumber: Int = 0,
        pageSize: Int = 6,
        productTypes: List<ProductType>? = null
    ): Single<Page<AssetQuoteProposals>> {
        // Both bounds use ISO_LOCAL_DATE_TIME, so no offset or zone is sent.
        return api
            .getQuotes(
                start = start.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                end = end.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                assetIds = assetIds.joinToString(","),
                types = productTypes?.joinToString(",") { it.toApiType() },
                page = pageNumber,
                pageSize = pageSize
            )
            .subscribeOn(SchedulerProvider.io())
            .map { it.toDomain() }
    }

    /**
     * Every filter is optional, and a null filter is passed as null. List filters are
     * comma-joined, and access modes are sent by enum name through toApi.
     */
    fun searchProposals(
        start: LocalDateTime,
        end: LocalDateTime,
        latitude: Double? = null,
        longitude: Double? = null,
        radius: Long? = null,
        pageNumber: Int = 0,
        pageSize: Int = 6,
        ownerIds: List<String>? = null,
        productTypes: List<ProductType>? = null,
        landmarkId: Long? = null,
        accessModes: List<AccessControl>? = null
    ): Single<Page<AssetQuoteProposals>> {
        // Uses the same getQuotes endpoint as getQuoteProposalsForAssets but fills the location,
        // owner, landmark and access filters instead of asset ids.
        return api
            .getQuotes(
                start = start.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                end = end.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                latitude = latitude,
                longitude = longitude,
                radius = radius,
                ownerIds = ownerIds?.joinToString(","),
                types = productTypes?.joinToString(",") { it.toApiType() },
                landmarkId = landmarkId,
                accessModes = accessModes?.joinToString(",") { it.toApi() },
                page = pageNumber,
                pageSize = pageSize
            )
            .subscribeOn(SchedulerProvider.io())
            .map { it.toDomain() }
    }

    /**
     * Formatting a ZonedDateTime with ISO_LOCAL_DATE_TIME drops its offset, so the wall-clock time
     * in the value's own zone is sent. An empty filteredAssetIds list is turned into null by
     * nullIfEmpty, so the filter is left out, not sent empty.
     */
    fun getQuoteProposalsForEvent(
        eventId: Long,
        start: ZonedDateTime?,
        end: ZonedDateTime?,
        latitude: Double? = null,
        longitude: Double? = null,
        pageNumber: Int,
        pageSize: Int,
        filteredAssetIds: List<Long> = listOf()
    ): Single<QuotePageSelection> {
        // Here error mapping comes after the response mapping, unlike the other methods.
        return api
            .getQuotesForEvent(
                eventId = eventId,
                start = start?.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                end = end?.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                latitude = latitude,
                longitude = longitude,
                page = pageNumber,
                pageSize = pageSize,
                filteredAssets = filteredAssetIds.nullIfEmpty()?.joinToString(",")
            )
            .subscribeOn(SchedulerProvider.io())
            .map { it.toDomain() }
            .mapBravabexApiErrorCode { code, errorCode, _, rawException ->
                when {
                    // Any 404 becomes NoSoldeVikFoundException, whatever its error code.
                    code == 404 -> NoSoldeVikFoundException()
                    // Only an exact match on both the 403 status and the error code picks a domain
                    // exception; anything else stays the raw exception.
                    code == 403 && errorCode == "event.not.bookable" -> EventNotBookableException()
                    code == 403 && errorCode == "event.not.bookable.now" -> EventNotBookableNowException()
                    // A 403 "event.not.found" gives the same exception as a 404, so callers handle
                    // both alike.
                    code == 403 && errorCode == "event.not.found" -> NoSoldeVikFoundException()
                    else -> rawException
                }
            }
    }

    /**
     * Loads the proposals tied to an existing session through the authenticated API, with no error
     * translation.
     */
    fun getQuoteProposalsForSession(sessionId: Long): Single<AssetQuoteProposals> {
        return authenticatedApi
            .getQuotesForSession(sessionId)
            .subscribeOn(SchedulerProvider.io())
            .map { it.toDomain() }
    }

    /**
     * The vehicle type becomes a path segment through toApiPath and defaults to CAR. The other
     * filters are passed as query values, just as in searchProposals.
     */
    fun searchSubscriptionProducts(
        latitude: Double? = null,
        longitude: Double? = null,
        radius: Long? = null,
        pageNumber: Int = 0,
        pageSize: Int = 6,
        ownerIds: List<String>? = null,
        landmarkId: Long? = null,
        accessModes: List<AccessControl>? = null,
        assetIds: List<Long>? = null,
        vehicle: AssociatedVehicleType = AssociatedVehicleType.CAR
    ): Single<Page<AssetSubscriptionProductProposals>> {
        // The path segment is passed positionally, ahead of the named filter arguments.
        return api
            .getSubscriptionProducts(
                vehicle.toApiPath(),
                assetIds = assetIds?.joinToString(","),
                latitude = latitude,
                longitude = longitude,
                radius = radius,
                ownerIds = ownerIds?.joinToString(","),
                accessModes = accessModes?.joinToString(",") { it.toApi() },
                landmarkId = landmarkId,
                page = pageNumber,
                pageSize = pageSize
            )
            .subscribeOn(SchedulerProvider.io())
            .map { it.toDomain() }
    }

    /**
     * Only a 404 whose code is "no.pricing.grid" becomes NoTariffGridException; any other 404 is
     * passed on unchanged.
     */
    fun getTariffGrid(assetId: Long): Single<AssetTariffGrid> {
        return api.getPricingGrid(assetId)
            .subscribeOn(SchedulerProvider.io())
            .mapBravabexApiErrorCode { code, errorCode, _, rawException ->
                when {
                    code == 404 && errorCode == "no.pricing.grid" ->
                        NoTariffGridException()

                    else -> rawException
                }
            }
            .map { it.toDomain() }
    }
}

/* ------------- MappingUtils ------------- */

internal fun AssociatedVehicleType.toApiPath() = when (this) {
    // These strings become segments of the API path, so they must match the backend routes
    // exactly.
    AssociatedVehicleType.CAR -> "car"
    AssociatedVehicleType.BIKE -> "bike"
    AssociatedVehicleType.MOTO -> "moto"
}

/**
 * The enum name itself is the wire value, so renaming an AccessControl entry changes what is sent.
 */
internal fun AccessControl.toApi() = name

/**
 * Builds the event page selection from the preselected time range, the available dates and the
 * page of asset quotes.
 */
private fun WSPagedParameterizedQuotesResponse.toDomain() =
    QuotePageSelection(
        selectedStart = preselectedRange.start,
        selectedEnd = preselectedRange.end,
        availableDates = availableDates.toDomain(),
        page = quotes.toDomain(),
    )

/**
 * Chooses exactly one kind of availability from the wire object.
 */
private fun WSAvailableDates.toDomain(): QuoteAvailableDates {
    // Copying the properties into local vals lets Kotlin smart-cast them to non-null inside the
    // branches below.
    val fixedRange = fixedRanges
    val slidingRange = slidingRanges
    // Fixed ranges win when the backend sends both kinds; with neither, the dates are reported as
    // unknown rather than failing.
    return if (null != fixedRange) {
        // Each fixed range is reduced to a start-end pair, and the regularity string is parsed to
        // its enum.
        FixedRangeAvailableDates(
            ranges = fixedRange.ranges.map { it.start pairTo it.end },
            regularity = fixedRange.regularity.toRegularity()
        )
    } else if (null != slidingRange) {
        // A sliding window is kept as it is: the earliest start, the latest start, the booking
        // duration and the excluded dates.
        SlidingAvailableDates(
            start = slidingRange.start,
            startUntil = slidingRange.startUntil,
            duration = slidingRange.duration,
            exceptions = slidingRange.exceptionDates
        )
    } else {
        // A singleton is used, so every response with neither range shares the same instance.
        UnknownAvailableDates
    }
}

/**
 * Unknown regularity values are logged and treated as non-repeating so the ranges can still be
 * shown.
 */
private fun String.toRegularity() = when (this) {
    "NONE" -> FixedRangeRegularity.NONE
    "DAILY" -> FixedRangeRegularity.DAILY
    "WEEKLY" -> FixedRangeRegularity.WEEKLY
    else -> {
        // Logs a warning and does not throw, so a single range set never fails the whole quote
        // mapping.
        Logger.warning("Unknown regularity enum <$this> will be mapped to 'NONE'")
        FixedRangeRegularity.NONE
    }
}

/**
 * The Page constructor takes the mapped content, page number, total pages and total elements in
 * that order.
 */
private fun WSPagedQuotesResponse.toDomain() =
    Page(
        content.map { it.toDomain() },
        number,
        totalPages,
        totalElements,
    )

/**
 * Distance is optional; meters are converted to Double for Distance.
 */
private fun WSAssetAndQuotes.toDomain() = AssetQuoteProposals(
    asset.toDomain(),
    quotes.map { it.toDomain() },
    distanceInMeters?.let { meters -> Distance(meters.toDouble()) },
)

/**
 * Maps one wire quote to a QuoteProposal. The parsed start and end times are reused to work out
 * the tarification fallback duration.
 */
private fun WSQuote.toDomain(): QuoteProposal {
    // ZonedDateTime.parse expects ISO-8601 with an offset or zone and throws on any other format,
    // which aborts mapping of the whole page.
    val start = ZonedDateTime.parse(startTime)
    // The end is parsed the same way as the start, so one malformed timestamp fails the whole
    // mapping.
    val end = ZonedDateTime.parse(endTime)
    // The same price instance is passed to the pricing summary so its fallback amount and currency
    // match the total shown.
    val amountPrice = Price.CREATOR.ofCurrencyCode(price.amount, price.currency)

    // Each optional nested object is mapped only when present; otherwise the matching field stays
    // null.
    return QuoteProposal(
        id = quoteId,
        name = name,
        type = productType.toProductType(),
        description = description?.let { HtmlString(it) },
        price = amountPrice,
        regularPrice = regularPrice?.let { originalPrice ->
            Price.CREATOR.ofCurrencyCode(
                originalPrice.amount,
                originalPrice.currency
            )
        },
        start = start,
        end = end,
        offers = offers.map { it.toDomain() },
        pricing = pricingDetails.toDomain(amountPrice),
        available = available,
        unavailabilityReason = unavailabilityReason?.toDomain(),
        reservationRules = restrictionRules?.toDomain(),
        tarification = tarificationDetails.toDomain(start, end),
        subscription = subscription?.toQuoteSubscriptionDetails(),
        vehicleRight = vehicleRight?.toDomain(),
        tosUrl = tos?.url,
    )
}

/**
 * A missing tracking name becomes an empty string, so trackingName is never null.
 */
private fun WSQuoteOffer.toDomain() = SimpleOffer(
    offerType = offerType.toDomainOfferType(),
    offerName = offerName,
    offerDescription = offerDescription.toHtmlString(),
    trackingName = trackingName.orEmpty(),
)

/**
 * Any name not in OfferType is logged and shown as EXHIBITION instead of failing the whole quote
 * mapping.
 */
fun String.toDomainOfferType(): OfferType = try {
    // valueOf needs an exact, case-sensitive match with an enum entry name; "exhibition", for
    // example, throws.
    OfferType.valueOf(this)
} catch (exception: Exception) {
    // The exception is logged at error level, unlike toRegularity, which logs a warning.
    Logger.error(exception)
    OfferType.EXHIBITION
}

/**
 * Shared by quote pages, on-street subscription quotes and subscription products, so a change here
 * affects all three.
 */
fun WSAssetSummary.toDomain(): AssetSummary {
    return AssetSummary(
        assetId = id,
        assetName = assetName,
        ownerName = ownerName,
        ownerId = ownerId,
        accessModes = accessModes.map { mode ->
            try {
                // Each access mode string must match an AccessControl entry name exactly.
                AccessControl.valueOf(mode)
            } catch (exception: Exception) {
                // Access controls unknown to the app are replaced by the generic "OTHER" control
                Logger.error(exception)
                AccessControl.OTHER
            }
        },
        amenities = amenities.mapNotNull { it.toAmenity() },
        location = Location(
            location.address,
            location.longitude,
            location.latitude
        ),
        maxHeightInMeters = maxHeightInMeters,
        assetType = assetType.toAssetType(),
    )
}

/**
 * Amenities unknown to the app return null and are skipped by mapNotNull in the caller. Note the
 * backend key "SECURITY_CAMERAS" is plural while the enum entry is singular.
 */
private fun String.toAmenity(): Amenity? =
    when (this) {
        "GAS_STATION" -> Amenity.GAS_STATION
        "BICYCLE_RENTAL" -> Amenity.BICYCLE_RENTAL
        "CAR_RENTAL" -> Amenity.CAR_RENTAL
        "EV_CHARGING" -> Amenity.EV_CHARGING
        "SECURITY_CAMERAS" -> Amenity.SECURITY_CAMERA
        "SCOOTER_RENTAL" -> Amenity.SCOOTER_RENTAL
        "CAR_WASH" -> Amenity.CAR_WASH
        "WIFI" -> Amenity.WIFI
        "TOILETS" -> Amenity.TOILETS
        "TYRE_INFLATION" -> Amenity.TYRE_INFLATION
        "UMBRELLAS" -> Amenity.UMBRELLAS
        "MOTO_HELMETS" -> Amenity.MOTO_HELMETS
        "VEHICLE_SERVICING" -> Amenity.VEHICLE_SERVICING
        "FAMILY" -> Amenity.FAMILY
        "DISABLED_ACCESS" -> Amenity.DISABLED_ACCESS
        else -> null
    }

/* Entries other than "product" and "fees" are summed up as other fees */
private fun Map<String, Double>?.toDomain(totalPrice: Price): PricingSummary {
    // The "product" entry is the price before fees; when the map or the entry is absent, the whole
    // quote total stands in for it, so product is never null. All three prices reuse the
    // total's currency, since the map carries bare amounts.
    val agnosticPrice = this?.get("product") ?: totalPrice.amount
    // A missing map or "fees" entry leaves fees null rather than zero.
    val fees = this?.get("fees")
    // Any other non-null entries are added together, e.g. {"product": 10.0, "fees": 1.5,
    // "parking": 2.0, "tax": 0.5} gives other fees of 2.5. If no such entry has a value, nullIfEmpty
    // turns the list into null so otherFees is null rather than a zero price.
    val otherFees = this
        ?.filterKeys { key -> key != "fees" && key != "product" }
        ?.values
        ?.filterNotNull()
        ?.nullIfEmpty()
        ?.sum()
    // All three prices take the total's currency. For example, a 12.0 EUR total with no map gives
    // a product price of 12.0 EUR, with fees and other both null.
    return PricingSummary(
        product = Price(agnosticPrice, totalPrice.currency),
        fees = fees?.let { amount -> Price(amount, totalPrice.currency) },
        other = otherFees?.let { amount -> Price(amount, totalPrice.currency) },
    )
}

/**
 * When the details are null, the charged time is the whole quote span, so 10:00 to 11:30 gives
 * PT1H30M. In that case free time is zero and the quote is neither extendable nor stoppable.
 * isPaymentNeeded is then true, because an empty list never contains "NO_PAYMENT_REQUIRED".
 */
private fun WSTarificationDetails?.toDomain(start: ZonedDateTime, end: ZonedDateTime) =
    TarificationDetails(
        charged = this?.payingDuration ?: Duration.between(start, end),
        free = this?.freeDuration ?: Duration.ZERO,
        extendable = this?.isExtendable ?: false,
        stoppable = this?.isStoppable ?: false,
        isPaymentNeeded = this?.allowedPaymentMethods.orEmpty()
            .none { it == "NO_PAYMENT_REQUIRED" },
        allowedPaymentMethods = this?.allowedPaymentMethods.toDomain(),
        installments = this?.allowedInstallments.orEmpty()
            .mapNotNull { it.toDomain() }
    )

/**
 * Unknown methods and "NO_PAYMENT_REQUIRED" are dropped. If nothing is left, or the list is null,
 * the result falls back to the legacy registered card, so the returned list is never empty.
 */
private fun List<String>?.toDomain(): List<PaymentMode> = this
    ?.mapNotNull { method ->
        when (method) {
            "NO_PAYMENT_REQUIRED" -> null // handled by isPaymentNeeded
            "PAYMENT_CARD" -> PaymentMode.CREDIT_CARD
            "LEGACY_PAYMENT_CARD" -> PaymentMode.LEGACY_REGISTERED_CARD
            "SDD" -> PaymentMode.SDD_MANDATE
            "TOTAL" -> PaymentMode.TOTAL_GR
            else -> null // unknown values are ignored
        }
    }
    ?.nullIfEmpty()
    ?: listOf(PaymentMode.LEGACY_REGISTERED_CARD) // by default, only card is allowed

/**
 * A MULTI_INSTALLMENTS entry without details, or any unknown type, maps to null and is dropped by
 * the caller's mapNotNull.
 */
private fun WSPaymentInstallment.toDomain(): PaymentInstallment? =
    when (type) {
        "MONTHLY" -> MonthlyPayment
        "ONE_SHOT" -> OneShotPayment
        "MULTI_INSTALLMENTS" -> multiInstallmentsDetails
            ?.let { details ->
                MultiInstallmentsPayment(
                    details.numberOfTerms,
                    details.recurringPrice.toDomainRecurringPrice()
                )
            }
        else -> null
    }

/**
 * Duplicate card types collapse into one through toSet.
 */
private fun WSReservationRestrictionRules.toDomain() = ReservationRules(
    minPeriodBeforeReservation = minPeriodBeforeReservation,
    minReservationDuration = minReservationDuration,
    maxReservationDuration = maxReservationDuration,
    requestedCards = requiredCards.mapNotNull { it.toRequiredCardType() }.toSet(),
)

/**
 * Only "CMI" is recognised; other card types are dropped, so the resulting set may be empty.
 */
private fun String.toRequiredCardType() = when (this) {
    "CMI" -> RequestedCardType.CMI
    else -> null
}

/**
 * Any reason not listed here, including new backend values, becomes UNKNOWN instead of throwing.
 */
private fun String.toDomain() = when (this) {
    "VEHICLE_NOT_ALLOWED" -> UnavailabilityReason.VEHICLE_NOT_ALLOWED
    "RESERVATION_PERIOD_TOO_LONG" -> UnavailabilityReason.RESERVATION_PERIOD_TOO_LONG
    "RESERVATION_START_TOO_EARLY" -> UnavailabilityReason.RESERVATION_START_TOO_EARLY
    "RESERVATION_END_TOO_LATE" -> UnavailabilityReason.RESERVATION_END_TOO_LATE
    "INVENTORY_EXHAUSTED" -> UnavailabilityReason.INVENTORY_EXHAUSTED
    "RESERVATION_PERIOD_TOO_SHORT" -> UnavailabilityReason.RESERVATION_PERIOD_TOO_SHORT
    else -> UnavailabilityReason.UNKNOWN
}

/**
 * Only the right's id and name are carried over.
 */
private fun WSVehicleRight.toDomain() = RequestedVehicleRight(
    id = id,
    name = name,
)

/**
 * The computed date is kept alongside the grid rows.
 */
private fun WSPricingGrid.toDomain() = AssetTariffGrid(
    pricing.map { it.toDomain() },
    computedDate,
)

private fun WSGridPricing.toDomain() = AssetTariffRow(
    payingDuration,
    regularPrice?.toOrderDomain(),
)

/* --- Subscription products mapping --- */

private fun WSPagedSubscriptionProductResponse.toDomain() =
    Page(
        items = content.map { it.toDomain() },
        page = number,
        totalPages = totalPages,
        totalElements = totalElements,
    )

/**
 * The asset summary uses the same WSAssetSummary mapping as the quote pages.
 */
private fun WSAssetAndSubscriptionProduct.toDomain() = AssetSubscriptionProductProposals(
    assetSummary = this.asset.toDomain(),
    products = this.products.map { it.toDomainProduct() },
)

/**
 * A missing product type defaults to SUBSCRIPTION, and the other optional parts are mapped only
 * when present.
 */
private fun WSSubscriptionProduct.toDomainProduct() = SubscriptionProduct(
    productName = this.name,
    callPrice = this.callPrice.toDomainRecurringPrice(),
    rates = this.rates.map { it.toDomain() },
    applicationHours = this.applicationHours.toDomain(),
    productType = this.productType?.toProductType() ?: ProductType.SUBSCRIPTION,
    vehicleRight = this.vehicleRight?.toDomain(),
    unavailabilityReason = this.unavailabilityReason?.toDomain(),
)

/**
 * The price part is mapped through the order package's mapper, and the period is copied as it is.
 */
fun WSRecurringPrice.toDomainRecurringPrice() = RecurringPrice(
    price = this.price.toOrderDomain(),
    period = this.period,
)

/**
 * Only the initial commitment period is kept; the wire's subsequent period is not used here.
 */
private fun WSQuoteSubscription.toQuoteSubscriptionDetails() = SubscriptionQuoteDetails(
    commitmentPeriod = commitment.initial,
    recurringPrice = recurringPrice.toDomainRecurringPrice(),
    committedUntil = committedUntil,
)

/**
 * The wire maxStartDate is the last start date at the current tariff, and maxStartDateAnyPrice is
 * the last start date at any tariff.
 */
private fun WSSubscriptionRate.toDomain() = SubscriptionProductRate(
    productId = this.productId,
    name = this.name,
    availability = SubscriptionAvailability(
        minStartDate = this.availability.minStartDate,
        maxStartDateWithSameTariff = this.availability.maxStartDate,
        maxStartDateAnyTariff = this.availability.maxStartDateAnyPrice,
    ),
    commitment = SubscriptionCommitment(
        initial = this.commitment.initial,
        subsequent = this.commitment.subsequent,
    ),
    recurringPrice = this.recurringPrice.toDomainRecurringPrice(),
    nextTariff = this.nextPrice?.toDomainRecurringPrice()?.let {
        // The next tariff starts one day after the last start date at the current price. For
        // example, if that last date is the 14th, the next tariff begins on the 15th. No next
        // tariff is built when nextPrice is null.
        SubscriptionRateNextTariff(
            recurringPrice = it,
            startingAt = this.availability.maxStartDate.plusDays(1)
        )
    },
)

private fun WSApplicationHours.toDomain() = ProductApplicationHours(
    isAlwaysOpen = this.alwaysOpen,
    monday = this.monday.toDomainClosedRange(),
    tuesday = this.tuesday.toDomainClosedRange(),
    wednesday = this.wednesday.toDomainClosedRange(),
    thursday = this.thursday.toDomainClosedRange(),
    friday = this.friday.toDomainClosedRange(),
    saturday = this.saturday.toDomainClosedRange(),
    sunday = this.sunday.toDomainClosedRange(),
)
