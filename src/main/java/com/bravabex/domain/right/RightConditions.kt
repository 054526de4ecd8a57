/*
 * Holds an authorization's conditions and turns them into an Android Parcel and back.
 * writeToParcel writes the fields in a fixed order, storing the attachment list as a count
 * followed by each RequestedFileAttachment's own fields. RightConditionsCreator reads them back in
 * exactly that order, so the two sides must change together. RightFile embeds this object by
 * calling its writeToParcel and CREATOR directly.
 */
package com.bravabex.domain.right

import android.os.Parcel
import android.os.Parcelable

/**
 * Les conditions d'une autorisation.
 * @param description : description de l'autorisation.
 * @param conditionsUrl : lien vers les conditions d'utilisation.
 * @param requestedAttachments : les pièces jointes requises pour cette autorisation.
 * @param attachmentExceptionsUrl : lien vers les exceptions sur les pièces jointes.
 * @param attachmentExceptionsTitle : nom des exceptions.
 */
data class RightConditions(
    val description: String,
    val conditionsUrl: String?,
    val requestedAttachments: List<RequestedFileAttachment>,
    val attachmentExceptionsUrl: String?,
    val attachmentExceptionsTitle: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeString(conditionsUrl)
        // The count tells the reader how many nested attachments follow; an empty list writes just
        // 0.
        out.writeInt(requestedAttachments.size)
        requestedAttachments.forEach { it.writeToParcel(out, flags) }
        out.writeString(attachmentExceptionsUrl)
        out.writeString(attachmentExceptionsTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RightConditions> = RightConditionsCreator()
    }

    class RightConditionsCreator : Parcelable.Creator<RightConditions> {
        override fun createFromParcel(parcel: Parcel): RightConditions {
            // The !! throws NullPointerException if a null was written here, since the description
            // is non-null.
            val description = parcel.readString()!!
            val conditionsUrl = parcel.readString()        // Nullable
            val size = parcel.readInt()
            val requestedAttachments = ArrayList<RequestedFileAttachment>(size)
            // Example: a stored count of 2 reads two RequestedFileAttachment records before the
            // two trailing string fields.
            repeat(size) {
                requestedAttachments.add(RequestedFileAttachment.CREATOR.createFromParcel(parcel))
            }
            val attachmentExceptionsUrl = parcel.readString()          // Nullable
            val attachmentExceptionsTitle = parcel.readString()        // Nullable
            return RightConditions(
                description = description,
                conditionsUrl = conditionsUrl,
                requestedAttachments = requestedAttachments,
                attachmentExceptionsUrl = attachmentExceptionsUrl,
                attachmentExceptionsTitle = attachmentExceptionsTitle
            )
        }

        override fun newArray(size: Int): Array<RightConditions?> = arrayOfNulls(size)
    }
}
