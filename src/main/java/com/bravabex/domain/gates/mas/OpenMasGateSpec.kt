/*
 * Holds the data for opening a gate: certificate, backup codes, asset and gate ids, originator,
 * plate, park name and entrance window. It travels between Android components as a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order,
 * because a Parcel stores values by position and not by field name.
 */
package com.bravabex.domain.gates.mas

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.Instant

/**
 * Open mas gate spec
 */
data class OpenMasGateSpec(
    val certificate: String,
    val entranceBackupCode: String?,
    val exitBackupCode: String?,
    val assetId: Long,
    private val originator: OpenMasGateSpecOriginator,
    val originatorId: String,
    private val carPlateNumber: String,
    val startedSessionId: Long?,
    val parkName: String,
    private val entranceStart: Instant,
    private val entranceEnd: Instant,
    val assetGateId: String
) : Parcelable {
    /**
     * Whether the current instant lies between the entrance start and end.
     */
    val isActive: Boolean
        get() {
            // Both bounds are inclusive. The clock is read on every access, so the result can
            // change between two calls.
            val instant = Instant.now()
            return instant >= entranceStart && instant <= entranceEnd
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(certificate)
        out.writeString(entranceBackupCode)
        out.writeString(exitBackupCode)
        out.writeLong(assetId)
        // The name is read back with valueOf, so a name with no matching constant throws on
        // reading.
        out.writeString(originator.name)
        out.writeString(originatorId)
        out.writeString(carPlateNumber)
        // The 0/1 flag before the long tells null apart from any real id. createFromParcel reads
        // the flag first.
        if (startedSessionId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(startedSessionId)
        }
        out.writeString(parkName)
        // The instants use Java serialization and are cast back to Instant on reading.
        out.writeSerializable(entranceStart)
        out.writeSerializable(entranceEnd)
        out.writeString(assetGateId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenMasGateSpec> = object : Parcelable.Creator<OpenMasGateSpec> {
            override fun createFromParcel(parcel: Parcel): OpenMasGateSpec {
                return OpenMasGateSpec(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    OpenMasGateSpecOriginator.valueOf(
                        parcel.readString()!!
                    ),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readSerializable() as Instant,
                    parcel.readSerializable() as Instant,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<OpenMasGateSpec?> {
                return arrayOfNulls(size)
            }
        }
    }
}
