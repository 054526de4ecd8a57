package com.bravabex.domain.right

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.account.car.RightStatus
import com.bravabex.ui.account.right.FileRenewal
import com.bravabex.ui.account.right.RightFileId
import org.threeten.bp.Instant

/**
 * Un dossier d'autorisation.
 * @param fileId : l'identifiant du dossier.
 * @param rightId : l'identifiant de l'autorisation.
 * @param attachments : pièces jointes attachées à ce dossier.
 * @param conditions : conditions applicables à ce dossier.
 * @param appliedTo : les actifs auxquels s'applique ce dossier.
 * @param plateNumber : le numéro d'immatriculation du véhicule.
 * @param status : le statut de l'autorisation.
 * @param expiration : la date d'expiration de cette autorisation.
 * @param rightType : le type d'autorisation.
 * @param name : nom de l'autorisation.
 * @param renewableSince : date de renouvelabilité de cette autorisation.
 */
data class RightFile(
    val fileId: RightFileId,
    val rightId: String,
    val attachments: List<FileAttachment>,
    val conditions: RightConditions,
    val appliedTo: RightFileAssetApplication,
    val plateNumber: String,
    val status: RightStatus,
    val expiration: Instant,
    val rightType: RightType,
    val name: String,
    val renewableSince: Instant?,
) : Parcelable {
    /**
     * The renewal carries only the plate number and right id.
     */
    fun createRenewal(): FileRenewal = FileRenewal(plateNumber, rightId)
    /**
     * True only once renewableSince is set and now is at or past it; a null date means never
     * renewable.
     */
    val isRenewable: Boolean get() = renewableSince?.let { Instant.now() >= it } ?: false
    override fun describeContents(): Int = 0

    /**
     * Nested objects are written inline in this order, and createFromParcel must read them in the
     * same sequence, or every later field is misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        fileId.writeToParcel(out, flags)
        out.writeString(rightId)
        // The attachment count comes before the inline attachments, so the reader knows how many
        // to read.
        out.writeInt(attachments.size)
        attachments.forEach { it.writeToParcel(out, flags) }
        conditions.writeToParcel(out, flags)
        appliedTo.writeToParcel(out, flags)
        out.writeString(plateNumber)
        out.writeString(status.name)
        // Both Instants go through Java serialization; renewableSince may be written as null.
        out.writeSerializable(expiration)
        out.writeString(rightType.name)
        out.writeString(name)
        out.writeSerializable(renewableSince)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RightFile> = RightFileCreator()
    }

    class RightFileCreator : Parcelable.Creator<RightFile> {
        override fun createFromParcel(parcel: Parcel): RightFile {
            val fileId = RightFileId.CREATOR.createFromParcel(parcel)
            val rightId = parcel.readString()!!
            val size = parcel.readInt()
            val attachments = ArrayList<FileAttachment>(size)
            repeat(size) {
                attachments.add(FileAttachment.CREATOR.createFromParcel(parcel))
            }
            val conditions = RightConditions.CREATOR.createFromParcel(parcel)
            val assetApplication = RightFileAssetApplication.CREATOR.createFromParcel(parcel)
            val plateNumber = parcel.readString()!!
            // Enums are read back by name; an unknown name throws IllegalArgumentException.
            val status = RightStatus.valueOf(parcel.readString()!!)
            // The non-null cast throws if a null was read, so expiration must always be present.
            val expiration = parcel.readSerializable() as Instant
            val rightType = RightType.valueOf(parcel.readString()!!)
            val name = parcel.readString()!!
            // The nullable cast keeps a missing renewal date as null.
            val renewableSince = parcel.readSerializable() as Instant?
            return RightFile(
                fileId = fileId,
                rightId = rightId,
                attachments = attachments,
                conditions = conditions,
                appliedTo = assetApplication,
                plateNumber = plateNumber,
                status = status,
                expiration = expiration,
                rightType = rightType,
                name = name,
                renewableSince = renewableSince,
            )
        }

        override fun newArray(size: Int): Array<RightFile?> = arrayOfNulls(size)
    }
}
