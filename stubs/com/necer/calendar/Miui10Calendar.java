// Stand-in for NCalendar's Miui10Calendar (com.necer.calendar), written from this app's calls.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.MultipleCountModel;
import com.necer.listener.OnCalendarMultipleChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;

import java.util.List;

/**
 * A calendar grid ({@link BaseCalendar}) above the one child view that the layout gives it; folding the grid to
 * a week row gives the child the freed height.
 */
public class Miui10Calendar extends FrameLayout {

    private final BaseCalendar calendar;

    public Miui10Calendar(Context context) {
        this(context, null);
    }

    public Miui10Calendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Holds a single grid that switches between a month layout and a week row, whereas NCalendar's
     * Miui10Calendar holds separate month and week calendars.
     */
    public Miui10Calendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        calendar = new BaseCalendar(context);
        addView(calendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCheckMode(CheckModel checkModel) {
        calendar.setCheckMode(checkModel);
    }

    public void setMultipleCount(int count, MultipleCountModel countModel) {
        calendar.setMultipleCount(count, countModel);
    }

    /** Dates as "yyyy-MM-dd". */
    public void setCheckedDates(List<String> dates) {
        calendar.setCheckedDates(dates);
    }

    /** Dates as "yyyy-MM-dd". */
    public void setDateInterval(String startDate, String endDate) {
        calendar.setDateInterval(startDate, endDate);
    }

    public void setOnCalendarMultipleChangedListener(OnCalendarMultipleChangedListener listener) {
        calendar.setOnCalendarMultipleChangedListener(listener);
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        calendar.setOnCalendarStateChangedListener(listener);
    }

    public CalendarState getCalendarState() {
        return calendar.getCalendarState();
    }

    public void toWeek() {
        calendar.toWeek();
    }

    public void toMonth() {
        calendar.toMonth();
    }

    public void toLastPager() {
        calendar.toLastPager();
    }

    public void toNextPager() {
        calendar.toNextPager();
    }

    /** The layout's child, under the grid. */
    private View contentView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        calendar.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = getPaddingTop() + calendar.getMeasuredHeight() + getPaddingBottom();
        View content = contentView();
        if (content != null && content.getVisibility() != GONE) {
            // The child is laid out below the grid and never dragged, unlike NCalendar, where
            // dragging the child folds or unfolds the calendar; here only a vertical swipe on the
            // grid does that.
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, calendar.getMeasuredHeight());
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            height += content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int gridBottom = getPaddingTop() + calendar.getMeasuredHeight();
        calendar.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + calendar.getMeasuredWidth(), gridBottom);
        View content = contentView();
        if (content != null && content.getVisibility() != GONE) {
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            int childLeft = getPaddingLeft() + lp.leftMargin;
            int childTop = gridBottom + lp.topMargin;
            content.layout(childLeft, childTop, childLeft + content.getMeasuredWidth(),
                    childTop + content.getMeasuredHeight());
        }
    }
}
