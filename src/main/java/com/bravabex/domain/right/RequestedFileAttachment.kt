package com.bravabex.domain.right

import android.os.Parcel
import android.os.Parcelable

/**
 * Une pièce jointe attendue dans un dossier d'autorisation.
 * @param name : le nom du fichier joint attendu.
 * @param description : la description du fichier joint attendu.
 */
data class RequestedFileAttachment(
    val name: String,
    val description: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes name, then description, and the creator reads them back in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestedFileAttachment> = RequestedFileAttachmentCreator()
    }

    class RequestedFileAttachmentCreator : Parcelable.Creator<RequestedFileAttachment> {
        /**
         * Only description may be null; a null name throws when it is read back.
         */
        override fun createFromParcel(parcel: Parcel): RequestedFileAttachment =
            RequestedFileAttachment(
                parcel.readString()!!,
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<RequestedFileAttachment?> = arrayOfNulls(size)
    }
}
