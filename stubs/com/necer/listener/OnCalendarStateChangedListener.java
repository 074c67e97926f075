// Stand-in for NCalendar's OnCalendarStateChangedListener (com.necer.listener), written from this app's calls.
package com.necer.listener;

import com.necer.enumeration.CalendarState;

public interface OnCalendarStateChangedListener {
    void onCalendarStateChange(CalendarState calendarState);
}
