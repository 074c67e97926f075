/*
 * Holds one calendar cell's label and two Int flags, and carries them through an Android Parcel,
 * so writeToParcel and createFromParcel must keep the same order: text, then isToday, then
 * isCurrentMonth.
 */
package com.briviza.lightweight.bean

import android.os.Parcel
import android.os.Parcelable

data class CalendarBean(
    var text: String,
    var isToday: Int,
    var isCurrentMonth: Int
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeInt(isToday)
        dest.writeInt(isCurrentMonth)
    }

    companion object CREATOR : Parcelable.Creator<CalendarBean> {
        override fun createFromParcel(source: Parcel): CalendarBean {
            // The non-null assertion throws if the parcel held a null string here.
            val text = source.readString()!!
            val isToday = source.readInt()
            val isCurrentMonth = source.readInt()
            return CalendarBean(text, isToday, isCurrentMonth)
        }

        override fun newArray(size: Int): Array<CalendarBean?> {
            return arrayOfNulls(size)
        }
    }
}
