/*
 * Holds one weight entry and derives display fields from its millisecond timestamp. The secondary
 * constructors set weightChange to 0, then call initData to fill dateStr, month and weekRangeStr.
 * The primary constructor keeps every value as given, which is what lets a Parcel restore the
 * derived fields without recomputing them. writeToParcel and CREATOR must keep the same field
 * order.
 */
package com.briviza.lightweight.bean

import android.os.Parcel
import android.os.Parcelable
import com.briviza.lightweight.utils.DateUtil
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar

/**
 * Building through this constructor skips initData, so the string and month fields keep their
 * defaults unless they are passed in.
 */
data class WeightRecordBean(
    var dateInMillis: Long,//日期 毫秒值
    var weight: Float,//体重
    var weightChange: Float,//增重
    var dateStr: String = "", //yyyy-MM-dd
    var weekRangeStr: String = "", //格式  MM/dd-MM/dd
    var month: Int = 0//几月
) : Parcelable {

    /**
     * DateUtil turns the yyyy-MM-dd string into the millisecond value that initData then reads
     * back.
     */
    constructor(weight: Float, dateStr: String) : this(
        DateUtil.getDateZeroTimeInMillis(dateStr),
        weight,
        0f
    ){
        initData()
    }

    constructor(weight: Float, dateInMillis: Long) : this(dateInMillis, weight, 0f) {
        initData()
    }

    /**
     * Stamps the record with the current time.
     */
    constructor(weight: Float, ) : this(System.currentTimeMillis(), weight, 0f) {
        initData()
    }

    private fun initData() {
        dateStr = DateUtil.formatDateYMD(dateInMillis)

        // Calendar.getInstance uses the device's default time zone, so every derived field follows
        // that zone.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateInMillis


        // Calendar months count from 0, so January becomes 1 and the range is 1..12.
        month = calendar.get(Calendar.MONTH) + 1

        val date = LocalDate.of(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // 获取周开始日期（周一）
        val weekStart: LocalDate = date.with(DayOfWeek.MONDAY)

        // 获取周结束日期（周日）
        val weekEnd: LocalDate = date.with(DayOfWeek.SUNDAY)

        // 创建日期时间格式化器
        val formatter = DateTimeFormatter.ofPattern("MM/dd")

        // 使用格式化器格式化日期
        val formattedStartDate: String = weekStart.format(formatter)
        // Both ends use only MM/dd, so a week spanning two years shows no year.
        val formattedEndDate: String = weekEnd.format(formatter)

        // with(MONDAY) and with(SUNDAY) stay inside the ISO week, so a Sunday pairs with the
        // Monday six days earlier.
        weekRangeStr = "$formattedStartDate-$formattedEndDate"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(dateInMillis)
        dest.writeFloat(weight)
        dest.writeFloat(weightChange)
        dest.writeString(dateStr)
        dest.writeString(weekRangeStr)
        dest.writeInt(month)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeightRecordBean> = object :
            Parcelable.Creator<WeightRecordBean> {
            // Reads back in writeToParcel's order; a null string read throws at the !!.
            override fun createFromParcel(source: Parcel): WeightRecordBean = WeightRecordBean(
                source.readLong(),
                source.readFloat(),
                source.readFloat(),
                source.readString()!!,
                source.readString()!!,
                source.readInt()
            )
            override fun newArray(size: Int): Array<WeightRecordBean?> = arrayOfNulls(size)
        }
    }
}
