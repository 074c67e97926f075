// Stand-in for NCalendar's BaseCalendar (com.necer.calendar), written from this app's calls.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.enumeration.MultipleCountModel;
import com.necer.listener.OnCalendarMultipleChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The day grid: the shown month (rows of weeks from Sunday, only that month's days drawn) or, folded, the one
 * week row. Tap a day to check it (a checked day stays checked); swipe left/right for the next/previous page; swipe up/down to fold/unfold.
 * Dates are java.time.LocalDate, strings "yyyy-MM-dd".
 */
public class BaseCalendar extends View {

    private static final int CHECKED_COLOR = 0xFF00D8CD;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int DISABLED_COLOR = 0xFFCCCCCC;

    private final float cellHeight;
    private final int touchSlop;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint checkedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private CalendarState calendarState = CalendarState.MONTH;
    /** A date of the page shown: its month in MONTH state, its week in WEEK state. */
    private LocalDate pageDate = LocalDate.now();
    private LocalDate startDate;
    private LocalDate endDate;
    private final List<LocalDate> checkedDates = new ArrayList<>();
    private CheckModel checkModel = CheckModel.SINGLE;
    private int multipleCount = Integer.MAX_VALUE;
    private MultipleCountModel multipleCountModel = MultipleCountModel.FULL_REMOVE_FIRST;
    private OnCalendarMultipleChangedListener onCalendarMultipleChangedListener;
    private OnCalendarStateChangedListener onCalendarStateChangedListener;
    private float downX;
    private float downY;

    /**
     * One drawn View paints the whole grid here, whereas NCalendar's BaseCalendar is a ViewPager
     * that holds one page view per month or week.
     */
    public BaseCalendar(Context context) {
        super(context);
        cellHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        checkedPaint.setColor(CHECKED_COLOR);
    }

    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
    }

    /** In MULTIPLE mode: at most count checked dates; a further tap acts by countModel. */
    public void setMultipleCount(int count, MultipleCountModel countModel) {
        multipleCount = count;
        multipleCountModel = countModel;
    }

    public void setCheckedDates(List<String> dates) {
        checkedDates.clear();
        for (String date : dates) {
            checkedDates.add(LocalDate.parse(date));
        }
        invalidate();
    }

    /** Days outside start..end (both included) cannot be checked, and pages wholly outside are not shown. */
    public void setDateInterval(String start, String end) {
        startDate = LocalDate.parse(start);
        endDate = LocalDate.parse(end);
        invalidate();
    }

    /** Also reports the page shown, with {@link DateChangeBehavior#INITIALIZE}. */
    public void setOnCalendarMultipleChangedListener(OnCalendarMultipleChangedListener listener) {
        onCalendarMultipleChangedListener = listener;
        notifyDateChanged(DateChangeBehavior.INITIALIZE);
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        onCalendarStateChangedListener = listener;
    }

    public CalendarState getCalendarState() {
        return calendarState;
    }

    /** Folds to the week of the first checked date of the month shown (else of today, else of its 1st). */
    public void toWeek() {
        if (calendarState == CalendarState.WEEK) return;
        LocalDate weekDate = null;
        for (LocalDate date : checkedDates) {
            if (isOnPage(date)) {
                weekDate = date;
                break;
            }
        }
        if (weekDate == null) {
            weekDate = isOnPage(LocalDate.now()) ? LocalDate.now() : pageDate.withDayOfMonth(1);
        }
        pageDate = weekDate;
        // The fold happens at once in this stub, with no animation, unlike NCalendar, which
        // animates the calendar between its month and week states.
        setCalendarState(CalendarState.WEEK);
    }

    /** Unfolds to the month of the week shown. */
    public void toMonth() {
        if (calendarState == CalendarState.MONTH) return;
        setCalendarState(CalendarState.MONTH);
    }

    public void toLastPager() {
        toPage(-1);
    }

    public void toNextPager() {
        toPage(1);
    }

    private void setCalendarState(CalendarState state) {
        calendarState = state;
        requestLayout();
        invalidate();
        if (onCalendarStateChangedListener != null) {
            onCalendarStateChangedListener.onCalendarStateChange(state);
        }
    }

    /**
     * The page changes at once, with no sliding scroll, unlike NCalendar, whose pager scrolls to
     * the next or previous page.
     */
    private void toPage(int step) {
        LocalDate target = calendarState == CalendarState.MONTH
                ? pageDate.withDayOfMonth(1).plusMonths(step)
                : pageDate.plusWeeks(step);
        LocalDate first = calendarState == CalendarState.MONTH ? target : firstDayOfPage(target);
        LocalDate last = calendarState == CalendarState.MONTH
                ? target.withDayOfMonth(target.lengthOfMonth())
                : first.plusDays(6);
        if ((endDate != null && first.isAfter(endDate)) || (startDate != null && last.isBefore(startDate))) return;
        pageDate = target;
        requestLayout();
        invalidate();
        notifyDateChanged(DateChangeBehavior.PAGE);
    }

    private void onDayTapped(LocalDate date) {
        // A tap on a date that is already checked leaves it checked in this stub, in every mode,
        // unlike NCalendar, whose MULTIPLE mode removes that date from the checked list.
        if (!checkedDates.contains(date)) {
            if (checkModel == CheckModel.SINGLE) {
                checkedDates.clear();
            } else if (checkedDates.size() >= multipleCount) {
                if (multipleCountModel == MultipleCountModel.FULL_CLEAR) {
                    checkedDates.clear();
                } else {
                    checkedDates.remove(0);
                }
            }
            checkedDates.add(date);
        }
        pageDate = date;
        invalidate();
        notifyDateChanged(DateChangeBehavior.CLICK);
    }

    private void notifyDateChanged(DateChangeBehavior behavior) {
        if (onCalendarMultipleChangedListener == null) return;
        List<LocalDate> pageChecked = new ArrayList<>();
        for (LocalDate date : checkedDates) {
            if (isOnPage(date)) pageChecked.add(date);
        }
        onCalendarMultipleChangedListener.onCalendarChange(this, pageDate.getYear(), pageDate.getMonthValue(),
                pageChecked, new ArrayList<>(checkedDates), behavior);
    }

    /** The date in the grid's first cell: the Sunday that starts the page's first row. */
    private LocalDate firstDayOfPage(LocalDate date) {
        LocalDate start = calendarState == CalendarState.MONTH ? date.withDayOfMonth(1) : date;
        return start.minusDays(start.getDayOfWeek().getValue() % 7);
    }

    private int rowCount() {
        if (calendarState == CalendarState.WEEK) return 1;
        int offset = pageDate.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        return (offset + pageDate.lengthOfMonth() + 6) / 7;
    }

    private boolean isOnPage(LocalDate date) {
        if (calendarState == CalendarState.MONTH) {
            return date.getYear() == pageDate.getYear() && date.getMonth() == pageDate.getMonth();
        }
        LocalDate first = firstDayOfPage(pageDate);
        return !date.isBefore(first) && !date.isAfter(first.plusDays(6));
    }

    private boolean isSelectable(LocalDate date) {
        return (startDate == null || !date.isBefore(startDate)) && (endDate == null || !date.isAfter(endDate));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowCount() * cellHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textOffset = -(metrics.ascent + metrics.descent) / 2;
        LocalDate today = LocalDate.now();
        LocalDate first = firstDayOfPage(pageDate);
        int cells = rowCount() * 7;
        for (int i = 0; i < cells; i++) {
            LocalDate date = first.plusDays(i);
            if (calendarState == CalendarState.MONTH && !isOnPage(date)) continue;
            float cx = getPaddingLeft() + (i % 7 + 0.5f) * cellWidth;
            float cy = getPaddingTop() + (i / 7 + 0.5f) * cellHeight;
            if (checkedDates.contains(date)) {
                canvas.drawCircle(cx, cy, radius, checkedPaint);
                textPaint.setColor(Color.WHITE);
            } else if (!isSelectable(date)) {
                textPaint.setColor(DISABLED_COLOR);
            } else {
                textPaint.setColor(date.equals(today) ? CHECKED_COLOR : TEXT_COLOR);
            }
            canvas.drawText(String.valueOf(date.getDayOfMonth()), cx, cy + textOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                    LocalDate date = dateAt(event.getX(), event.getY());
                    if (date != null) onDayTapped(date);
                } else if (Math.abs(dx) > Math.abs(dy)) {
                    toPage(dx < 0 ? 1 : -1);
                } else if (dy < 0) {
                    toWeek();
                } else {
                    toMonth();
                }
                return true;
            default:
                return true;
        }
    }

    /** The checkable day under (x, y), or null. */
    private LocalDate dateAt(float x, float y) {
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        int column = (int) ((x - getPaddingLeft()) / cellWidth);
        int row = (int) ((y - getPaddingTop()) / cellHeight);
        if (x < getPaddingLeft() || y < getPaddingTop() || column > 6 || row >= rowCount()) return null;
        LocalDate date = firstDayOfPage(pageDate).plusDays(row * 7L + column);
        if (calendarState == CalendarState.MONTH && !isOnPage(date)) return null;
        return isSelectable(date) ? date : null;
    }
}
