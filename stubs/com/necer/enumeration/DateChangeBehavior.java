// Stand-in for NCalendar's DateChangeBehavior (com.necer.enumeration), written from this app's calls.
package com.necer.enumeration;

/** Why a date change listener is called. */
public enum DateChangeBehavior {
    /** The listener was just set: it learns the page shown. */
    INITIALIZE,
    /** The user or a call moved to another month (or week) page. */
    PAGE,
    /** A day was tapped. */
    CLICK
}
