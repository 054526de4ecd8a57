package com.bravabex.data.order

import android.net.Uri

import com.bravabex.data.commons.api.toDomain
import com.bravabex.data.commons.api.toDomainCardType
import com.bravabex.data.commons.api.toDomainPaymentMode
import com.bravabex.data.order.api.WSBrowserChallengeConfiguration
import com.bravabex.data.order.api.WSCancellationPolicy
import com.bravabex.data.order.api.WSChosenPaymentInstallment
import com.bravabex.data.order.api.WSCompletionChallenge
import com.bravabex.data.order.api.WSOfferSummary
import com.bravabex.data.order.api.WSOrderAppliedRight
import com.bravabex.data.order.api.WSOrderResponse
import com.bravabex.data.order.api.WSPagedOrderResponse
import com.bravabex.data.order.api.WSPricingDetails
import com.bravabex.data.order.api.WSRecurringPaymentCard
import com.bravabex.data.order.api.WSRecurringPaymentSDD
import com.bravabex.data.order.api.WSSubscriptionDetails
import com.bravabex.data.order.api.WSSubscriptionRef
import com.bravabex.data.order.api.WSVehicle
import com.bravabex.data.quote.toDomainOfferType
import com.bravabex.data.quote.toDomainRecurringPrice
import com.bravabex.data.quote.api.WSPrice
import com.bravabex.data.right.toDomainRightType
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.account.card.ManualPaymentSource
import com.bravabex.domain.account.card.ManualPaymentSourceWithInstallment
import com.bravabex.domain.account.card.MonthlyPayment
import com.bravabex.domain.account.card.MultiInstallmentsPayment
import com.bravabex.domain.account.card.NoPayment
import com.bravabex.domain.account.card.OneShotPayment
import com.bravabex.domain.account.card.PaymentInstallment
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import com.bravabex.domain.order.ActivePayment
import com.bravabex.domain.order.ActivePaymentCard
import com.bravabex.domain.order.ActiveSDDPayment
import com.bravabex.domain.order.AssetType
import com.bravabex.domain.order.BookingOrder
import com.bravabex.domain.order.CancellationPolicy
import com.bravabex.domain.order.NonManagedOrder
import com.bravabex.domain.order.OfferSummary
import com.bravabex.domain.order.OnDemandOrder
import com.bravabex.domain.order.OrderCompletionChallenge
import com.bravabex.domain.order.OrderStatus
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.order.SpecialOfferOrder
import com.bravabex.domain.order.SubscriptionDetails
import com.bravabex.domain.order.SubscriptionOrder
import com.bravabex.domain.price.Price
import com.bravabex.domain.price.RecurringPrice
import com.bravabex.domain.promo.OfferType

import java.util.Currency
import java.util.Locale

import html.toHtmlString
import paging.Page
import payment.card.Payment3DSChallengeParams

import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.Period
import org.threeten.bp.ZonedDateTime

import unnamed.AppliedRight
import unnamed.PricingDetails

/**
 * A recurring card takes precedence over an SDD mandate when both are present. A null receiver or
 * neither payment gives null.
 */
fun WSSubscriptionDetails?.toActivePaymentDomain(): ActivePayment? {
    return if (this?.recurringPaymentCard != null) {
        recurringPaymentCard.toDomain()
    } else if (this?.recurringPaymentSDD != null) {
        recurringPaymentSDD.toDomain()
    } else {
        null
    }
}

fun PaymentMode.toApi(): String {
    return when (this) {
        PaymentMode.CREDIT_CARD -> "PAYMENT_CARD"
        PaymentMode.SDD_MANDATE -> "SDD_MANDATE"
        PaymentMode.TOTAL_GR -> "TOTALGR_CARD"
        // Manual payment sources are never sent with the legacy registered-card mode. Reaching
        // this branch throws IllegalStateException instead of sending an unmapped value.
        PaymentMode.LEGACY_REGISTERED_CARD -> error("Manual payment should never have type REGISTERED_CARD")
    }
}
/**
 * Example: attachment; filename="invoice.pdf" gives invoice.pdf. Without "filename=",
 * substringAfter returns the whole input, so the first non-blank quoted or unquoted part is
 * returned. Null input or an all-blank result gives null.
 */
