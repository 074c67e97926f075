// Stand-in for NCalendar's CalendarState (com.necer.enumeration), written from this app's calls.
package com.necer.enumeration;

/** Whether the calendar shows a whole month or is folded to one week row. */
public enum CalendarState {
    MONTH,
    WEEK
}
