/*
 * Holds the app's server addresses as public static strings; ONLINE_URL is joined from BASE_URL
 * once, when the class is initialised, so later changes to BASE_URL do not reach it.
 */
package com.sydara;

public class Commons {
    public static String ZODIAC_URL = "https://app-site.example/app/daily-horoscope.php";
    public static String YEARLY_ZODIAC_URL = "https://app-site.example/app/yearly-horoscope.php";
    public static String BASE_URL = "https://app-site.example/app/";
    public static String HOROSCOPE_URL = "https://app-site.example/app";
    public static String ONLINE_URL = BASE_URL + "telugu-panchang.php";


}
