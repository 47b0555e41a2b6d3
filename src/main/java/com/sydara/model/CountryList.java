/*
 * Gson model for the country list reply, which pairs a response string with the list of Country
 * results. Result stays null if the JSON has no result key.
 */
package com.sydara.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryList {

    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("result")
    @Expose
    private List<Country> result = null;

    public String getResponse() {
        return response;
    }

    public List<Country> getResult() {
        return result;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setResult(List<Country> result) {
        this.result = result;
    }

}
