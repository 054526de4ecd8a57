package com.bravabex.data.quote

import app.asset.AssetTariffGrid
import app.quote.QuotePageSelection
import util.nullIfEmpty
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
import io.reactivex.rxjava3.core.Single
import paging.Page
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import schedulers.SchedulerProvider

class QuoteRepository(
    private val api: QuoteApi,
    private val authenticatedApi: AuthenticatedQuoteApi
) {
    fun getQuoteForProduct(productId: String, startDate: LocalDate): Single<QuoteProposal> {
        return api
            .getQuoteForProduct(productId, startDate.format(DateTimeFormatter.ISO_DATE))
            .map { it.quote.toDomain() }
    }

    fun getProposalsForOnStreetRateAndCar(
        rateId: String,
        plateNumber: String,
        durations: List<Duration>? = null
    ): Single<AssetQuoteProposals> {
        return authenticatedApi
            .getQuotesForOnStreetRate(
                rateId,
                plateNumber,
                durations?.joinToString(",") { it.toString() }
            )
            .subscribeOn(SchedulerProvider.io())
            .mapBravabexApiErrorCode { code, errorCode, errorMessage, rawException ->
                when {
                    code == 403 && errorCode == "onstreet.zone.vehicle.not.allowed" -> QuoteNotAvailableException(errorMessage)
                    code == 403 && errorCode == "order.no.more.free.session" -> NoMoreFreeSessionException(rawException)
                    else -> rawException
                }
            }
            .map { it.toDomain() }
    }

    fun getQuoteProposalsForOnStreetSessionExtend(
        sessionId: Long,
        duration: Duration
    ): Single<AssetQuoteProposals> {
        return authenticatedApi
            .getQuotesForSessionExtend(sessionId, duration.toString())
            .subscribeOn(SchedulerProvider.io())
            .mapBravabexApiErrorCode { code, errorCode, errorMessage, rawException ->
                when {
                    code == 403 && errorCode == "onstreet.zone.vehicle.not.allowed" -> QuoteNotAvailableException(errorMessage)
                    code == 403 && errorCode == "order.no.more.free.session" -> NoMoreFreeSessionException(rawException)
                    code == 403 && errorCode == "onstreet.extension.not.allowed" -> ExtendSessionNotPossibleException("Session terminated")
                    else -> rawException
                }
            }
            .map { it.toDomain() }
    }

    fun getProposalsForOnStreetSubAndCar(
        rates: List<String>,
        vehicle: Car,
        startDate: LocalDate?
    ): Single<List<ParameterizedSubscriptionQuote>> {
        return authenticatedApi
            .getQuotesForOnStreetSubs(rates.joinToString(","), vehicle.plateNumber, startDate)
            .subscribeOn(SchedulerProvider.io())
            .map { result ->
                val proposals =
                    arrayListOf<ParameterizedSubscriptionQuote>()

                result.forEach { assetQuote ->
                    val subscriptionAsset = assetQuote.asset.toDomain()
                    val parameterizedQuotes =
                        assetQuote.quotes.map { quoteForDuration ->
                            ParameterizedSubscriptionQuote(
                                asset = subscriptionAsset,
                                proposal = quoteForDuration.quote.toDomain(),
                                duration = quoteForDuration.duration,
                                availabilities =
                                    quoteForDuration.availableDates.map { dateRange ->
                                        dateRange.start..dateRange.endInclusive
                                    }
                            )
                        }
                    proposals.addAll(parameterizedQuotes)
                }

                proposals
            }
    }

    fun getQuoteProposalsForAssets(
        assetIds: List<Long>,
        start: LocalDateTime,
        end: LocalDateTime,
        pageNumber: Int = 0,
        pageSize: Int = 6,
        productTypes: List<ProductType>? = null
    ): Single<Page<AssetQuoteProposals>> {
        return api
            .getQuotes(
                start = start.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                end = end.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                assetIds = assetIds.joinToString(","),
                productTypes = productTypes?.joinToString(",") { it.toApiType() },
                page = pageNumber,
                pageSize = pageSize
            )
            .subscribeOn(SchedulerProvider.io())
            .map { it.toDomain() }
    }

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
        return api
            .getQuotes(
                start = start.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                end = end.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                latitude = latitude,
                longitude = longitude,
                radiusInKm = radius,
                ownerIds = ownerIds?.joinToString(","),
                productTypes = productTypes?.joinToString(",") { it.toApiType() },
                landmarkId = landmarkId,
                accessModes = accessModes?.joinToString(",") { it.toApi() },
                page = pageNumber,
                pageSize = pageSize
            )
            .subscribeOn(SchedulerProvider.io())
            .map { it.toDomain() }
    }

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
        return api
            .getQuotesForEvent(
                eventId = eventId,
                start = start?.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                end = end?.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                latitude = latitude,
                longitude = longitude,
                page = pageNumber,
                pageSize = pageSize,
                filteredAssetIds = filteredAssetIds.nullIfEmpty()?.joinToString(",")
            )
            .subscribeOn(SchedulerProvider.io())
            .map { it.toDomain() }
            .mapBravabexApiErrorCode { code, errorCode, _, rawException ->
                when {
                    code == 404 -> NoSoldeVikFoundException()
                    code == 403 && errorCode == "event.not.bookable" -> EventNotBookableException()
                    code == 403 && errorCode == "event.not.bookable.now" -> EventNotBookableNowException()
                    code == 403 && errorCode == "event.not.found" -> NoSoldeVikFoundException()
                    else -> rawException
                }
            }
    }

    fun getQuoteProposalsForSession(sessionId: Long): Single<AssetQuoteProposals> {
        return authenticatedApi
            .getQuotesForSession(sessionId)
            .subscribeOn(SchedulerProvider.io())
            .map { it.toDomain() }
    }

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
        return api
            .getSubscriptionProducts(
                vehicle.toApiPath(),
                assetIds = assetIds?.joinToString(","),
                latitude = latitude,
                longitude = longitude,
                radiusInKm = radius,
                ownerIds = ownerIds?.joinToString(","),
                accessModes = accessModes?.joinToString(",") { it.toApi() },
                landmarkId = landmarkId,
                page = pageNumber,
                pageSize = pageSize
            )
            .subscribeOn(SchedulerProvider.io())
            .map { it.toDomain() }
    }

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
