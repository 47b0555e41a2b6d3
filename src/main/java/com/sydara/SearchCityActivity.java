/*
 * Searches the cities of one country as the user types and returns the chosen city to the caller.
 * Text changes are debounced and handed to callSearch, which checks connectivity and pushes the
 * query into a subject. A second chain debounces again, drops repeats, and swaps each query for a
 * city request whose result replaces mSearchCityList and refreshes the adapter. Both subscriptions
 * sit in one CompositeDisposable that is cleared in onDestroy. A tapped row returns its bundle
 * with RESULT_OK and finishes.
 */
package com.sydara;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.sydara.adapter.SearchCityAdapter;
import com.sydara.model.City;
import com.sydara.model.CityList;
import com.sydara.network.APIClientBase;
import com.sydara.network.ApiCallRetrofit;
import com.sydara.network.NetworkCheck;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SearchCityActivity extends AppCompatActivity implements RecylerViewItemClick {

    private Toolbar mToolbar;
    private RecyclerView mCityListRecyclerview;
    private SearchCityAdapter mSearchCityAdapter;
    /**
     * Country code from the launching intent; every request sends it with the query.
     */
    private String mSelectedCountryId;
    private EditText mSearchEdt;
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Links the text listener to the request chain; callSearch is the only place that pushes into
     * it.
     */
    private PublishSubject<String> publishSubject = PublishSubject.create();
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place before each
     * notifyDataSetChanged.
     */
    private ArrayList<City> mSearchCityList = new ArrayList<>();
    private ArrayList<City> mRecentSearchCityList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_city);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getExtras() is null when the caller sends no extras, so the launching intent must carry
        // the country code.
        mSelectedCountryId = getIntent().getExtras().getString(getString(R.string.country_code));
        mSearchEdt = findViewById(R.id.edt_search);
        mCityListRecyclerview = findViewById(R.id.city_recyclerview);
        mCityListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mSearchCityAdapter = new SearchCityAdapter(this,mSearchCityList,this);
        mCityListRecyclerview.setAdapter(mSearchCityAdapter);
        // distinctUntilChanged drops a query equal to the last one passed. switchMapSingle drops a
        // pending request when a new query arrives, so an older answer cannot replace a newer
        // list.
        disposable.add(publishSubject.debounce(300, TimeUnit.MILLISECONDS).distinctUntilChanged()
                .switchMapSingle(new Function<String, Single<CityList>>() {
                    @Override
                    public Single<CityList> apply(String s) throws Exception {
                        // The request runs on the io scheduler and its result arrives on the main
                        // thread, where the adapter is touched. An empty query asks for nothing, and
                        // a failed request gives an empty list, so the chain lives on for the next
                        // query.
                        if (TextUtils.isEmpty(s)) return Single.just(new CityList()).observeOn(AndroidSchedulers.mainThread());
                        return APIClientBase.getClient(SearchCityActivity.this).create(ApiCallRetrofit.class).getCityList(mSelectedCountryId,s)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .onErrorReturnItem(new CityList());
                    }
                })
                .subscribeWith(new DisposableObserver<CityList>() {
                    @Override
                    public void onNext(CityList cityList) {
                        // A missing list or result clears the rows, which is also what an empty
                        // query or a failed request produces.
                        if (cityList!=null && cityList.getResult()!=null) {
                            mSearchCityList.clear();
                            mSearchCityList.addAll(cityList.getResult());
                            mSearchCityAdapter.notifyDataSetChanged();
                        }else{
                            mSearchCityList.clear();
                            mSearchCityAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request failures are turned into empty lists above, so only other errors
                        // reach here, and they end the chain.
                        Log.i("On Error","called " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.i("On Error","on complete");
                    }
                }));
        // skipInitialValue ignores the text present when the subscription starts. With both 300 ms
        // debounces, a query is sent at least 600 ms after the last keystroke.
        disposable.add(RxTextView.textChangeEvents(mSearchEdt)
                .skipInitialValue()
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<TextViewTextChangeEvent>() {
                    @Override
                    public void onNext(TextViewTextChangeEvent textViewTextChangeEvent) {
                        Log.i("Query To search", textViewTextChangeEvent.text().toString());
                        callSearch(textViewTextChangeEvent.text().toString());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing both chains stops text events and drops any pending request, so no result
        // touches the adapter after destroy.
        disposable.clear();
    }

    private void callSearch(String query) {
        // When offline the query is dropped and the list keeps what it shows.
        boolean isNetworkAvailable = new NetworkCheck().ConnectivityCheck(this);
        if (isNetworkAvailable) {
            // An empty query clears the list instead of sending a request. It still goes through
            // the subject, so a pending request is dropped and the same query typed again is new.
            if (!TextUtils.isEmpty(query)) {
                publishSubject.onNext(query);
          }
            else {
                mSearchCityList.clear();
                mSearchCityAdapter.notifyDataSetChanged();
                publishSubject.onNext(query);
            }
        }
    }

    /**
     * Closes without setting a result, so the caller gets RESULT_CANCELED.
     */
    public void onBackClick(View view){
        onBackPressed();
    }

    @Override
    public void onItemClick(Bundle data,ImageView imageView , Object object) {
        Intent i=new Intent();
        i.putExtras(data);
        this.setResult(RESULT_OK,i);
        this.finish();
    }
}