fun String?.extractFileName(): String? {
    return this?.substringAfter("filename=")
            ?.split("\"") // Split by double quotes
            ?.firstOrNull { it.isNotBlank() } // Get the first non-blank part (should be the filename)
}

/**
 * Only a manual source with an installment yields an installment choice; all other sources send
 * none.
 */
private fun UserPaymentSource.extractInstallment() = when (this) {
    is ManualPaymentSourceWithInstallment -> installment.extractInstallment()
    is ManualPaymentSource -> null
    NoPayment -> null
    is UserRegisteredPaymentSource -> null
}

/**
 * Builds the browser fingerprint for a 3DS challenge. Language and time zone are read from the
 * device when this is called, so the result reflects the current locale and offset.
 */
fun Payment3DSChallengeParams.toBrowserConfiguration(): WSBrowserChallengeConfiguration {
    val browserLanguage = Locale.getDefault().toString()
    val offsetDateTime = OffsetDateTime.now()
    val minute = 60
    // UTC offset of the device, in minutes
    val browserTime = offsetDateTime.offset.totalSeconds / minute
    return WSBrowserChallengeConfiguration(
        challengeSuccessUrl = successUrl,
        challengeFailureUrl = failureUrl,
        challengeCancelUrl = cancelUrl,
        browserHeader = "Accept: */*",
        browserColorDepth = 32,
        browserJavaEnabled = true,
        browserLanguage = browserLanguage,
        browserScreenHeight = browserScreenHeight,
        browserScreenWidth = browserScreenWidth,
        browserTimeZone = browserTime,
        browserUserAgent = browserUserAgent,
        browserAcceptHeader = "MAINW",
    )
}

/**
 * A vehicle is the default only when a non-empty default plate equals its plate. A null or empty
 * default never marks a car as default, even if the car's plate is also null.
 */
private fun String?.toDefaultCar(licensePlate: String?) =
    this.isNullOrEmpty().not() && this == licensePlate

private fun WSPagedOrderResponse.toDomain(): Page<ProductOrder> {
    return Page(
        content = content.map { it.toDomain() },
        page = number,
        totalPages = totalPages,
        totalElements = totalElements,
    )
}

/**
 * Anything other than "OFF_STREET", including unknown values, is treated as on-street.
 */
fun String.toAssetType(): AssetType =
    if (this == "OFF_STREET") AssetType.OFF_STREET else AssetType.ON_STREET

/**
 * Unrecognised statuses become UNKNOWN rather than throwing, so new server statuses do not break
 * parsing.
 */
fun String.toOrderDomain(): OrderStatus =
    when (this) {
        "ISSUED" -> OrderStatus.ISSUED
        "CANCELLED" -> OrderStatus.CANCELLED
        "NEEDS_COMPLETION" -> OrderStatus.NEEDS_COMPLETION
        "PENDING" -> OrderStatus.PENDING
        "FAILED" -> OrderStatus.FAILED
        else -> OrderStatus.UNKNOWN
    }

/**
 * Only manual sources carry an explicit method type; registered cards and no-payment send null.
 */
fun UserPaymentSource.toWSMethodPaymentType(): String? {
    return when (this) {
        is ManualPaymentSource -> mode.toApi()
        is ManualPaymentSourceWithInstallment -> paymentSource.mode.toApi()
        NoPayment -> null
        is UserRegisteredPaymentSource -> null
    }
}

/**
 * Both manual variants share the same API mode; the installment choice is sent separately.
 */
fun UserPaymentSource.toWSPaymentMode(): String {
    return when (this) {
        is ManualPaymentSource,
        is ManualPaymentSourceWithInstallment -> "MANUAL_METHOD"
        is UserRegisteredPaymentSource -> "REGISTERED_CARD"
        is NoPayment -> "PAYMENT_NOT_REQUIRED"
    }
}

