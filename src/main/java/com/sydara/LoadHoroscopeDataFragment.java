/*
 * Inflates one text view and fills it with the string passed in the fragment's "data" argument;
 * the fragment keeps no other state, so whoever creates it must set arguments with that key first.
 */
package com.sydara;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Shows one section of the horoscope, passed as the "data" argument.
 */
public class LoadHoroscopeDataFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_horoscope_data, container, false);
        TextView lblHoroscopeData = view.findViewById(R.id.lblHoroscopeData);
        lblHoroscopeData.setText(getArguments().getString("data"));
        return view;
    }
}
