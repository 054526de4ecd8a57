/*
 * Holds one expense report (order and invoice ids, invoice and usage times, price, asset
 * summaries, product type, vehicule and payment summaries) and flattens it into an Android Parcel
 * and back. writeToParcel and ExpenseReportCreator.createFromParcel read and write the fields in
 * the same fixed order, so any field change must be made in both places in step. CREATOR is the
 * static field Android looks up to rebuild the object.
 */
package com.bravabex.domain.expensereport

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.price.Price
import org.threeten.bp.ZonedDateTime

data class ExpenseReport(
  val orderId: String,
  val invoiceId: String,
  val invoiceIssuedTime: ZonedDateTime,
  val startTime: ZonedDateTime,
  val endTime: ZonedDateTime,
  val price: Price,
  val assetSummary: List<AssetSummary>,
  val productType: ProductType,
  val vehicule: Car,
  val paymentMean: List<PaymentInvoiceSummary>
) : Parcelable {
  class ExpenseReportCreator : Parcelable.Creator<ExpenseReport> {
    override fun createFromParcel(parcel: Parcel) = parcel.run {
      ExpenseReport(
        readString()!!,
        readString()!!,
        readSerializable() as ZonedDateTime,
        readSerializable() as ZonedDateTime,
        readSerializable() as ZonedDateTime,
        readParcelable(ExpenseReport::class.java.classLoader)!!,
        MutableList(readInt()) {
          // Elements are read straight through the creator with no class marker, matching the
          // forEach writes below.
          AssetSummary.CREATOR.createFromParcel(this)
        },
        ProductType.valueOf(readString()!!),
        Car.CREATOR.createFromParcel(this),
        MutableList(readInt()) {
          PaymentInvoiceSummary.CREATOR.createFromParcel(this)
        }
      )
    }

    override fun newArray(size: Int): Array<ExpenseReport?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ExpenseReport> = ExpenseReportCreator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) = out.run {
    writeString(orderId)
    writeString(invoiceId)
    writeSerializable(invoiceIssuedTime)
    writeSerializable(startTime)
    writeSerializable(endTime)
    // writeParcelable stores class information before the data, which is why readParcelable above
    // needs a class loader.
    writeParcelable(price, flags)
    writeInt(assetSummary.size)
    assetSummary.forEach { it.writeToParcel(out, flags) }
    // Stored by enum name and read back by valueOf.
    writeString(productType.name)
    vehicule.writeToParcel(out, flags)
    writeInt(paymentMean.size)
    paymentMean.forEach { it.writeToParcel(out, flags) }
  }
}