/**
 * Only multi-installment payments carry a term count; monthly and one-shot send null.
 */
private fun PaymentInstallment.extractInstallment() = when (this) {
    MonthlyPayment -> WSChosenPaymentInstallment(
        type = "MONTHLY",
        numberOfInstallments = null,
    )

    is MultiInstallmentsPayment -> WSChosenPaymentInstallment(
        type = "MULTI_INSTALLMENTS",
        numberOfInstallments = nbOfTerms,
    )

    OneShotPayment -> WSChosenPaymentInstallment(
        type = "ONE_SHOT",
        numberOfInstallments = null,
    )
}

/**
 * Every product type maps the shared fields the same way. Unknown productType values fall back to
 * NonManagedOrder instead of failing. The currency for pricingDetails is taken from the converted
 * top-level price, so all detail amounts share the order's currency.
 */
private fun WSOrderResponse.toDomain(): ProductOrder {
    return when (productType) {
        "BOOKING" -> BookingOrder(
            orderId = orderId,
            assets = assets.map { it.toDomain() },
            start = start,
            end = end,
            vehicle = vehicle.toDomain(),
            status = status.toOrderDomain(),
            price = price.toDomain(),
            pricingDetails = pricingDetails.toDomain(price.toDomain().currency),
            cancellationPolicy = cancellationPolicy.toDomain(),
            invoiceAvailable = invoiceAvailable,
            completionChallenge = completionChallenge?.toDomain(),
            productName = name,
            tosUrl = tos?.url,
        )

        "SPECIAL_OFFER" -> SpecialOfferOrder(
            orderId = orderId,
            assets = assets.map { it.toDomain() },
            start = start,
            end = end,
            vehicle = vehicle.toDomain(),
            status = status.toOrderDomain(),
            price = price.toDomain(),
            pricingDetails = pricingDetails.toDomain(price.toDomain().currency),
            cancellationPolicy = cancellationPolicy.toDomain(),
            invoiceAvailable = invoiceAvailable,
            offer = offer?.toDomain() ?: OfferSummary(
                offerName = "-",
                offerType = OfferType.EXHIBITION,
                offerDescription = "-".toHtmlString(),
                trackingName = null,
            ),
            completionChallenge = completionChallenge?.toDomain(),
            productName = name,
            tosUrl = tos?.url,
        )

        "ON_DEMAND_PARKING" -> OnDemandOrder(
            orderId = orderId,
            assets = assets.map { it.toDomain() },
            start = start,
            end = end,
            vehicle = vehicle.toDomain(),
            status = status.toOrderDomain(),
            price = price.toDomain(),
            pricingDetails = pricingDetails.toDomain(price.toDomain().currency),
            cancellationPolicy = cancellationPolicy.toDomain(),
            invoiceAvailable = invoiceAvailable,
            completionChallenge = completionChallenge?.toDomain(),
            productName = name,
            odSessionId = onDemandDetails?.sessionId ?: 0,
            tosUrl = tos?.url,
        )

        "BIKE_SUBSCRIPTION",
        "MOTO_SUBSCRIPTION",
        "SUBSCRIPTION" -> SubscriptionOrder(
            orderId = orderId,
            assets = assets.map { it.toDomain() },
            start = start,
            end = end,
            vehicle = vehicle.toDomain(),
            status = status.toOrderDomain(),
            price = price.toDomain(),
            pricingDetails = pricingDetails.toDomain(price.toDomain().currency),
            cancellationPolicy = cancellationPolicy.toDomain(),
            invoiceAvailable = invoiceAvailable,
            subscriptionDetails = subscriptionDetails?.toDomain(subscriptionRef)
                ?: SubscriptionDetails(
                    subscriptionId = null,
                    autoExtendUpdateAllowed = false,
                    isAutoExtended = false,
                    autoExtendUpdatableUntil = Instant.MIN,
                    start = ZonedDateTime.now(),
                    committedSince = ZonedDateTime.now(),
                    committedUntil = ZonedDateTime.now(),
                    subsequent = Period.ofMonths(1),
                    recurringPrice = RecurringPrice(
                        price = Price.zero(),
                        floatingPeriod = Period.ofMonths(1),
                    ),
                ),
            productName = name,
            completionChallenge = completionChallenge?.toDomain(),
            recurringPayment = subscriptionDetails?.toActivePaymentDomain(),
            selectableRecurringPaymentOptions =
            subscriptionDetails?.allowedSwapPaymentMethods?.map { it.toDomainPaymentMode() }
                ?: listOf(),
            subscriptionName = name,
            subscriptionType = productType.toProductType(),
            tosUrl = tos?.url,
        )

        else -> NonManagedOrder(
            orderId = orderId,
            assets = assets.map { it.toDomain() },
            start = start,
            end = end,
            vehicle = vehicle.toDomain(),
            status = status.toOrderDomain(),
            price = price.toDomain(),
            pricingDetails = pricingDetails.toDomain(price.toDomain().currency),
            cancellationPolicy = cancellationPolicy.toDomain(),
            invoiceAvailable = invoiceAvailable,
            completionChallenge = completionChallenge?.toDomain(),
            productName = name,
            tosUrl = tos?.url,
        )
    }
}

