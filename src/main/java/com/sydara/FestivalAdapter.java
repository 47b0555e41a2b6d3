/*
 * Adapts a list of CalendarPOJO days to ListView rows. Each row reuses the view_header layout,
 * restyled in red. Days without festival text are collapsed.
 */
package com.sydara;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.p_v.flexiblecalendar.CalendarPOJO;

import java.util.List;

public class FestivalAdapter extends BaseAdapter {

    List<CalendarPOJO> mCalendarPOJOList;
    Context mContext;

    public FestivalAdapter(Context applicationContext, List<CalendarPOJO> calendarPOJOList) {
        this.mCalendarPOJOList = calendarPOJOList;
        this.mContext = applicationContext;
    }

    @Override
    public int getCount() {
        return mCalendarPOJOList.size();
    }

    /**
     * Returns the same list object the adapter displays, not a copy.
     */
    public List<CalendarPOJO> getData() {
        return mCalendarPOJOList;
    }

    @Override
    public CalendarPOJO getItem(int i) {
        return mCalendarPOJOList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {


        // A new row is inflated on every call; the recycled view passed in is ignored.
        view = LayoutInflater.from(mContext).inflate(R.layout.view_header, viewGroup, false);

        TextView lblText = view.findViewById(R.id.lblText);

        lblText.setTypeface(null, Typeface.NORMAL);
        lblText.setTextSize(13);
        lblText.setTextColor(mContext.getResources().getColor(android.R.color.holo_red_light));

        // Rows whose festivals value is null stay in the list but are set to GONE, so they take no
        // space. Otherwise the text reads date, " , ", then the festivals, for example "date week
        // , festivals".
        if (mCalendarPOJOList.get(position).getFestivals() != null) {
            lblText.setVisibility(View.VISIBLE);
            lblText.setText(mCalendarPOJOList.get(position).getDate() + " , " + mCalendarPOJOList.get(position).getFestivals());

        } else {
            lblText.setVisibility(View.GONE);

        }

        return view;
    }
}
