/*
 * Sealed base of all product orders: it declares the fields every order shares and leaves parcel
 * writing to each subclass, which also fixes productType.
 */
package com.bravabex.domain.order

import android.os.Parcelable
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.price.Price
import org.threeten.bp.ZonedDateTime

/**
 * An order of any product; each subclass writes itself to a parcel and has its own CREATOR.
 */
sealed class ProductOrder : Parcelable {
    abstract val orderId: String
    abstract val assetsSummaries: List<OrderAsset>
    abstract val start: ZonedDateTime
    abstract val end: ZonedDateTime
    abstract val car: Car
    abstract val status: OrderStatus
    abstract val price: Price
    abstract val pricingDetails: PricingDetails
    abstract val cancellationRules: CancellationPolicy
    abstract val isInvoiceAvailable: Boolean
    abstract val completionChallenge: OrderCompletionChallenge?
    abstract val name: String?
    abstract val tosUrl: String?
    abstract val productType: ProductType

    /**
     * Plain aliases that read orderId and assetsSummaries, so both names give the same value.
     */
    val id: String get() = orderId
    val assets: List<OrderAsset> get() = assetsSummaries
}
