// Stand-in for FlexibleCalendar's FlexibleCalendarView (not served, and the app calls members the
// library never had): a month view with a row of weekday headers and one cell per day, all from
// the CalendarView callbacks, that moves by month and reports month changes and day taps.
package com.p_v.flexiblecalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import com.p_v.flexiblecalendar.view.BaseCellView;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Unlike the library's view, which pages between months by swiping, this stub has no swipe: the
 * month changes only through moveToPreviousMonth, moveToNextMonth and goToCurrentMonth, and each
 * change rebuilds every row and cell in refresh.
 */
public class FlexibleCalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        /** month is 0-based, as in Calendar; direction is -1 back, 1 forward, 0 a jump to today. */
        void onMonthChange(int year, int month, int direction);
    }

    public interface OnDateClickListener {
        /** month is 0-based, as in Calendar. */
        void onDateClick(int year, int month, int day);
    }

    public interface CalendarView {
        BaseCellView getCellView(int position, View convertView, ViewGroup parent, int cellType);

        BaseCellView getWeekdayCellView(int position, View convertView, ViewGroup parent);

        /** day is Calendar.SUNDAY to Calendar.SATURDAY; null keeps the default short name. */
        String getDayOfWeekDisplayValue(int day, String defaultValue);
    }

    private final Calendar shown = Calendar.getInstance();
    private CalendarView calendarView;
    private OnMonthChangeListener onMonthChangeListener;
    private OnDateClickListener onDateClickListener;
    private int horizontalSpacing;
    private int verticalSpacing;
    private boolean disableMonthChange;

    public FlexibleCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        shown.set(Calendar.DAY_OF_MONTH, 1);
    }

    public void setMonthViewHorizontalSpacing(int spacing) {
        horizontalSpacing = spacing;
    }

    public void setMonthViewVerticalSpacing(int spacing) {
        verticalSpacing = spacing;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        onDateClickListener = listener;
    }

    public void setCalendarView(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    /** While disabled, the month stays where it is. */
    public void setDisableMonthChange(boolean disable) {
        disableMonthChange = disable;
    }

    public int getCurrentYear() {
        return shown.get(Calendar.YEAR);
    }

    public void moveToPreviousMonth() {
        moveTo(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH) - 1, -1);
    }

    public void moveToNextMonth() {
        moveTo(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH) + 1, 1);
    }

    public void goToCurrentMonth() {
        Calendar today = Calendar.getInstance();
        if (today.get(Calendar.YEAR) != shown.get(Calendar.YEAR) || today.get(Calendar.MONTH) != shown.get(Calendar.MONTH)) {
            moveTo(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 0);
        }
    }

    private void moveTo(int year, int month, int direction) {
        if (disableMonthChange) {
            return;
        }
        shown.set(year, month, 1);
        if (onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), direction);
        }
        refresh();
    }

    /** Draws the shown month again from the CalendarView's cells. */
    public void refresh() {
        removeAllViews();
        if (calendarView == null) {
            return;
        }
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        LinearLayout row = newRow();
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            BaseCellView cell = calendarView.getWeekdayCellView(day - 1, null, row);
            String name = calendarView.getDayOfWeekDisplayValue(day, weekdays[day]);
            cell.setText(name != null ? name : weekdays[day]);
            addCell(row, cell);
        }
        final int year = shown.get(Calendar.YEAR);
        final int month = shown.get(Calendar.MONTH);
        int first = shown.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = shown.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar today = Calendar.getInstance();
        boolean thisMonth = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month;
        for (int position = 0; position < first + days || position % 7 != 0; position++) {
            if (position % 7 == 0) {
                row = newRow();
            }
            final int day = position - first + 1;
            if (day < 1 || day > days) {
                addCell(row, new Space(getContext()));
                continue;
            }
            int cellType = thisMonth && day == today.get(Calendar.DAY_OF_MONTH) ? BaseCellView.TODAY : BaseCellView.REGULAR;
            BaseCellView cell = calendarView.getCellView(position, null, row, cellType);
            cell.setDay(day);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDateClickListener != null) {
                        onDateClickListener.onDateClick(year, month, day);
                    }
                }
            });
            addCell(row, cell);
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = verticalSpacing;
        addView(row, params);
        return row;
    }

    private void addCell(LinearLayout row, View cell) {
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        params.leftMargin = horizontalSpacing / 2;
        params.rightMargin = horizontalSpacing / 2;
        row.addView(cell, params);
    }
}
