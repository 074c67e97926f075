// Stand-in for RangeSeekBar's OnRangeChangedListener (com.jaygoo.widget), written from this app's calls.
package com.jaygoo.widget;

/** Told of value changes of a RangeSeekBar and of the start and end of a thumb drag. */
public interface OnRangeChangedListener {

    /** {@code isFromUser} is true while a thumb is dragged, false after setProgress. */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
