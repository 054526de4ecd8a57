/*
 * Turns domain enums, sealed payment types, booleans and strings into the fixed text labels sent
 * with analytics events. Each function is a stateless extension built on one `when` or `if`, so
 * the functions can be called in any order and share nothing. The `when` blocks are expressions,
 * so a new enum constant or subtype stops compilation until it gets a label. Most results are
 * non-null strings; `rightStatusLabel` can return null.
 */
package app.analytics

import com.bravabex.domain.account.car.RightStatus
import com.bravabex.domain.account.card.KeepSamePaymentMethod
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
import com.bravabex.domain.gates.mas.GateType
import com.bravabex.domain.onstreet.VehicleType
import com.bravabex.domain.order.AssetType
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.domain.right.FileAttachmentStatus

/**
 * Gets the gate label
 */
internal fun GateType.gateLabel() = when (this) {
    // Gate labels are lower-case words, unlike the upper-case payment and status labels.
    GateType.ENTRANCE -> "entry"
    GateType.EXIT -> "exit"
}

/**
 * Gets the payment source label
 */
internal fun UserPaymentSource.paymentSourceLabel(): String = when (this) {
    is ManualPaymentSourceWithInstallment -> paymentSource.paymentSourceLabel()
    is ManualPaymentSource ->
        when (mode) {
            // A manual source is labelled by its `mode`, while the installment wrapper above
            // delegates to its inner `paymentSource`. For example, a wrapped SDD_MANDATE source
            // also yields "SDD".
            PaymentMode.CREDIT_CARD -> "PAYMENT_CARD"
            PaymentMode.SDD_MANDATE -> "SDD"
            PaymentMode.TOTAL_GR -> "TOTAL_GR"
            // This label is shared with `UserRegisteredPaymentSource`, so both kinds of registered
            // card give the same value.
            PaymentMode.LEGACY_REGISTERED_CARD -> "REGISTERED_CARD"
        }
    is UserRegisteredPaymentSource -> "REGISTERED_CARD"
    is KeepSamePaymentMethod -> "KEEP_SAME_PAYMENT_METHOD"
    // `NoPayment` is matched by equality rather than by type.
    NoPayment -> "NO_PAYMENT"
}

/**
 * Gets product label
 */
internal fun ProductType.productLabel(assetType: AssetType) = when (this) {
    // ON_DEMAND and SUBSCRIPTION also depend on the asset type. For example, SUBSCRIPTION with
    // ON_STREET gives "subscription onstreet", and with any other asset type it gives
    // "subscription".
    ProductType.ON_DEMAND ->
        if (assetType == AssetType.ON_STREET) "onstreet"
        else "ondemand"
    ProductType.BOOKING -> "booking"
    ProductType.SUBSCRIPTION ->
        if (assetType == AssetType.ON_STREET) "subscription onstreet"
        else "subscription"
    ProductType.SPECIAL_OFFER -> "offer"
    // Bike and moto subscriptions ignore `assetType`.
    ProductType.BIKE_SUBSCRIPTION -> "subscription bike"
    ProductType.MOTO_SUBSCRIPTION -> "subscription moto"
}

/**
 * Gets the vehicle type label
 */
internal fun VehicleType?.vehicleTypeLabel() = when (this) {
    VehicleType.CAR -> "CAR"
    VehicleType.MOTORBIKE -> "MOTORBIKE"
    VehicleType.TRUCK -> "TRUCK"
    // A null vehicle type is labelled "RESET" instead of being skipped.
    null -> "RESET"
}

/**
 * Gets associated vehicle label
 */
internal fun AssociatedVehicleType.associatedVehicleLabel() = when (this) {
    AssociatedVehicleType.CAR -> "car"
    AssociatedVehicleType.BIKE -> "bike"
    AssociatedVehicleType.MOTO -> "moto"
}

/**
 * Gets product vehicle label
 */
internal fun ProductType.productVehicleLabel() = when (this) {
    // These four product types all give "car". The labels match the lower-case values of
    // `associatedVehicleLabel`.
    ProductType.ON_DEMAND,
    ProductType.BOOKING,
    ProductType.SUBSCRIPTION,
    ProductType.SPECIAL_OFFER -> "car"
    ProductType.BIKE_SUBSCRIPTION -> "bike"
    ProductType.MOTO_SUBSCRIPTION -> "moto"
}

/**
 * Gets the right status label
 */
internal fun RightStatus.rightStatusLabel() =
    when (this) {
        RightStatus.VALIDATED -> "VALIDATED"
        // Some labels differ from the constant names: IN_REVIEW becomes "SUBMITTED" and
        // AWAITING_USER_INFO becomes "AWAITING_USER_RESPONSE".
        RightStatus.IN_REVIEW -> "SUBMITTED"
        RightStatus.AWAITING_USER_INFO -> "AWAITING_USER_RESPONSE"
        RightStatus.REJECTED -> "REJECTED"
        RightStatus.DRAFT -> "DRAFT"
        RightStatus.EXPIRED -> "EXPIRED"
        // NO_FILE has no label, so the return type is a nullable String and callers must handle
        // null.
        RightStatus.NO_FILE -> null
    }

/**
 * Gets the installment label
 */
internal fun PaymentInstallment?.installmentLabel() =
    when (this) {
        is OneShotPayment -> "ONE_SHOT"
        is MonthlyPayment -> "MONTHLY"
        is MultiInstallmentsPayment -> "MULTI_INSTALLMENT"
        // A missing installment gives the same label as `OneShotPayment`.
        null -> "ONE_SHOT"
    }

/**
 * Gets the file attachment label
 */
internal fun FileAttachmentStatus.fileAttachmentLabel() =
    when (this) {
        // Each label here equals its constant's name.
        FileAttachmentStatus.DRAFT -> "DRAFT"
        FileAttachmentStatus.SUBMITTED -> "SUBMITTED"
        FileAttachmentStatus.VALIDATED -> "VALIDATED"
        FileAttachmentStatus.REJECTED -> "REJECTED"
    }

/**
 * Gets the promocode label
 */
internal fun Boolean?.promocodeLabel() =
    if (this == true) "withPromocode" else "withoutPromocode"

/**
 * Normalizes promo source
 */
internal fun String.promoSourceLabel() =
    when (this) {
        "PROMO" -> this
        "REFERRAL" -> this
        else -> "UNKNOWN"
    }

/**
 * Gets the address label
 */
internal fun Boolean.addressLabel() =
    if (this) "GivenAddress" else "ProposalAddress"
