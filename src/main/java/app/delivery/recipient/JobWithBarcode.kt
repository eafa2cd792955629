/*
 * Carries a job's id and scan display values across Android parcels. writeToParcel writes four
 * fields, and the parcel constructor reads them back in the same order. scanState is left out, so
 * a restored copy starts at Initial.
 */
package app.delivery.recipient

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a job with a barcode.
 */
data class JobWithBarcode(
    val jobId: Int,
    val scanDetailsText: String?,
    val scanStatusDrawable: Int,
    val scanStatusText: String?
) : Parcelable {
    /**
     * The state of the scan. This is initially [ScanStatus.Initial] and is not written to the parcel.
     * */
    var scanState: ScanStatus = ScanStatus.Initial

    /**
     * Reads must follow the write order in writeToParcel (int, string, int, string), or the values
     * land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(jobId)
        parcel.writeString(scanDetailsText)
        parcel.writeInt(scanStatusDrawable)
        parcel.writeString(scanStatusText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JobWithBarcode> {
        override fun createFromParcel(parcel: Parcel): JobWithBarcode {
            return JobWithBarcode(parcel)
        }

        override fun newArray(size: Int): Array<JobWithBarcode?> {
            return arrayOfNulls(size)
        }
    }
}
