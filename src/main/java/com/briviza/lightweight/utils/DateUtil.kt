/*
 * Collects date and time helpers for formatting, parsing, relative labels and ages, built on
 * SimpleDateFormat and Calendar in the device's default time zone and locale. The GMT helpers
 * shift millisecond values by the default zone's rawOffset, which leaves out daylight-saving
 * shifts. getGMTUnixTime subtracts that offset, and getCurrentTimeZoneUnixTime or getGMTDate add
 * it back, so they must be applied in matching pairs. Relative labels such as getFriendlyDate
 * measure distances from getTodayZeroTimeInMillis, today's local midnight, in steps of
 * TIME_ONE_DAY. Each call builds a new SimpleDateFormat, so no formatter instance is shared
 * between calls or threads.
 */
package com.briviza.lightweight.utils

import android.annotation.SuppressLint
import android.content.Context
import com.briviza.lightweight.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import kotlin.math.abs

object DateUtil {
    private const val TIME_HOURS = 24
    private const val TIME_NUMBERS = 60
    private const val TIME_MILLISECONDS = 1000
    /**
     * 86,400,000 ms fits in an Int, and arithmetic with Long dates widens the result to Long.
     */
    private const val TIME_ONE_DAY = TIME_HOURS * 60 * 60 * TIME_MILLISECONDS
    private const val FORMAT = "yyyy-MM-dd HH:mm:ss"

    @JvmOverloads
    fun formatDate(date: Date?, format: String? = FORMAT): String {
        return SimpleDateFormat(format).format(date)
    }

