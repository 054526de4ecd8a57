package com.bravabex.domain.expensereport

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.account.card.PaymentSourceType

data class PaymentInvoiceSummary(
  val obfuscatedNumber: String,
  val paymentType: PaymentSourceType
) : Parcelable {
  class PaymentInvoiceSummaryCreator : Parcelable.Creator<PaymentInvoiceSummary> {
    override fun createFromParcel(parcel: Parcel) = parcel.run {
      PaymentInvoiceSummary(readString()!!, PaymentSourceType.valueOf(readString()!!))
    }

    override fun newArray(size: Int): Array<PaymentInvoiceSummary?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PaymentInvoiceSummary> = PaymentInvoiceSummaryCreator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) = out.run {
    writeString(obfuscatedNumber)
    // Written by name and rebuilt with valueOf.
    writeString(paymentType.name)
  }
}
