/*
 * Records a drink amount with a timestamp and derives the calendar month and a Monday-to-Sunday
 * week label from that timestamp. The secondary constructors fill these derived fields through
 * initData. The primary constructor and the parcel creator take them as given.
 */
package com.briviza.lightweight.bean

import android.os.Parcel
import android.os.Parcelable

import com.briviza.lightweight.utils.DateUtil

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar

data class DrinkRecordBean(
    var current: Int,
    var date: Long,
    var weekRangeStr: String = "",
    var month: Int = 0
) : Parcelable {
    constructor(current: Int) : this(
        current, System.currentTimeMillis()
    ) {
        initData()
    }

    constructor(current: Int, dateString:String) : this(
        current, DateUtil.parseDate(dateString + " 00:00:00")?.time ?:0L
    ) {
        initData()
    }

    private fun initData() {
        if (date == 0L) return
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        // Calendar months are zero-based, so adding one gives 1 to 12.
        month = calendar.get(Calendar.MONTH) + 1
        val date = LocalDate.of(
            calendar.get(Calendar.YEAR), month, calendar.get(
                Calendar.DAY_OF_MONTH
            )
        )
        // with(DayOfWeek) stays inside the same Monday-first week, so a Sunday pairs with the
        // Monday six days earlier, not the one after.
        val firstDayOfWeek = date.with(DayOfWeek.MONDAY)
        val lastDayOfWeek = date.with(DayOfWeek.SUNDAY)
        val formatter =
            DateTimeFormatter.ofPattern("MM/dd")
        // The MM/dd pattern omits the year, so a week that crosses a year boundary shows no year
        // on either end.
        weekRangeStr = formatter.format(firstDayOfWeek) + "-" + formatter.format(lastDayOfWeek)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(current)
        parcel.writeLong(date)
        parcel.writeString(weekRangeStr)
        parcel.writeInt(month)
    }

    companion object CREATOR : Parcelable.Creator<DrinkRecordBean> {
        override fun createFromParcel(parcel: Parcel): DrinkRecordBean {
            val current = parcel.readInt()
            val date = parcel.readLong()
            val weekRangeStr = parcel.readString()!!
            val month = parcel.readInt()
            return DrinkRecordBean(current, date, weekRangeStr, month)
        }

        override fun newArray(size: Int): Array<DrinkRecordBean?> {
            return arrayOfNulls(size)
        }
    }
}