    @JvmOverloads
    fun parseDate(date: String?, format: String? = FORMAT): Date? {
        var date1: Date? = null
        try {
            // Text that does not match the pattern is caught here and logged, and null is
            // returned.
            date1 = SimpleDateFormat(format).parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date1
    }

    fun getTodayYMD(): String = SimpleDateFormat("yyyy-MM-dd").format(Date())

    fun getTimeZone(): TimeZone = TimeZone.getDefault()

    /**
     * @param timeInMillis 时间戳
     * @return yyyy-MM-dd
     */
    fun formatDateYMD(timeInMillis: Long): String = SimpleDateFormat("yyyy-MM-dd").format(timeInMillis)

    /**
     * @param timeInMillis
     * @return 返回是月份的第几周
     */
    fun getWeekInMonth(timeInMillis: Long) = Calendar.getInstance().run {
        // WEEK_OF_MONTH depends on the locale's first day of the week and minimal days in the
        // first week, so the same instant can give different numbers in different locales.
        this.timeInMillis = timeInMillis
        get(Calendar.WEEK_OF_MONTH)
    }

    fun getMonthInYear(timeInMillis: Long) = Calendar.getInstance().run {
        // Calendar.MONTH is 0-based, so adding 1 gives 1 for January through 12 for December.
        this.timeInMillis = timeInMillis
        get(Calendar.MONTH) + 1
    }

    /**
     * @param unixTime 这里传进来的是"没有时区"的普通时间,格式化化为yyyy-MM-dd HH:mm:ss形式
     */
    @JvmOverloads
    fun formatUnixTime(unixTime: Long, format: String? = FORMAT): String =
        SimpleDateFormat(format).format(unixTime)

    /**
     * @param gmtUnixTime 这里传进来的是GMT化后的时间,格式化为当前所在时区的yyyy-MM-dd HH:mm:ss形式
     */
    @JvmOverloads
    fun formatGMTUnixTime(gmtUnixTime: Long, format: String? = FORMAT): String =
        SimpleDateFormat(format).format(gmtUnixTime + TimeZone.getDefault().rawOffset)

    /**
     * @param unixTime 这里传进来的是"没有时区"的普通时间,
     */
    fun getDate(unixTime: Long) = Date(unixTime)

    /**
     * @param gmtUnixTime 这里传进来的是GMT化后的时间
     * @return 实际上会加上时区偏移，将其转换成对应时区的'普通时间'
     */
    fun getGMTDate(gmtUnixTime: Long) = Date(gmtUnixTime + TimeZone.getDefault().rawOffset)

    /**
     * @param unixTime 这里传进来的是"没有时区"的普通时间,
     * @return GMT化
     * @Description 注意：将'普通时间'GMT化后，想获取该时区的'普通时间'需要用[getCurrentTimeZoneUnixTime]再次转换
     */
    fun getGMTUnixTime(unixTime: Long) = unixTime - TimeZone.getDefault().rawOffset

    /**
     * @param gmtUnixTime 已经是GMT化后的时间
     * @Description 注意：此时间仍然还是"没有时区"的普通时间，只不过此时它是"当前所在时区"的"没时区"的"普通时间"
     */
    fun getCurrentTimeZoneUnixTime(gmtUnixTime: Long) =
        gmtUnixTime + TimeZone.getDefault().rawOffset

    /**
     * @return 获取的是当前所在时区的现在日历时间
     * @Description 此时间是"没时区"的"普通时间"，也是GMT化后的时间
     */
    fun getGMTUnixTimeByCalendar() =
        Calendar.getInstance().timeInMillis - TimeZone.getDefault().rawOffset

    /**
     * @return 获取的是当前所在时区的现在日历时间
     *
     * Calendar.getInstance().timeInMillis取到的时间戳默认指当前时区，
     * 因为计算机默认就在当前时区（中国，就是加了8小时后大于标准时间(GMT+0)
     *
     * @Description 注意，调用Calendar.getInstance()默认就是获取的所在时区的现在日历时间
     * 但是若想同一时间戳获取不同时区的时间，需要再通过SimpleDateFormat格式化(先是字符串，然后Date)
     */
    fun getUnixTimeByCalendar(): Long {
        // The epoch value is the same in every zone; only field reads such as HOUR depend on the
        // zone.
        return Calendar.getInstance().timeInMillis//这是时间戳，不是时分秒
    }

    fun changeTimeZone(date: Date?, oldZone: TimeZone, newZone: TimeZone): Date? {
        var date = date
        if (date != null) {
            // Example: with oldZone at +8h (rawOffset 28,800,000) and newZone at UTC, the instant
            // moves 8 hours earlier. In general, the result read in oldZone shows the wall-clock
            // time that the input showed in newZone. A null date is returned as null.
            val timeOffset = oldZone.rawOffset - newZone.rawOffset
            date = Date(date.time - timeOffset)
        }
        return date
    }

    /**
     * Zero parts are left out, and 0 gives "". For example, 3725: hour = 1, restSeconds = 125,
     * minutes = 2, secs = 5, giving "01小时02分05秒".
     */
    fun formatTime(seconds: Long): String {
        //给出的是sec数值（秒）,将其化为时分秒的形式
        val hour = seconds / 60 / 60
        val restSeconds = seconds - hour * 60 * 60
        val minutes = if (restSeconds > 0) restSeconds / 60 else 0L
        // Under a minute, secs is the whole value, so 45 gives "45秒"; from 60 up, secs is the
        // remainder after whole minutes.
        val secs = if (seconds >= 60) seconds % 60 else seconds
        val hourStr = if (hour != 0L) {
            "${if (hour < 10) "0$hour" else hour}小时"
        } else {
            ""
        }
        val minuteStr = if (minutes != 0L) {
            "${if (minutes < 10) "0$minutes" else minutes}分"
        } else {
            ""
        }
        val secondStr = if (secs != 0L) {
            "${if (secs < 10) "0$secs" else secs}秒"
        } else {
            ""
        }
        return "$hourStr$minuteStr$secondStr"
    }

    fun getDiffDayWithToday(date: Long): Long {
        val currentTimeMillis = System.currentTimeMillis()
        // Future dates count as 0. Past dates are truncated to whole days, so a date 36 hours ago
        // gives 1.
        if (date > currentTimeMillis) return 0L
        return (currentTimeMillis - date) / TIME_ONE_DAY
    }

    fun getFloatDayWithToday(date: Long): Float {
        val currentTimeMillis = System.currentTimeMillis()
        if (date > currentTimeMillis) return 0f
        // Works like getDiffDayWithToday but keeps the fraction, so a date 36 hours ago gives 1.5.
        return (currentTimeMillis - date) / TIME_ONE_DAY.toFloat()
    }

    @SuppressLint("DefaultLocale")
    fun getAgeInFloat(time: Long?): String {
        //出生日期的时间戳
        val birthTime = if (time == null || time == 0L) System.currentTimeMillis() else time
        val secondsPerYear = 31536000//一年的秒数(365天)
        val absTime: Float
        var countLeap: Int//闰年的个数

        //当前日期的时间戳
        val calendar: Calendar = Calendar.getInstance()

        val month: Int
        val day: Int
        val year: Int
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)//这个位置 get(Calendar.DAY_OF_MONTH) 和 get(Calendar.DATE)等价都表示天

        //当前日期的时间戳
        calendar.set(year, month, day, 0, 0, 0)
        val date = calendar.time
        val currentDate = date.time

        //出生日期的时间戳
        val startMonth: Int
        val startDay: Int
        val startYear: Int

        // Reuses the same calendar to read the birth year, which is where the leap-year scan
        // starts.
        calendar.time = Date(birthTime)
        startYear = calendar.get(Calendar.YEAR)
        startMonth = calendar.get(Calendar.MONTH)
        startDay = calendar.get(Calendar.DAY_OF_MONTH)

        //用于统计所有的闰年
        countLeap = 0
        var k = startYear
        val gc = GregorianCalendar()
        // Counts the leap days (29 February) that fall between the birth date and today.
        while (k <= year) {
            // A 29 February counts only if it falls between birth and today, so a birth after that
            // day in a leap year leaves that year's leap day out.
            if (gc.isLeapYear(k) && GregorianCalendar(k, Calendar.FEBRUARY, 29).timeInMillis in birthTime..currentDate) {
                countLeap++
            }
            k++
        }
        // Removing one day per leap day lets a plain 365-day year divide the span. Example: four
        // calendar years that include one 29 February span 1461 days; minus 1 gives 1460, and 1460
        // / 365 = 4.000岁.
        absTime = (currentDate - birthTime).toFloat() - countLeap * TIME_ONE_DAY
        return if (absTime <= 0f) {
            "0.000岁"
        } else {
            "${String.format("%1.3f", absTime / (secondsPerYear * 1000f))}岁"
        }
    }

