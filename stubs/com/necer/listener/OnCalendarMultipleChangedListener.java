// Stand-in for NCalendar's OnCalendarMultipleChangedListener (com.necer.listener), written from this app's calls.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import java.time.LocalDate;
import java.util.List;

public interface OnCalendarMultipleChangedListener {
    /**
     * @param month                1..12, of the page shown (or of the tapped day for CLICK)
     * @param currPagerCheckedList checked dates on the page shown
     * @param totalCheckedList     every checked date
     */
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, List<LocalDate> currPagerCheckedList,
                          List<LocalDate> totalCheckedList, DateChangeBehavior dateChangeBehavior);
}
