/*
 * Describes a gate opening for one asset, optionally tied to an order, a session or a
 * subscription, and parcels the fields in declaration order. Nullable strings are written
 * directly, since Parcel strings can carry null, but the nullable Long needs a presence flag
 * first.
 */
package com.bravabex.domain.gates.connect

import android.os.Parcel
import android.os.Parcelable

data class OpenConnectGateSpec(
  val orderId: String? = null,
  val sessionId: Long? = null,

  // subscription spec
  val subscriptionId: String? = null,

  val assetId: Long
) : Parcelable {
  class OpenConnectGateSpecCreator : Parcelable.Creator<OpenConnectGateSpec> {
    override fun createFromParcel(parcel: Parcel): OpenConnectGateSpec {
      return parcel.run {
        OpenConnectGateSpec(
          readString(),
          if (readInt() == 0) null else readLong(),
          readString(),
          readLong(),
        )
      }
    }

    override fun newArray(size: Int): Array<OpenConnectGateSpec?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OpenConnectGateSpec> = OpenConnectGateSpecCreator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) = out.run {
    writeString(orderId)
    // The flag written here decides whether createFromParcel reads a long.
    if (sessionId == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeLong(sessionId)
    }
    writeString(subscriptionId)
    // Written last, so the creator reads it last.
    writeLong(assetId)
  }
}