    fun getDiffTime(date: Long): String {
        val currentDate = Date()
        val currentTime = currentDate.time
        // abs makes a future time produce the same label as a past time the same distance away.
        val diffTime = abs(currentTime - date)
        return if (diffTime < 60 * 1000) {// < 1分钟
            "刚刚"
        } else {
            val diffMinute = (diffTime / 1000 / 60).toInt()
            if (diffMinute < 60) {// < 1小时
                // Whole minutes 1 to 14 read as 一刻钟前, 15 to 29 as 半小时前, and 30 to 59 as 1小时前.
                if (diffMinute < 15) {// < 15分钟
                    "一刻钟前"
                } else if (diffMinute < 30) {// < 半小时
                    "半小时前"
                } else {
                    "1小时前"
                }
            } else {
                // Example: 90 minutes gives diffHour 1 and "1小时前". 10 days gives diffDay 10, then
                // diffWeek 1 and "1周前". From 21 days on, the result is "很久很久以前".
                val diffHour = diffMinute / 60
                if (diffHour < 24) {// < 1天
                    diffHour.toString() + "小时前"
                } else {
                    val diffDay = diffHour / 24
                    if (diffDay <= 6) {// <= 6天
                        diffDay.toString() + "天前"
                    } else {
                        val diffWeek = diffDay / 7
                        if (diffWeek < 3) {// < 3周
                            diffWeek.toString() + "周前"
                        } else {
                            "很久很久以前"
                        }

                    }
                }
            }
        }
    }

