/*
 * Holds a support topic without an id as a Parcelable subtype of SupportTopic. The title, the
 * nullable description and the type's enum name are written and read in that order. equals,
 * hashCode and toString cover all three fields.
 */
package com.bravabex.domain.support

import android.os.Parcel
import android.os.Parcelable

/**
 * Extends the sealed SupportTopic, so it counts as a branch in any `when` over SupportTopic.
 */
class SimpleTopic(
    val title: String,
    val description: String?,
    val type: SupportTopicType
) : SupportTopic(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleTopic> = SimpleTopicCreator()

        private class SimpleTopicCreator : Parcelable.Creator<SimpleTopic> {
            // The order must match writeToParcel; a null title fails `!!`, and an unknown type
            // name makes valueOf throw.
            override fun createFromParcel(parcel: Parcel) =
                SimpleTopic(
                    title = parcel.readString()!!,
                    description = parcel.readString(),
                    type = SupportTopicType.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int): Array<SimpleTopic?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleTopic) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (type != other.type) return false

        return true
    }

    /**
     * A null description adds 0, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString() =
        "SimpleTopic(" +
                "title=$title, " +
                "description=$description, " +
                "type=$type" +
                ")"

    /**
     * The type goes in as its enum name, which the creator turns back with valueOf.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        out.writeString(type.name)
    }
}
