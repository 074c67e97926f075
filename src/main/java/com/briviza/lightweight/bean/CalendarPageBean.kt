/*
 * Pairs a page date string with an optional list of CalendarBean cells and parcels them together.
 * Each cell's own parcel layout is nested inline after a presence flag and a count.
 */
package com.briviza.lightweight.bean

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class CalendarPageBean(
    var dateStr: String,
    var list: ArrayList<CalendarBean>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dateStr)
        // The 0 or 1 marker lets the reader tell a null list from an empty one, because an empty
        // list writes 1 followed by a size of 0.
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list!!.size)
            list!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CalendarPageBean> {
        override fun createFromParcel(source: Parcel): CalendarPageBean {
            val dateStr = source.readString()!!
            val isList = source.readInt() != 0
            var calendarList: ArrayList<CalendarBean>? = null
            if (isList) {
                val size = source.readInt()
                calendarList = arrayListOf()
                for (index in 0 until size) {
                    // Each cell is read in place through CalendarBean's creator, so the layout
                    // here must match CalendarBean.writeToParcel exactly.
                    val calendar = CalendarBean.createFromParcel(source)
                    calendarList.add(calendar)
                }
            }
            return CalendarPageBean(dateStr, calendarList)
        }

        override fun newArray(size: Int): Array<CalendarPageBean?> {
            return arrayOfNulls(size)
        }
    }
}
