/*
 * Shows the home menu as a vertical list of five fixed labels under a banner ad, and routes each
 * tap by its list position. ViewHolder forwards the click to itemClick, which looks up the tapped
 * row's adapter position. The first row swaps MainFragment into the child container; the other
 * rows start activities with request code 100 and pass "type" as daily or yearly to the horoscope
 * screens. Only the index links a label to its action, so the order of arrayMenu and the switch
 * cases must stay aligned.
 */
package com.sydara;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HomeFragment extends Fragment {

    private RecyclerView mRecylerView;

    /**
     * Row labels in display order. Index n is handled by case n in itemClick, and getItemCount
     * returns this array's length.
     */
    String[] arrayMenu = {"తెలుగు క్యాలెండర్  2021 & 2022", "జియో క్యాలెండర్", "తెలుగు జాతకం", "డైలీ రాశి ఫలాలు", "వార్షిక రాశి ఫలాలు"};
    private AdRequest adRequest;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; onViewCreated then sets up the ad and the list.
        return inflater.inflate(R.layout.fragment_home, null, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adRequest = new AdRequest.Builder().build();
        setAdRequest(adRequest);
        AdView adView = view.findViewById(R.id.adViewHome);
        adView.loadAd(adRequest);
        mRecylerView = view.findViewById(R.id.recylerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecylerView.setLayoutManager(linearLayoutManager);
        mRecylerView.setHasFixedSize(true);
        mRecylerView.setAdapter(new HomeAdapter());

    }

    private void itemClick(View view){
        // A view that is not attached as a child gives RecyclerView.NO_POSITION, which matches no
        // case, so the tap does nothing.
        int childAdapterPosition = mRecylerView.getChildAdapterPosition(view);
        Intent  intent;
        switch (childAdapterPosition){

            case 0:
                loadfragment();
                break;

            case 1:
                intent = new Intent(getActivity(), GeoCalendarActivity.class);
                startActivityForResult(intent, 100);
                break;
            case 2:

                // The two horoscope entries both pass "type" as daily but open different
                // activities; the last row opens HoroscopeActivity with yearly.
                intent = new Intent(getActivity(), TelguHoroscopeActivity.class);
                intent.putExtra("type", "daily");
                startActivityForResult(intent, 100);
                break;

            case 3:
                intent = new Intent(getActivity(), HoroscopeActivity.class);
                intent.putExtra("type", "daily");
                startActivityForResult(intent, 100);
                break;

            case 4:
                intent = new Intent(getActivity(), HoroscopeActivity.class);
                intent.putExtra("type", "yearly");
                startActivityForResult(intent, 100);
                break;
        }

    }

    /**
     * Opens WebviewActivity with a fixed page address in the "url" extra; launchJatakamActivity
     * below does the same with another page.
     */
    private void launchGeocalActivity(){
        Intent  intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("url","https://calendar.example/app/telugu_daily_panchagam_web.php");
        startActivity(intent);
    }

    private void launchJatakamActivity(){
        Intent  intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("url","https://calendar.example/app/astrology/telugu_jatakam.php");
        startActivity(intent);
    }

    /**
     * Sets CalendarNavigationActivity's shared static SELECTED_INDEX to 1, then replaces the child
     * container with a new MainFragment and adds it to the back stack, so Back returns to this
     * menu. commitAllowingStateLoss lets the commit run even after the state has been saved, but
     * the change can then be lost on restore.
     */
    private void loadfragment() {

        CalendarNavigationActivity.SELECTED_INDEX = 1;
        MainFragment mainFragment = new MainFragment();
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.container, mainFragment);
        transaction.addToBackStack(MainFragment.class.getSimpleName());
        transaction.commitAllowingStateLoss();

    }

    private class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {


        @Override
        public HomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_home_adapter, parent, false);
            return new HomeAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(HomeAdapter.ViewHolder holder, int position) {
            holder.menuName.setText(arrayMenu[position]);
        }

        @Override
        public int getItemCount() {
            return arrayMenu.length;
        }

        /**
         * Each row registers its holder as its click listener, so every tap reaches itemClick with
         * the row view.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView menuName;

            public ViewHolder(View itemView) {
                super(itemView);
                menuName = itemView.findViewById(R.id.tv_home_item);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                itemClick(v);
            }
        }

    }

    private void setAdRequest(AdRequest adRequest) {
        this.adRequest = adRequest;
    }
}