fun WSRecurringPaymentSDD.toDomain() =
    ActiveSDDPayment(
        accountNumber = obfuscatedAccountNumber,
    )

fun WSRecurringPaymentCard.toDomain() =
    ActivePaymentCard(
        type = type.toDomainCardType(),
        cardNumber = obfuscatedCardNumber,
        expiration = expiration,
    )

/**
 * When no auto-extend policy is sent, updates are disallowed and the deadline is the current
 * instant, so the window is already closed.
 */
private fun WSSubscriptionDetails.toDomain(subRef: WSSubscriptionRef?) =
    SubscriptionDetails(
        subscriptionId = subRef?.subscriptionId,
        autoExtendUpdateAllowed = autoExtendPolicy?.autoExtendUpdateAllowed ?: false,
        isAutoExtended = isAutoExtended,
        autoExtendUpdatableUntil = autoExtendPolicy?.autoExtendUpdatableUntil ?: Instant.now(),
        start = start,
        committedSince = commitment.committedSince,
        committedUntil = commitment.committedUntil,
        subsequent = commitment.subsequent,
        recurringPrice = recurringPrice.toDomainRecurringPrice(),
    )

private fun WSOfferSummary.toDomain(): OfferSummary =
    OfferSummary(
        offerName = offerName,
        offerType = offerType.toDomainOfferType(),
        offerDescription = offerDescription.toHtmlString(),
        trackingName = trackingName,
    )

private fun WSCancellationPolicy.toDomain(): CancellationPolicy =
    CancellationPolicy(
        cancellable = cancellable,
        refundableUntil = end,
    )

fun WSPrice.toDomain(): Price =
    Price.of(
        amount = amount,
        currency = currency,
    )
/**
 * Fees and discount stay null when absent rather than becoming zero amounts.
 */
fun WSPricingDetails.toDomain(currency: Currency): PricingDetails = PricingDetails(
    product = Price(product, currency),
    fees = fees?.let { Price(it, currency) },
    discount = discount?.let { Price(it, currency) },
    discountPromocodeUsed = discountPromocodeUsed,
    appliedRight = appliedRight?.toDomain(),
)

private fun WSOrderAppliedRight.toDomain() = AppliedRight(
    type = rightType.toDomainRightType(),
    name = rightName,
)

/**
 * Without a default plate, isDefault is always false.
 */
fun WSVehicle.toDomain(defaultPlate: String? = null) = Car(
    id = this.carID,
    plate = this.licensePlate,
    pinCode = this.pinCode,
    carName = this.displayName,
    expirationDate = this.expirationDate?.toInstant(),
    isDefault = defaultPlate.toDefaultCar(licensePlate),
)

private fun WSCompletionChallenge.toDomain(): OrderCompletionChallenge =
    OrderCompletionChallenge(
        completionUrl = Uri.parse(completionUrl),
    )
