/*
 * Converts debt API models into domain objects for DebtRepository. Order status uses toOrderDomain
 * and price and invoice use converters from other packages, while payment type and manual method
 * strings are matched here. An unknown string is logged as an error and mapped to UNKNOW instead
 * of failing, so one unexpected value doesn't stop the whole debt list from converting.
 */
@file:JvmName("DebtRepositoryKt")

package com.bravabex.data.debt

import com.bravabex.data.debt.api.WSDebtOrder
import com.bravabex.data.debt.api.WSUnpaidDebt
import com.bravabex.data.expensereport.toDomain
import com.bravabex.data.order.toDomain
import com.bravabex.data.order.toOrderDomain
import com.bravabex.domain.debt.DebtOrder
import com.bravabex.domain.debt.ManualPaymentMethodType
import com.bravabex.domain.debt.PaymentType
import com.bravabex.domain.debt.UnpaidDebt
import logging.Logger

internal fun WSDebtOrder.toDomain(): DebtOrder {
    return DebtOrder(
            id = this.id,
            status = this.status.toOrderDomain(),
    )
}

internal fun WSUnpaidDebt.toDomain(): UnpaidDebt =
        UnpaidDebt(
                id = this.id,
                price = price.toDomain(),
                invoice = this.invoice.toDomain(),
                paymentType = this.paymentType.toDomain(),
                allowedManualPaymentMethod = this.manualMethodType.toDomain()
        )

/**
 * A null list becomes empty; order and size are kept, so listOf("PAYMENT_CARD", "X") gives
 * PAYMENT_CARD then UNKNOW.
 */
private fun List<String>?.toDomain(): List<ManualPaymentMethodType> =
        this?.map { manualMethodType ->
            when (manualMethodType) {
                "TOTALGR_CARD" -> ManualPaymentMethodType.TOTALGR_CARD
                "PAYMENT_CARD" -> ManualPaymentMethodType.PAYMENT_CARD
                "SDD_MANDATE" -> ManualPaymentMethodType.SDD_MANDATE
                else -> {
                    Logger.logError("Manual Payment Method Type not managed $this")
                    ManualPaymentMethodType.UNKNOW
                }
            }
        }.orEmpty()

/**
 * Matching is exact and case-sensitive, so "registered_card" also becomes UNKNOW.
 */
private fun String.toDomain(): PaymentType =
        when (this) {
            "REGISTERED_CARD" -> PaymentType.REGISTERED_CARD
            "MANUAL_METHOD" -> PaymentType.MANUAL_METHOD
            else -> {
                Logger.logError("Payment type not managed $this.")
                PaymentType.UNKNOW
            }
        }
