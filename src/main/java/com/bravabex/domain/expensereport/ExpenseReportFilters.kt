/*
 * Holds the selected product/asset type pairs, the selected cars and a selection count, and
 * parcels them in that order. Each nullable list is written as a flag (0 for null, 1 otherwise)
 * followed by its size and elements, so null and empty stay distinct. For example, a null
 * carFilters writes only 0, while an empty one writes 1 then 0 and reads back as an empty list.
 */
package com.bravabex.domain.expensereport

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.order.AssetType
import com.bravabex.domain.order.ProductType
import kotlin.Pair

data class ExpenseReportFilters(
  val productTypeFilter: List<Pair<ProductType, AssetType?>>?,
  val carFilters: List<Car>?,
  val totalFiltersSelected: Int
) : Parcelable {
  class ExpenseReportFiltersCreator : Parcelable.Creator<ExpenseReportFilters> {
    override fun createFromParcel(parcel: Parcel) = parcel.run {
      ExpenseReportFilters(
        if (readInt() == 0) {
          null
        } else {
          MutableList<Pair<ProductType, AssetType?>>(readInt()) {
            // Pairs travel through Java serialization, so their contents must be serializable; the
            // cast is unchecked.
            readSerializable() as Pair<ProductType, AssetType?>
          }
        },
        if (readInt() == 0) {
          null
        } else {
          MutableList<Car>(readInt()) {
            Car.CREATOR.createFromParcel(this)
          }
        },
        readInt()
      )
    }

    override fun newArray(size: Int): Array<ExpenseReportFilters?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ExpenseReportFilters> = ExpenseReportFiltersCreator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) = out.run {
    if (productTypeFilter == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(productTypeFilter.size)
      // Each pair is written whole with writeSerializable, matching the read above.
      productTypeFilter.forEach(::writeSerializable)
    }

    if (carFilters == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(carFilters.size)
      carFilters.forEach { it.writeToParcel(out, flags) }
    }

    writeInt(totalFiltersSelected)
  }
}
