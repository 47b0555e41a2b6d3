/*
 * Retrofit interface for the server's city search and country list scripts. The city search
 * returns an RxJava Single, while the country list returns a plain Call.
 */
package com.sydara.network;

import com.sydara.model.CityList;
import com.sydara.model.CountryList;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiCallRetrofit {


    /**
     * Sends the country code and the search text as form fields in the POST body.
     */
    @FormUrlEncoded
    @POST("city_search.php")
    Single<CityList> getCityList(@Field("country_code") String countryCode,
                                 @Field("city") String city);

    /**
     * Takes no body, and the caller must enqueue or execute the Call itself.
     */
    @POST("countries_list.php")
    Call<CountryList> getCountryList();



}
