// Stand-in for NCalendar's MultipleCountModel (com.necer.enumeration), written from this app's calls.
package com.necer.enumeration;

/** What a tap does once MULTIPLE mode already holds its count of checked dates. */
public enum MultipleCountModel {
    /** The earliest checked date is unchecked to make room. */
    FULL_REMOVE_FIRST,
    /** Every checked date is unchecked first. */
    FULL_CLEAR
}
