/*
 * Gson model for one country, mapping the JSON keys alpha2_code and country_name. Only fields
 * marked Expose are handled by a Gson built to require that annotation.
 */
package com.sydara.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country {

    @SerializedName("alpha2_code")
    @Expose
    private String alpha2Code;
    @SerializedName("country_name")
    @Expose
    private String countryName;

    public String getAlpha2Code() {
        return alpha2Code;
    }

    /**
     * This is the text that both spinner row types show.
     */
    public String getCountryName() {
        return countryName;
    }

    public void setAlpha2Code(String alpha2Code) {
        this.alpha2Code = alpha2Code;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

}
