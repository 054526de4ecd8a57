/*
 * Holds a support topic with an optional numeric id, as a Parcelable subtype of SupportTopic.
 * Because a Parcel has no null long, writeToParcel first writes a presence flag: 1 followed by the
 * long, or 0 alone. The creator reads that flag to decide whether a long follows. Title,
 * description and the type's enum name then follow in a fixed order shared by both directions.
 */
package com.bravabex.domain.support

import android.os.Parcel
import android.os.Parcelable

/**
 * Extends the sealed SupportTopic, so it can be one branch of an exhaustive `when` over topics.
 */
class FormSupportTopic(
    val id: Long?,
    val title: String,
    val description: String?,
    val type: SupportTopicType
) : SupportTopic(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormSupportTopic> = FormSupportTopicCreator()

        private class FormSupportTopicCreator : Parcelable.Creator<FormSupportTopic> {
            // Example: id = 42 was written as 1 then 42, so the flag is non-zero and readLong
            // returns 42; id = null was written as 0 alone, so no long is read. An unknown type
            // name makes valueOf throw.
            override fun createFromParcel(parcel: Parcel) =
                FormSupportTopic(
                    id = parcel.readInt().takeIf { it != 0 }?.run { parcel.readLong() },
                    title = parcel.readString()!!,
                    description = parcel.readString(),
                    type = SupportTopicType.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int): Array<FormSupportTopic?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormSupportTopic) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (type != other.type) return false

        return true
    }

    /**
     * A null id adds 0 to the hash, which matches equals treating two null ids as equal.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + title.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString() =
        "FormSupportTopic(" +
                "id=$id, " +
                "title=$title, " +
                "description=$description, " +
                "type=$type" +
                ")"

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag must come before the value; without it the reader could not tell whether a long
        // follows.
        id?.also {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)
        out.writeString(title)
        out.writeString(description)
        out.writeString(type.name)
    }
}
