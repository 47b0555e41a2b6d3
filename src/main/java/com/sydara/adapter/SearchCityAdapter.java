/*
 * Shows city search results in a RecyclerView and reports taps to the caller. Each row from
 * listrow_city shows the city's display text. Tapping it sends the caller a Bundle holding the
 * city name under the key from the city_name string resource, along with the City object itself.
 */
package com.sydara.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.R;
import com.sydara.RecylerViewItemClick;
import com.sydara.model.City;

import java.util.ArrayList;
import java.util.List;

/*Displaying Search City Result*/
public class SearchCityAdapter extends RecyclerView.Adapter<SearchCityAdapter.ExperiencesViewHolder> {

    /**
     * Used for inflating rows and for resolving the Bundle key string.
     */
    private Context context;
    private RecylerViewItemClick mItemClickListener;
    /**
     * Held by reference, so the caller must call a notify method after changing it.
     */
    private List<City> mCityList;
    private Typeface mOpensSansRegularTypeface;

    public SearchCityAdapter(Context context, ArrayList<City> cityArrayList, RecylerViewItemClick itemClickListener) {
        this.context = context;
        mItemClickListener = itemClickListener;
        mCityList = cityArrayList;
    }

    @Override
    public int getItemCount() {
        return mCityList.size();
    }

    @Override
    public void onBindViewHolder(ExperiencesViewHolder holder, int position) {

        final City city = mCityList.get(position);

        holder.nameTxt.setText(city.getDisplayToUser());


        // The listener is set again on every bind because holders are recycled, and it captures
        // the city for this position at bind time.
        holder.parentContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putString(context.getString(R.string.city_name), city.getCity());

                // The middle argument is always null here, so the listener must accept a null in
                // that place.
                mItemClickListener.onItemClick(bundle, null, city);
            }
        });
    }


    @Override
    public ExperiencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).
                inflate(R.layout.listrow_city, parent, false);

        return new ExperiencesViewHolder(itemView);
    }


    /**
     * Inner rather than static, so each holder keeps a reference to its adapter.
     */
    class ExperiencesViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout parentContainer;
        TextView nameTxt;

        ExperiencesViewHolder(View view) {
            super(view);

            // The view with id parent in listrow_city must be a ConstraintLayout, or this
            // assignment throws.
            parentContainer = view.findViewById(R.id.parent);
            nameTxt = view.findViewById(R.id.txt_item);
           
        }
    }

}
