// Stands in for Play services' Status (its status code) and Result, which the Phenotype binder
// callbacks and ResultCallback use. Play services is not served here; no job runs them.
package com.google.android.gms.common.api

import android.os.Parcel
import android.os.Parcelable

class Status(val statusCode: Int) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Parcels only the code; the real Status also carries a message and resolution.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(statusCode)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Status> = object : Parcelable.Creator<Status> {
            override fun createFromParcel(source: Parcel): Status = Status(source.readInt())

            override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
        }
    }
}

/** A result that carries a Status. */
interface Result {
    fun getStatus(): Status
}
