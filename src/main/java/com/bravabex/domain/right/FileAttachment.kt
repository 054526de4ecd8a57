package com.bravabex.domain.right

import android.os.Parcel
import android.os.Parcelable

/**
 * Une pièce jointe dans un dossier d'autorisation.
 * @param id : Identifiant de la pièce jointe.
 * @param name : Le nom de la pièce jointe.
 * @param status : Le status de la pièce jointe.
 */
data class FileAttachment(
    val id: String,
    val name: String,
    val status: FileAttachmentStatus,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The field order here must match createFromParcel: id, name, then status written as its enum
     * name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(status.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileAttachment> = FileAttachmentCreator()
    }

    class FileAttachmentCreator : Parcelable.Creator<FileAttachment> {
        /**
         * Throws if any string reads as null, or if the status name matches no
         * FileAttachmentStatus constant.
         */
        override fun createFromParcel(parcel: Parcel): FileAttachment = FileAttachment(
            parcel.readString()!!,
            parcel.readString()!!,
            FileAttachmentStatus.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<FileAttachment?> = arrayOfNulls(size)
    }
}
