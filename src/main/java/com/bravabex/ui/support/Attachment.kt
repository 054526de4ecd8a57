/*
 * Holds an attachment's bytes with its name, size and type, and carries it between Android
 * components as a Parcelable. writeToParcel writes content, name, size and type in that order, and
 * CREATOR reads them back in the same order. Equality and hashing use only name, size and type, so
 * two attachments with different bytes but equal metadata compare equal.
 */
package com.bravabex.ui.support

import android.os.Parcel
import android.os.Parcelable

data class Attachment constructor(val content: ByteArray, val name: String, val size: Long, val type: String) :
    Parcelable {
    /**
     * Integer division rounds down to whole mebibytes, for example 5,242,880 gives 5 and anything
     * below 1,048,576 gives 0.
     */
    val sizeMb: Long
        get() = size / 1024 / 1024

    /**
     * The write order must match the read order in createFromParcel, or fields are read from the
     * wrong positions.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeByteArray(content)
        out.writeString(name)
        out.writeLong(size)
        out.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Attachment

        if (name != other.name) return false
        if (size != other.size) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            // Each !! throws if the parcel holds null at that position; writeToParcel only writes
            // non-null values here.
            return Attachment(
                parcel.createByteArray()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }
}
