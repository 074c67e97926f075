/*
 * Mutable plan record that can be passed through Android Parcels. writeToParcel writes three longs
 * and then four ints, and CREATOR reads them back in the same order through the primary
 * constructor, so adding or reordering a field means changing both sides together. copyValue
 * overwrites every field in place from another instance.
 */
package com.briviza.lightweight.bean

import android.os.Parcel
import android.os.Parcelable

/*
*实际使用的计划数据类
*/

data class PlanDailyBean(var planId: Long,
                         var startTime: Long,
                         var endTime: Long = 0,
                         var currentPeriod: Int = 0,
                         var currentStage: Int = 0,
                         var overTimeState: Int = 0,
                         var loop: Int = 0): Parcelable{

    /**
     * Both planId and startTime take the current time in milliseconds; every other field keeps its
     * default of 0.
     */
    constructor():this(System.currentTimeMillis(), System.currentTimeMillis())

    /**
     * Changes this instance instead of returning a new one, so anything holding this reference
     * sees the new values.
     */
    fun copyValue(bean: PlanDailyBean) {
        this.planId = bean.planId
        this.startTime = bean.startTime
        this.endTime = bean.endTime
        this.currentPeriod = bean.currentPeriod
        this.currentStage = bean.currentStage
        this.overTimeState = bean.overTimeState
        this.loop = bean.loop
    }

    /**
     * Returns zero because no special contents such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(planId)
        out.writeLong(startTime)
        out.writeLong(endTime)
        out.writeInt(currentPeriod)
        out.writeInt(currentStage)
        out.writeInt(overTimeState)
        out.writeInt(loop)
    }

    companion object CREATOR : Parcelable.Creator<PlanDailyBean> {
        override fun createFromParcel(parcel: Parcel): PlanDailyBean {
            // Fields are read in the same order writeToParcel writes them
            return PlanDailyBean(parcel.readLong(),parcel.readLong(),parcel.readLong(),parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readInt())
        }

        override fun newArray(size: Int): Array<PlanDailyBean?> {
            return arrayOfNulls(size)
        }
    }
}