    /**
     * 根据时间戳获取友好时间
     *
     * @param date
     */
    fun getFriendlyDate(context: Context, date: Long): String {
        val today = getTodayZeroTimeInMillis()
        val tomorrow = today + TIME_ONE_DAY //1天
        val dayAfterTomorrow = today + 2 * TIME_ONE_DAY //2天
        val dayAfterDayAfterTomorrow = today + 3 * TIME_ONE_DAY //3天
        val yesterday = today - TIME_ONE_DAY //1天
        val dayBeforeYesterday = today - 2 * TIME_ONE_DAY //2天

        // This HH:mm time, in 24-hour form, is appended to every label below.
        val timeStr: String = SimpleDateFormat("HH:mm").format(date)
        val friendlyDate: String
        // Each branch is a half-open range of whole days counted from today's local midnight.
        if (date in 0 until dayBeforeYesterday) {//3天前
            // Example: a date 2.5 days before today's midnight gives (today - date) / TIME_ONE_DAY
            // = 2, plus 1, so the label starts with "3".
            val beforeDays: Long = (today - date) / TIME_ONE_DAY + 1L
            friendlyDate =
                beforeDays.toString() + context.getString(R.string.days_ago) + " " + timeStr
        } else if (date < yesterday && date >= dayBeforeYesterday) {//前天
            friendlyDate = context.getString(R.string.day_before_yesterday) + " " + timeStr
        } else if (date < today && date >= yesterday) {//昨天
            friendlyDate = context.getString(R.string.yesterday) + " " + timeStr
        } else if (date in today until tomorrow) {//今天
            friendlyDate = context.getString(R.string.today) + " " + timeStr
        } else if (date < dayAfterTomorrow && date >= tomorrow) {//明天
            friendlyDate = context.getString(R.string.tomorrow) + " " + timeStr
        } else if (date < dayAfterDayAfterTomorrow && date >= dayAfterTomorrow) {//后天
            friendlyDate = context.getString(R.string.day_after_tomorrow) + " " + timeStr
        } else {//3天后
            // Example: a date 3.5 days after today's midnight gives 3 with days_later.
            val laterDays = (date - today) / TIME_ONE_DAY
            friendlyDate =
                laterDays.toString() + context.getString(R.string.days_later) + " " + timeStr
        }
        return friendlyDate
    }

    fun getSimpleFriendDate(context: Context, date: Long): String {
        val today = getTodayZeroTimeInMillis()
        val tomorrow = today + TIME_ONE_DAY
        val yesterday = today - TIME_ONE_DAY

        val timeStr: String = SimpleDateFormat("HH:mm").format(date)
        val friendlyDate: String
        if (date >= today && date < tomorrow) {//今天
            friendlyDate = context.getString(R.string.today) + " " + timeStr
        } else if (date < today && date >= yesterday) {//昨天
            friendlyDate = context.getString(R.string.yesterday) + " " + timeStr
        } else {
            // Any date outside yesterday and today, past or future, shows month-day and time with
            // no year.
            val pattern = "MM-dd HH:mm"
            friendlyDate = SimpleDateFormat(pattern).format(date)
        }
        return friendlyDate
    }

    fun getTodayZeroTimeInMillis(): Long {
        val format = "yyyy-MM-dd"
        // Formats today as a date-only string and parses it back with 00:00:00 to get local
        // midnight; a null parse result gives 0.
        val dateStr = SimpleDateFormat(format).format(Date().time)
        val dateTimeFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return dateTimeFormat.parse("$dateStr 00:00:00")?.time ?: 0L
    }

    fun getDateZeroTimeInMillis(dateStr: String): Long {
        val dateTimeFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // dateStr must be in yyyy-MM-dd form; other text makes parse throw a ParseException, which
        // this method does not catch.
        return dateTimeFormat.parse("$dateStr 00:00:00")?.time ?: 0L
    }

