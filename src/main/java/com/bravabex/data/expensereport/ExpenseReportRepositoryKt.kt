/*
 * Maps expense report wire models to domain objects. Each report becomes an ExpenseReport whose
 * payment means join its card summaries and its SDD summaries. Purchase type pairs become one
 * comma-separated query string.
 */
package com.bravabex.data.expensereport

import com.bravabex.data.commons.api.toDomainCardType
import com.bravabex.data.order.toApiType
import com.bravabex.data.order.toDomain
import com.bravabex.data.order.toProductType
import com.bravabex.data.quote.toDomain
import com.bravabex.domain.account.card.PaymentSourceType
import com.bravabex.domain.expensereport.ExpenseReport
import com.bravabex.domain.expensereport.PaymentInvoiceSummary
import com.bravabex.domain.order.AssetType
import com.bravabex.domain.order.ProductType

/**
 * Keeps only the last four characters of the card number string.
 */
private fun WSCardInvoiceSummary.toDomain(): PaymentInvoiceSummary = PaymentInvoiceSummary(
    obfuscatedNumber = obfuscatedCardNumber.takeLast(4),
    paymentType = type.toDomainCardType()
)

/**
 * Keeps the first two characters and the last five, so a 20-character string gives 7. The type is
 * always SEPA.
 */
private fun WSSDDSummary.toDomain(): PaymentInvoiceSummary =
    PaymentInvoiceSummary(
        obfuscatedNumber = obfuscatedAccountNumber.take(2) + obfuscatedAccountNumber.takeLast(5),
        paymentType = PaymentSourceType.SEPA
    )

/**
 * Each pair becomes productType's API name, a colon and assetType's toString, joined by commas, so
 * two pairs give "p1:A1,p2:A2".
 */
internal fun List<Pair<ProductType, AssetType>>.toWSFormat(): String =
    joinToString(",") { (productType, assetType) -> productType.toApiType() + ":" + assetType }

fun WSExpenseReport.toDomain() = ExpenseReport(
    orderId = orderId,
    invoiceId = invoiceId,
    invoiceIssuedTime = issuedTime,
    startTime = start,
    endTime = end,
    price = price.toDomain(),
    assetSummary = assets.map { it.toDomain() },
    productType = productType.toProductType(),
    vehicule = vehicle.toDomain(),
    paymentMean = toPaymentMeans()
)

/**
 * Card summaries come first, then SDD summaries, each kept in list order.
 */
private fun WSExpenseReport.toPaymentMeans() =
    card.map { it.toDomain() } + sdd.map { sdd -> sdd.toDomain() }
