package com.sydara.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class City {

    /**
     * city is the name sent back to the Geo calendar; display_to_user is the row text of the
     * search list.
     */
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("display_to_user")
    @Expose
    private String displayToUser;

    public String getCity() {
        return city;
    }

    public String getDisplayToUser() {
        return displayToUser;
    }

}
