/*
 * Fills a country Spinner from a list of Country objects, showing only each country's name.
 * getView builds the closed spinner row from listrow_country and keeps a view holder in the row's
 * tag, while getDropDownView builds each open-list row from the platform's simple dropdown layout.
 * Both read the same stored list by position.
 */
package com.sydara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sydara.R;
import com.sydara.model.Country;

import java.util.ArrayList;
import java.util.List;

/*
 * Using as Adapter  Of Spinner to display Country Names
 * */

public class CountryAdapter extends BaseAdapter {


    private Context mContext;
    private ArrayList<Country> mCountrysList;


    public CountryAdapter(Context context, List<Country> countrysList) {

        this.mContext = context;
        // The list must be an ArrayList, since any other List type fails this cast; it is kept by
        // reference, so later changes to it appear when the spinner redraws.
        mCountrysList = (ArrayList<Country>) countrysList;
    }

    @Override
    public int getCount() {
        return mCountrysList.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        View itemView = convertView;

        // A recycled row is only relabelled; a new one is inflated only when none is passed in.
        if (itemView == null) {

            LayoutInflater layoutInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemView = layoutInflater.inflate(android.R.layout.simple_spinner_dropdown_item,
                    parent, false);
        }

        // The dropdown item layout's root view is itself the TextView
        TextView nameTxt = (TextView) itemView;

        nameTxt.setText(mCountrysList.get(position).getCountryName());


        return itemView;
    }

    @Override
    public Object getItem(int i) {
        return mCountrysList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so the same country gets a new id if the list is
        // reordered.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CountryViewHolder viewHolder;
        // The first inflation stores a holder in the tag, so recycled rows skip the findViewById
        // lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listrow_country, parent, false);
            viewHolder = new CountryViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CountryViewHolder) convertView.getTag();
        }

        viewHolder.countryTxt.setText(mCountrysList.get(position).getCountryName());

        return convertView;
    }


    /**
     * Caches the name TextView found in one listrow_country row.
     */
    public static class CountryViewHolder {

        TextView countryTxt;

        public CountryViewHolder(View view) {

            countryTxt = view.findViewById(R.id.txt_item);
        }
    }
}
