/*
 * Lets the user pick a country, a city and a date, then posts them to a server and opens
 * DateDataActivity with the day details from the reply. On create it turns today's date into the
 * shared day, month and year fields and fetches the country list through Retrofit. The spinner's
 * selection supplies the country code that SearchCityActivity receives, and the city it returns
 * fills the text field through onActivityResult. The date picker listener rewrites the shared
 * Calendar and calls updateLabel. The submit button starts GeoTask, which reads those fields on a
 * background thread and builds a CalendarPOJO from the JSON reply.
 */
package com.sydara;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.p_v.flexiblecalendar.CalendarPOJO;
import com.sydara.adapter.CountryAdapter;
import com.sydara.model.Country;
import com.sydara.model.CountryList;
import com.sydara.network.APIClientBase;
import com.sydara.network.ApiCallRetrofit;
import com.sydara.network.NetworkCheck;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeoCalendarActivity extends AppCompatActivity
		implements AdapterView.OnItemClickListener {
	
	/**
	 * Request code for the Places autocomplete screen; onActivityResult uses it to tell that
	 * result apart from the city search result.
	 */
	private static final int REQUEST_CODE_AUTOCOMPLETE = 1;
	private static final int CITY_SEARCH_REQUEST_CODE = 100;
	private EditText autoCompView;
	private TextView lblCurrentDate, mPlaceAttribution;
	private Spinner mCountrySpinner;
	/**
	 * Alpha-2 code of the spinner's current country, set by the item-selected listener. It is null
	 * until the spinner reports a selection, and it is passed as is to SearchCityActivity.
	 */
	private String mSelectedCountryCode;
	
	/**
	 * Shared date state: set to now in onCreate, changed only by the date picker listener, and
	 * read both to seed the picker and to rebuild the label.
	 */
	Calendar c;
	/**
	 * Date parts sent by GeoTask: day and year are the digit strings from the dd-MM-yyyy text, and
	 * month is the full month name in the default locale.
	 */
	String day, month, year;
	
	/**
	 * DatePickerDialog gives a zero-based month, the same basis Calendar.MONTH uses, so it is
	 * stored unchanged before the label and fields are rebuilt.
	 */
	DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
			c.set(Calendar.YEAR, year);
			c.set(Calendar.MONTH, month);
			c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			updateLabel();
		}
	};
	
	/**
	 * Checks connectivity, shows a blocking dialog, then requests the country list asynchronously.
	 * On success it fills the spinner and preselects the "IN" entry; otherwise a toast gives the
	 * reason.
	 */
	private void fetchCountryList() {
		NetworkCheck networkCheck = new NetworkCheck();
		if(networkCheck.ConnectivityCheck(this)) {
			final ProgressDialog loadingDialog = new ProgressDialog(this);
			loadingDialog.setMessage("Fetching Country list please wait !!!");
			// Not cancelable, so the user waits for the request. Both callbacks dismiss the
			// dialog while the activity lives: once it is gone, so is the dialog's window.
			loadingDialog.setCancelable(false);
			loadingDialog.show();
			APIClientBase.getClient(GeoCalendarActivity.this).create(ApiCallRetrofit.class).getCountryList().enqueue(new Callback<CountryList>() {
				@Override public void onFailure(Call<CountryList> call, Throwable t) {
					if (!isDestroyed()) loadingDialog.dismiss();
					Toast.makeText(GeoCalendarActivity.this,"Oops could not connect to server",Toast.LENGTH_SHORT).show();
				}
				
				@Override public void onResponse(Call<CountryList> call, Response<CountryList> response) {
					if (!isDestroyed()) loadingDialog.dismiss();
					CountryList countryList = response.body();
					if(countryList != null){
						// A null or empty result leaves the spinner without an adapter, so
						// mSelectedCountryCode stays null.
						if(countryList.getResult() != null && countryList.getResult().size() > 0 ){
							mCountrySpinner.setAdapter(new CountryAdapter(GeoCalendarActivity.this,countryList.getResult()));
							setDefaultIndiaSelected(countryList.getResult());
						} else {
							Toast.makeText(GeoCalendarActivity.this,"Country list is empty",Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(GeoCalendarActivity.this,"Failure response",Toast.LENGTH_SHORT).show();
					}
				}
			});
		} else  {
			Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Inserts the name into the place_details string resource and parses the result as HTML, so
	 * the text field gets styled text rather than the bare name.
	 */
	private static Spanned formatPlaceDetails(Resources res, CharSequence name) {
		return Html.fromHtml(res.getString(R.string.place_details, name));
	}
	/**
	 * Asks only for the ID and NAME fields, and onActivityResult reads the name back. Any
	 * exception while building the intent ends in a toast instead of a crash.
	 */
	private void openAutocompleteActivity() {
		try {
			// The autocomplete activity requires Google Play Services to be available. The intent
			// builder checks this and throws an exception if it is not the case.
			
			List<Place.Field> fieldList = Arrays.asList(Place.Field.ID, Place.Field.NAME);
			
			// Start the autocomplete intent.
			Intent intent = new Autocomplete.IntentBuilder(
					AutocompleteActivityMode.FULLSCREEN, fieldList)
					.build(this);
			startActivityForResult(intent, REQUEST_CODE_AUTOCOMPLETE);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "Google Play Services is not available", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Linear scan that selects the first country whose alpha-2 code matches "IN", ignoring case.
	 * If nothing matches, the spinner keeps its current position.
	 */
	private void setDefaultIndiaSelected(List<Country> countryList){
		for(int i = 0; i < countryList.size(); i++){
			if(countryList.get(i).getAlpha2Code().equalsIgnoreCase("IN")){
				mCountrySpinner.setSelection(i);
				break;
			}
		}
	}
	
	/**
	 * Formats c as dd-MM-yyyy with US digits and splits it on the dashes, giving the day at index
	 * 0, the month number at 1 and the year at 2. For an MM of 03, getMonth(3) returns the third
	 * month name.
	 */
	private void updateLabel() {
		String myFormat = "dd-MM-yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		
		String s = sdf.format(c.getTime());
		String[] separated = s.split("-");
		
		day = separated[0];
		
		month = getMonth(Integer.parseInt(separated[1]));
		
		year = separated[2];
		
		lblCurrentDate.setText(s);
		
	}
	
	/**
	 * Takes a one-based month from 1 to 12 and reads the default locale's month names at month -
	 * 1. For example, 12 reads index 11, and any value outside 1 to 12 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getMonth(int month) {
		DateFormatSymbols dfs = new DateFormatSymbols();
		String[] months = dfs.getMonths();
		return months[month - 1];
	}
	
	/**
	 * Needs a non-empty city text and a connection. GeoTask reads day, month and year while it
	 * runs, so it sends the date chosen before the click.
	 */
	public void geoSubmitButtonClicked(View view) {
		
		if(!TextUtils.isEmpty(autoCompView.getText().toString())) {
			if(NetworkHelper.isOnline(this)) {
				new GeoTask(autoCompView.getText().toString()).execute();
			} else {
				NetworkHelper.noNetworkToast(view);
			}
		} else {
			Toast.makeText(this,"Choose city",Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Runs the city and date lookup off the main thread. onPreExecute shows a progress dialog,
	 * doInBackground returns the raw reply or null, and onPostExecute parses that reply on the
	 * main thread.
	 */
	class GeoTask extends AsyncTask<Void, Void, String> {
		
		ProgressDialog dialog = null;
		/**
		 * City text captured when the task is created, so edits made after the click do not change
		 * the request.
		 */
		private String mSelectedCity;
		
		public GeoTask(String cityName){
			mSelectedCity = cityName;
		}
		
		@Override protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(GeoCalendarActivity.this);
			dialog.setMessage("Loading GeoCalendar Data...");
			dialog.show();
		}
		
		@Override protected String doInBackground(Void... voids) {
			String data = null;
			try {
				
				// Builds a URL-encoded form body with the keys city, date, month and year. The
				// city is trimmed before encoding, so "a b " is sent as a+b.
				data = URLEncoder.encode("city", "UTF-8") + "=" + URLEncoder.encode(mSelectedCity.trim(), "UTF-8");
				data += "&" + URLEncoder.encode("date", "UTF-8") + "=" + URLEncoder.encode(day, "UTF-8");
				data += "&" + URLEncoder.encode("month", "UTF-8") + "=" + URLEncoder.encode(month, "UTF-8");
				data += "&" + URLEncoder.encode("year", "UTF-8") + "=" + URLEncoder.encode(year, "UTF-8");
				
			} catch(UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
			try {
				
				URL url = new URL(Commons.ONLINE_URL);
				URLConnection conn = url.openConnection();
				// setDoOutput makes the connection send the body; for an HTTP URL this turns the
				// request into a POST.
				conn.setDoOutput(true);
				OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
				wr.write(data);
				wr.flush();
				wr.close();
				// Opening the input stream completes the request and waits for the reply. Each
				// line read gets a trailing newline before it is appended.
				BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
				StringBuilder sb = new StringBuilder();
				String line = null;
				
				// Read Server Response
				while((line = reader.readLine()) != null) {
					// Append server response in string
					sb.append(line + "\n");
				}
				reader.close();
				
				return sb.toString();
				
			} catch(MalformedURLException e) {
				e.printStackTrace();
			} catch(IOException e) {
				e.printStackTrace();
			}
			// Any URL or I/O failure ends here with null, which onPostExecute reports as "No Data
			// Found".
			return null;
		}
		
		@Override protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// dialog was created in onPreExecute, so it is non-null here; its window goes with the
			// activity.
			if (!isDestroyed()) dialog.dismiss();
			
			JSONObject jData = null;
			JSONObject jresObject = null;
			
			try {
				if(result != null) {
					jData = new JSONObject(result);
					// Expects a top-level "response" object. Any missing key makes getString throw
					// JSONException, so no screen opens and "No Data Found" is shown.
					jresObject = jData.getJSONObject("response");
					
					// Empty strings fill the fields the reply does not supply. The fixed Telugu
					// strings are labels shown next to the values read from the reply, and the
					// filled object goes to DateDataActivity under the "data" extra.
					CalendarPOJO calendarPOJO = new CalendarPOJO();
					calendarPOJO.setGsDt("");
					calendarPOJO.setTitle(jresObject.getString("yearname"));
					calendarPOJO.setRuthvu("");
					calendarPOJO.setMasam(jresObject.getString("masam"));
					calendarPOJO.setPaksham("");
					calendarPOJO.setPanchangam("");
					calendarPOJO.setNakshatralu(jresObject.getString("nakshatra"));
					calendarPOJO.setNakshatram("నక్షత్రం");
					calendarPOJO.setYogam("యోగం");
					calendarPOJO.setYogaMulu(jresObject.getString("yoga"));
					calendarPOJO.setThidhi("తిది");
					calendarPOJO.setKaranam(jresObject.getString("karanam"));
					calendarPOJO.setGoodTime("");
					calendarPOJO.setAmruthKalam("అమృత కాలం");
					calendarPOJO.setAmruthaghadiyalu(jresObject.getString("amrutha"));
					calendarPOJO.setAbhijithghadiyalu("అభిజిత్");
					calendarPOJO.setAbhijithkalam(jresObject.getString("abhijith"));
					calendarPOJO.setBadtime("");
					calendarPOJO.setRahukalam("రాహు కాలం");
					calendarPOJO.setRahukalamTime(jresObject.getString("rahu"));
					calendarPOJO.setYamagandam("యమ గండం");
					calendarPOJO.setYamagandakalam(jresObject.getString("yamagandam"));
					calendarPOJO.setVarjyam("వర్జ్యం");
					calendarPOJO.setVarjyamAmu(jresObject.getString("varjam"));
					calendarPOJO.setGulikalam("గుళిక కాలం");
					calendarPOJO.setGulikalam_2(jresObject.getString("gulika"));
					calendarPOJO.setDurmuhurth("దుర్ముహూర్తం");
					calendarPOJO.setDurmuhurtham(jresObject.getString("durmuhurtham"));
					calendarPOJO.setTidivalu(jresObject.getString("tidhi"));
					calendarPOJO.setNotification("");
					
					Intent geoCalIntent = new Intent(GeoCalendarActivity.this, DateDataActivity.class);
					geoCalIntent.putExtra("data", calendarPOJO);
					startActivity(geoCalIntent);
				} else {
					Toast.makeText(GeoCalendarActivity.this,"No Data Found",Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(GeoCalendarActivity.this,"No Data Found",Toast.LENGTH_LONG).show();
			}
			
		}
	}
	
	/**
	 * Dispatches on the request code. An autocomplete result puts the formatted place name in the
	 * city field, or logs the status on error; a city search result is read from its extras.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Check that the result was from the autocomplete widget.
		if (requestCode == REQUEST_CODE_AUTOCOMPLETE) {
			if (resultCode == RESULT_OK) {
				// Get the user's selected place from the Intent.
				Place place = Autocomplete.getPlaceFromIntent(data);
				
				Log.i("TAG", "Place Selected: " + place.getName());
				autoCompView.setText(formatPlaceDetails(getResources(), place.getName()));
				
			} else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
				// Handle the error.
				Status status = Autocomplete.getStatusFromIntent(data);
				Log.e("TAG", "Error: Status = " + status.toString());
			}
		} else if(requestCode == CITY_SEARCH_REQUEST_CODE ){
			if(resultCode == RESULT_OK){
				// Handled only on RESULT_OK; the name is read under the key given by the city_name
				// string resource.
				autoCompView.setText(formatPlaceDetails(getResources(),data.getExtras().getString(getString(R.string.city_name))));
			}
		}
	}
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geo_calendar);
		// Shows the up arrow, and onOptionsItemSelected turns its click into a back press.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		lblCurrentDate = findViewById(R.id.lblCurrentDate);
		autoCompView = findViewById(R.id.autoCityname);
		mPlaceAttribution = findViewById(R.id.place_attribution);
		mCountrySpinner = findViewById(R.id.spinner_country);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		
		// Start loading the ad in the background.
		AdView adView = findViewById(R.id.adViewMain);
		adView.loadAd(adRequest);
		
		// Tapping the city field opens SearchCityActivity with the current country code instead of
		// editing text in place. The chosen name comes back through onActivityResult under
		// CITY_SEARCH_REQUEST_CODE.
		autoCompView.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				Intent searchCityIntent = new Intent(GeoCalendarActivity.this,SearchCityActivity.class);
				searchCityIntent.putExtra(getString(R.string.country_code), mSelectedCountryCode);
				startActivityForResult(searchCityIntent, CITY_SEARCH_REQUEST_CODE);
			}
		});
		
		// Repeats updateLabel's steps to seed day, month, year and the label from the current
		// date, so a submit without using the picker sends today's date.
		c = Calendar.getInstance();
		
		String myFormat = "dd-MM-yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		
		String s = sdf.format(c.getTime());
		String[] separated = s.split("-");
		
		day = separated[0];
		
		month = getMonth(Integer.parseInt(separated[1]));
		
		year = separated[2];
		
		lblCurrentDate.setText(s);

		// The request is asynchronous, so the listener below is attached before the adapter
		// arrives. Setting the adapter and preselecting "IN" then report a selection that fills
		// mSelectedCountryCode.
		fetchCountryList();
		mCountrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				mSelectedCountryCode = ((Country) parent.getSelectedItem()).getAlpha2Code();
			}
			
			@Override public void onNothingSelected(AdapterView<?> parent) {
			
			}
		});
	}
	
	/**
	 * Casts the clicked item to String and shows it in a toast; an item of any other type throws
	 * ClassCastException.
	 */
	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		String str = (String) adapterView.getItemAtPosition(position);
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}
	
	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;

		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Opens the picker at c's current date, and the date listener handles the choice.
	 */
	public void openCalendaButtonClick(View view) {
		DatePickerDialog datePickerDialog = new DatePickerDialog(this, date, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		// Create and show the dialog.
		datePickerDialog.show();
	}
	
	private void writeStream(OutputStream outputStream) {
	
	}
	
	
}
