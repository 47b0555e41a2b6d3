// Stand-in for FlexibleCalendar's BaseCellView (not served, and the app calls members the library
// never had): a day cell showing its day number and, once given the month's rows, that day's
// thidi under it.
package com.p_v.flexiblecalendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.p_v.flexiblecalendar.CalendarPOJO;
import com.p_v.flexiblecalendar.CustomEvent;

import java.util.ArrayList;

public class BaseCellView extends TextView {

    /** The cell types handed to getCellView: today's cell, and every other day. */
    public static final int TODAY = 0;
    public static final int REGULAR = 1;

    private int day;
    private ArrayList<CalendarPOJO> rows;

    public BaseCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** rows holds one row per day of the month in day order: day 1 is element 0. */
    public void setTextForTheView(ArrayList<CalendarPOJO> rows) {
        this.rows = rows;
        show();
    }

    /** Events carry no text of their own, so the cell keeps its day number. */
    public void setTextForTheViewWithInternet(ArrayList<CustomEvent> events) {
        show();
    }

    /** Called by FlexibleCalendarView for a day cell; weekday header cells have no day. */
    public void setDay(int day) {
        this.day = day;
        show();
    }

    private void show() {
        if (day == 0) {
            return;
        }
        String text = String.valueOf(day);
        if (rows != null && day <= rows.size() && rows.get(day - 1).getThidi() != null) {
            text += "\n" + rows.get(day - 1).getThidi();
        }
        setText(text);
    }
}
