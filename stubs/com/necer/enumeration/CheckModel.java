// Stand-in for NCalendar's CheckModel (com.necer.enumeration), written from this app's calls.
package com.necer.enumeration;

/** SINGLE (the default): a tap checks one date in place of the last. MULTIPLE: taps add dates, up to a count. */
public enum CheckModel {
    SINGLE,
    MULTIPLE
}