    fun getSimpleDateStr(isMiddle: Boolean = false): String {
        val calendar = Calendar.getInstance()
        // When isMiddle is true the weekday goes on its own line; otherwise four spaces separate
        // it from the day and the Chinese month name.
        val c = if (isMiddle) {
            "\n${getWeekStr()}"
        } else {
            "    ${getWeekStr()}"
        }
        return "${calendar.get(Calendar.DATE)}  ${getMonthInChinese(calendar.get(Calendar.MONTH))}$c"
    }

    fun getDayChineseMonthStr(): String {
        val calendar = Calendar.getInstance()
        return "${calendar.get(Calendar.DATE)}  ${getMonthInChinese(calendar.get(Calendar.MONTH))}"
    }

    /**
     * 返回月份中文
     */
    fun getMonthInChinese(month: Int): String {
        // month is Calendar's 0-based MONTH; any value outside 0 to 10, including 11, gives 十二月.
        return when (month) {
            0 -> {
                "一月"
            }
            1 -> "二月"
            2 -> "三月"
            3 -> "四月"
            4 -> "五月"
            5 -> "六月"
            6 -> "七月"
            7 -> "八月"
            8 -> "九月"
            9 -> "十月"
            10 -> "十一月"
            else -> "十二月"
        }
    }


    fun getDialMonthDateStr(): String {
        val calendar = Calendar.getInstance()
        // Uses the same 0-based mapping as getMonthInChinese; 11 and any unexpected value give
        // DEC.
        val month = when (calendar.get(Calendar.MONTH)) {
            0 -> "JAN"
            1 -> "FEB"
            2 -> "MAR"
            3 -> "APR"
            4 -> "MAY"
            5 -> "JUNE"
            6 -> "JULY"
            7 -> "AUG"
            8 -> "SEP"
            9 -> "OCT"
            10 -> "NOV"
            else -> "DEC"
        }
        return "$month  ${calendar.get(Calendar.DATE)}"
    }

    fun getWeekStr(): String {
        return getWeekStr(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
    }


    fun getWeekStr(dayOfWeek: Int): String {
        //周一为2，周末为1
        var weekStr = "星期一"
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); 7 and any value outside 1 to
        // 6 give 星期六, so the initial 星期一 is always replaced.
        when (dayOfWeek) {
            1 -> {
                weekStr = "星期天"
            }
            2 -> {
                weekStr = "星期一"
            }
            3 -> {
                weekStr = "星期二"
            }
            4 -> {
                weekStr = "星期三"
            }
            5 -> {
                weekStr = "星期四"
            }
            6 -> {
                weekStr = "星期五"
            }
            else -> {
                weekStr = "星期六"
            }
        }
        return weekStr
    }

    fun getWeekEnglishStr(): String {
        //周一为2，周末为1
        val week: Int = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        var weekStr = ""
        // Uses the same 1-to-7 mapping as getWeekStr but gives English names, and it always reads
        // today's weekday.
        when (week) {

            1 -> {
                weekStr = "Sunday"
            }
            2 -> {
                weekStr = "Monday"
            }
            3 -> {
                weekStr = "Tuesday"
            }
            4 -> {
                weekStr = "Wednesday"
            }
            5 -> {
                weekStr = "Thursday"
            }
            6 -> {
                weekStr = "Friday"
            }
            else -> {
                weekStr = "Saturday"
            }
        }
        return weekStr
    }

    /**
     * 判断dateStr是不是今天
     */
    fun isTodayOrElse(
        context: Context,
        dateStr: String?,
        orElse: String? = dateStr
    ): String? {
        // Only month and day are compared, so dateStr must be in MM-dd form. orElse defaults to
        // dateStr, so a date that is not today comes back unchanged.
        return if ((SimpleDateFormat("MM-dd").format(System.currentTimeMillis()) == dateStr))
            context.getString(R.string.today) else orElse
    }
}
