/*
 * Shows a list of zodiac tiles and opens a detail fragment when one is tapped. Each tile takes its
 * image from itemList and its name from nameList at the same position. The view holder handles the
 * tap itself: it turns the tapped position into a one-based sign number and bundles it with the
 * tile's image. It then swaps the chosen fragment into R.id.frameLayout of the hosting activity,
 * and the type string picks that fragment class for every tap.
 */
package com.sydara;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

public class HoroscopeAdapter extends RecyclerView.Adapter<HoroscopeAdapter.RecyclerViewHolders> {

    /**
     * Drawable resource ids, one per tile. Its length sets the item count, so nameList needs at
     * least as many entries.
     */
    private int[] itemList;
    private AppCompatActivity context;
    private String[] nameList;
    /**
     * Only the exact value "daily" opens HoroscopeFragment; any other value opens
     * YearlyHoroscopeFragment.
     */
    String type;

    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView horoscopeName;
        public ImageView horoscopePhoto;

        public RecyclerViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            horoscopeName =  itemView.findViewById(R.id.horoscopeName);
            horoscopePhoto =  itemView.findViewById(R.id.horoscopePhoto);
        }

        @Override
        public void onClick(View view) {
            // Positions start at 0, so the first tile sends zodiac "1" and the twelfth sends "12",
            // as a string.
            int zodiacNumber = getAdapterPosition() + 1;
            Bundle args = new Bundle();
            args.putString("zodiac", zodiacNumber + "");
            args.putInt("zodiacImage", itemList[getAdapterPosition()]);

                if (type.equals("daily")) {
                    Fragment fragment = new HoroscopeFragment();
                    fragment.setArguments(args);
                    FragmentTransaction transaction = context.getSupportFragmentManager().beginTransaction();
                    // Put on the back stack so that Back brings the list back instead of leaving
                    // the activity.
                    transaction.addToBackStack(null);
                    transaction.replace(R.id.frameLayout, fragment);
                    transaction.commit();
                } else {
                    Fragment fragment = new YearlyHoroscopeFragment();
                    fragment.setArguments(args);
                    FragmentTransaction transaction = context.getSupportFragmentManager().beginTransaction();
                    transaction.addToBackStack(null);
                    transaction.replace(R.id.frameLayout, fragment);
                    transaction.commit();
                }



        }

    }

    public HoroscopeAdapter( AppCompatActivity context,  int[] itemList,String[] nameList, String type) {
        this.itemList = itemList;
        this.context = context;
        this.nameList = nameList;
        this.type = type;
    }


    @Override
    public int getItemCount() {
        return this.itemList.length;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {

       holder.horoscopeName.setText(nameList[position]);
       holder.horoscopePhoto.setImageResource(itemList[position]);

    }

    @Override
    public RecyclerViewHolders onCreateViewHolder( ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_horoscope, null);
        return new RecyclerViewHolders(layoutView);
    }
}
