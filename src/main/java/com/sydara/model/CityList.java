/*
 * Gson model for the city search reply: a response string and a list of City results. Either field
 * stays null when the JSON lacks that key.
 */
package com.sydara.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityList {

    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("result")
    @Expose
    private List<City> result = null;

    public String getResponse() {
        return response;
    }

    public List<City> getResult() {
        return result;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setResult(List<City> result) {
        this.result = result;
    }

}
