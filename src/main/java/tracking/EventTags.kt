/*
 * Extension functions turn values into the lower-case strings that analytics events carry, mapping
 * null to null. Payment sources and installments are mapped by their runtime type to fixed tags.
 */
package tracking

import com.bravabex.domain.account.card.KeepSamePaymentMethod
import com.bravabex.domain.account.card.ManualPaymentSource
import com.bravabex.domain.account.card.ManualPaymentSourceWithInstallment
import com.bravabex.domain.account.card.MonthlyPayment
import com.bravabex.domain.account.card.PaymentInstallment
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import com.bravabex.domain.order.AssetType
import com.bravabex.domain.order.ProductType

/**
 * The values the analytics events carry: lower-case tags of the app's types.
 */
fun Enum<*>?.toEventTag(): String? = this?.name?.lowercase()

/**
 * Booleans become "true" or "false".
 */
fun Boolean?.toEventTag(): String? = this?.toString()

fun String?.toEventTag(): String? = this?.lowercase()

/** On-street purchases are told apart from the car-park ones. */
fun ProductType.toEventTag(assetType: AssetType): String =
    if (assetType == AssetType.ON_STREET) "onstreet_" + name.lowercase() else name.lowercase()

/**
 * Unlike toEventTag, ignores the asset type and gives only the lower-case name.
 */
fun ProductType.toEventName(): String = name.lowercase()

/**
 * Branch order matters: ManualPaymentSourceWithInstallment is tested before ManualPaymentSource,
 * so if it is a subtype of it, it still gets its own tag. Any other type is tagged none.
 */
fun UserPaymentSource?.toEventTag(): String? = when (this) {
    null -> null
    is UserRegisteredPaymentSource -> "card"
    is ManualPaymentSourceWithInstallment -> "manual_installments"
    is ManualPaymentSource -> "manual"
    is KeepSamePaymentMethod -> "same_as_before"
    else -> "none"
}

/**
 * Any installment plan other than MonthlyPayment is tagged installments.
 */
fun PaymentInstallment?.toEventTag(): String? = when (this) {
    null -> null
    is MonthlyPayment -> "monthly"
    else -> "installments"
}
