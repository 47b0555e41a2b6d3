/*
 * Shows one sign's horoscope text. The sign number and image come from the fragment's arguments,
 * and the image and today's date are shown at once. The text is fetched by a local AsyncTask as a
 * form POST of zodiac=<number> to the address from zodiacUrl. The reply is parsed as JSON and its
 * "message" goes into the description label. Overriding zodiacUrl changes only the address and
 * leaves the rest of the flow as is. When NetworkHelper reports no connection, no request is made
 * and the label gets the no-network notice instead.
 */
package com.sydara;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class HoroscopeFragment extends Fragment {

    /**
     * Set in onViewCreated before the request starts, so the task's result handler can write to
     * it.
     */
    private TextView lblZodiacDescription;

    public HoroscopeFragment() {
        // Required empty public constructor
    }

    private void sendPostRequest(String zodiac) {
        // The request runs off the main thread. The dialog is shown before it starts and dismissed
        // after it ends while the fragment is still added, both on the main thread.
        class SendPostReqAsyncTask extends AsyncTask<Void, Void, String> {
            ProgressDialog dailog = null;

            protected void onPreExecute() {
                super.onPreExecute();
                dailog = new ProgressDialog(getActivity());
                dailog.setMessage("Loading Horoscope Description ...");
                dailog.show();
            }

            @Override
            protected String doInBackground(Void... params) {
                String data = null;
                try {
                    // Builds the form body, for example zodiac "3" becomes zodiac=3; both parts
                    // are URL-encoded as UTF-8.
                    data = URLEncoder.encode("zodiac", "UTF-8")
                            + "=" + URLEncoder.encode(zodiac, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                BufferedReader reader = null;

                try {
                    URL url = new URL(zodiacUrl());
                    URLConnection conn = url.openConnection();
                    // Enabling output makes the connection send the body, which for an HTTP URL
                    // turns the request into a POST.
                    conn.setDoOutput(true);
                    OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                    wr.write(data);
                    wr.flush();
                    wr.close();
                    reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                    // Read Server Response
                    StringBuilder sb = new StringBuilder();
                    String line = "";
                    while ((line = reader.readLine()) != null) {
                        // Each line gets a trailing newline back, since readLine strips it; the
                        // JSON parser ignores whitespace between tokens.
                        sb.append(line + "\n");
                    }
                    reader.close();
                    return sb.toString();
                } catch (MalformedURLException e1) {
                    e1.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                // Any failure to connect or read returns null, which onPostExecute turns into the
                // no-data toast.
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // Once the activity is gone (rotated or left), the dialog has lost its window and
                // the screen its views.
                if (!isAdded()) return;
                dailog.dismiss();

                JSONObject jsonData= null;
                String message= null;
                try {
                    // A null or non-JSON result throws here and is caught below, where the user
                    // is told.
                    jsonData = new JSONObject(result);
                     // Only the "message" field is shown. A reply without it throws JSONException
                     // and ends in the toast.
                     message = jsonData.getString("message");
                    // Lets a long message scroll inside the label.
                    lblZodiacDescription.setMovementMethod(new ScrollingMovementMethod());
                    lblZodiacDescription.setText(message);

                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_LONG).show();
                }
            }
        }
        new SendPostReqAsyncTask().execute();
    }

    /**
     * The service asked for the sign's message; YearlyHoroscopeFragment asks the yearly one.
     */
    protected String zodiacUrl() {
        return Commons.ZODIAC_URL;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_daily_horoscope, null, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // The caller must set the arguments. HoroscopeAdapter passes "zodiac" as a one-based
        // number string and "zodiacImage" as a drawable id.
        String zodiac = args.getString("zodiac");
        int zodiacImage = args.getInt("zodiacImage");

        ImageView imvZodiacImage = view.findViewById(R.id.imvZodiacImage);
        imvZodiacImage.setImageResource(zodiacImage);
        Calendar now = Calendar.getInstance();
        // Formats the device's current date as day-month-year with two-digit day and month, using
        // the default locale and time zone.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(now.getTime());
        TextView lblTodayDate = view.findViewById(R.id.lblTodayDate);
        lblZodiacDescription = view.findViewById(R.id.lblZodiacDescription);
        lblTodayDate.setText("Today Date:\n" + today);
        // The request is made only when online.
        if (NetworkHelper.isOnline(getActivity())) {
            this.sendPostRequest(zodiac);
        } else {
            NetworkHelper.noNetworkToast(lblZodiacDescription);
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = view.findViewById(R.id.adViewMain);
        adView.loadAd(adRequest);
    }
}
