/*
 * Holds one fasting session's start time, duration in seconds, mode and plan id, and writes them
 * to a Parcel as long, long, int, long.
 */
package com.briviza.lightweight.bean

import android.os.Parcel
import android.os.Parcelable

data class FastingRecordBean(
    var startTime: Long,
    var lastTimeInSeconds: Long,
    var modeType: Int,
    var planId: Long,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(startTime)
        parcel.writeLong(lastTimeInSeconds)
        parcel.writeInt(modeType)
        parcel.writeLong(planId)
    }

    companion object CREATOR : Parcelable.Creator<FastingRecordBean> {
        /**
         * Reads must follow the write order exactly, since swapping the two leading long reads
         * would mix up the fields without raising any error.
         */
        override fun createFromParcel(parcel: Parcel): FastingRecordBean {
            val startTime = parcel.readLong()
            val lastTimeInSeconds = parcel.readLong()
            val modeType = parcel.readInt()
            val planId = parcel.readLong()
            return FastingRecordBean(startTime, lastTimeInSeconds, modeType, planId)
        }

        override fun newArray(size: Int): Array<FastingRecordBean?> {
            return arrayOfNulls(size)
        }
    }
}
