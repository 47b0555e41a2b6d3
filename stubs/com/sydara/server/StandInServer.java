// Stand-in for the app's PHP server, which cannot be had here: a small HTTP server on 127.0.0.1
// that answers the app's requests from the posted values and the little data it holds. Started by
// the tests and the README's start, which point Commons' URLs at it.
package com.sydara.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.DateFormatSymbols;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandInServer {

    /** alpha-2 code and name of each country the server knows. */
    public static final List<String[]> COUNTRIES = new ArrayList<>(Arrays.asList(
            new String[]{"AU", "Australia"}, new String[]{"CA", "Canada"}, new String[]{"IN", "India"},
            new String[]{"SG", "Singapore"}, new String[]{"GB", "United Kingdom"}, new String[]{"US", "United States"}));

    /** country code, city, its region, longitude (east positive). */
    private static final String[][] CITIES = {
            {"IN", "Hyderabad", "Telangana", "78.47"}, {"IN", "Vijayawada", "Andhra Pradesh", "80.65"},
            {"IN", "Visakhapatnam", "Andhra Pradesh", "83.22"}, {"IN", "Tirupati", "Andhra Pradesh", "79.42"},
            {"IN", "Warangal", "Telangana", "79.59"}, {"IN", "Chennai", "Tamil Nadu", "80.27"},
            {"IN", "Bengaluru", "Karnataka", "77.59"}, {"IN", "Mumbai", "Maharashtra", "72.88"},
            {"US", "Houston", "Texas", "-95.37"}, {"US", "Dallas", "Texas", "-96.80"},
            {"GB", "London", "England", "-0.13"}, {"SG", "Singapore", "Singapore", "103.82"},
            {"AU", "Sydney", "New South Wales", "151.21"}, {"CA", "Toronto", "Ontario", "-79.38"}};

    private static final String[] TITHI = {"పాడ్యమి", "విదియ", "తదియ", "చవితి", "పంచమి", "షష్ఠి", "సప్తమి",
            "అష్టమి", "నవమి", "దశమి", "ఏకాదశి", "ద్వాదశి", "త్రయోదశి", "చతుర్దశి", "పౌర్ణమి"};
    private static final String[] NAKSHATRA = {"అశ్విని", "భరణి", "కృత్తిక", "రోహిణి", "మృగశిర", "ఆర్ద్ర",
            "పునర్వసు", "పుష్యమి", "ఆశ్లేష", "మఖ", "పుబ్బ", "ఉత్తర", "హస్త", "చిత్త", "స్వాతి", "విశాఖ",
            "అనూరాధ", "జ్యేష్ఠ", "మూల", "పూర్వాషాఢ", "ఉత్తరాషాఢ", "శ్రవణం", "ధనిష్ఠ", "శతభిషం",
            "పూర్వాభాద్ర", "ఉత్తరాభాద్ర", "రేవతి"};
    private static final String[] YOGA = {"విష్కంభ", "ప్రీతి", "ఆయుష్మాన్", "సౌభాగ్య", "శోభన", "అతిగండ",
            "సుకర్మ", "ధృతి", "శూల"};
    private static final String[] KARANA = {"బవ", "బాలవ", "కౌలవ", "తైతుల", "గరజ", "వణిజ", "విష్టి"};
    private static final String[] MASAM = {"చైత్రం", "వైశాఖం", "జ్యేష్ఠం", "ఆషాఢం", "శ్రావణం", "భాద్రపదం",
            "ఆశ్వయుజం", "కార్తీకం", "మార్గశిరం", "పుష్యం", "మాఘం", "ఫాల్గుణం"};
    private static final String[] OUTLOOK = {"పనులు అనుకూలంగా సాగుతాయి.", "ఖర్చుల విషయంలో జాగ్రత్త అవసరం.",
            "కుటుంబంతో సంతోషంగా గడుపుతారు.", "ఆరోగ్యం పట్ల శ్రద్ధ వహించండి.", "ఆర్థికంగా లాభం ఉంటుంది.",
            "ప్రయాణాలు కలిసి వస్తాయి.", "కొత్త పరిచయాలు ఏర్పడతాయి."};
    /** The eighth of the day (0 is 06:00-07:30) by weekday, Sunday first. */
    private static final int[] RAHU = {7, 1, 6, 4, 5, 3, 2};
    private static final int[] YAMAGANDAM = {4, 3, 2, 1, 0, 6, 5};
    private static final int[] GULIKA = {6, 5, 4, 3, 2, 1, 0};
    /** A new moon (3 January 2022, 00:03 IST) and the mean length of a tithi, in minutes. */
    private static final long NEW_MOON_MINUTES = LocalDate.of(2022, 1, 3).toEpochDay() * 1440 + 3;
    private static final double TITHI_MINUTES = 29.530588 * 1440 / 30;
    private static final String[] SECTIONS = {"birthdetails", "panchang", "avakada", "ghata", "lucky", "planets",
            "karaka", "maitri", "lagna", "charts", "varga", "bala", "aspect", "dasha", "remedies", "predictions",
            "dashapred"};

    private static HttpServer server;

    /** Starts the server once, on a free port of 127.0.0.1; returns its base URL, ending in "/". */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    answer(exchange);
                }
            });
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void answer(HttpExchange exchange) throws IOException {
        byte[] reply;
        int status = 200;
        try {
            Map<String, String> form = readForm(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            JSONObject json = reply(path, form);
            if (json == null) {
                status = 404;
                json = new JSONObject().put("response", "Not found: " + path);
            }
            reply = json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException | RuntimeException e) {
            status = 500;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(reply);
        }
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static JSONObject reply(String path, Map<String, String> form) throws JSONException {
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "countries_list.php":
                JSONArray countries = new JSONArray();
                for (String[] country : COUNTRIES) {
                    countries.put(new JSONObject().put("alpha2_code", country[0]).put("country_name", country[1]));
                }
                return new JSONObject().put("response", "success").put("result", countries);
            case "city_search.php":
                JSONArray cities = new JSONArray();
                String typed = form.getOrDefault("city", "").trim().toLowerCase(Locale.ROOT);
                for (String[] city : CITIES) {
                    if (city[0].equalsIgnoreCase(form.get("country_code")) && !typed.isEmpty()
                            && city[1].toLowerCase(Locale.ROOT).contains(typed)) {
                        cities.put(new JSONObject().put("city", city[1]).put("display_to_user", city[1] + ", " + city[2]));
                    }
                }
                return new JSONObject().put("response", "success").put("result", cities);
            case "telugu-panchang.php":
                LocalDate date = parseDate(form.get("date"), form.get("month"), form.get("year"));
                if (date == null) {
                    return new JSONObject().put("response", "Invalid date");
                }
                return new JSONObject().put("response", panchang(date, form.get("city")));
            case "daily-horoscope.php":
                LocalDate today = LocalDate.now();
                return outlook(form.get("zodiac"), today.getDayOfYear(), today.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
            case "yearly-horoscope.php":
                int year = LocalDate.now().getYear();
                return outlook(form.get("zodiac"), year, year + "");
            case "script.php":
                return horoscope(form);
            default:
                return null;
        }
    }

    /** date is the day of the month, month its English or local name, year the full year. */
    private static LocalDate parseDate(String day, String month, String year) {
        int index = Arrays.asList(new DateFormatSymbols(Locale.ENGLISH).getMonths()).indexOf(month);
        if (index < 0) {
            index = Arrays.asList(new DateFormatSymbols().getMonths()).indexOf(month);
        }
        try {
            return LocalDate.of(Integer.parseInt(year), index + 1, Integer.parseInt(day));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The day's panchang at the city: the tithi and nakshatra from the moon's mean motion at
     * sunrise, the Rahu, Yamagandam and Gulika eighths of the day from its weekday, and every
     * time moved by the city's distance in longitude from its zone's meridian (taken as the
     * Indian standard one, to the nearest hour).
     */
    private static JSONObject panchang(LocalDate date, String cityName) throws JSONException {
        double longitude = 82.5;
        for (String[] city : CITIES) {
            if (city[1].equalsIgnoreCase(cityName == null ? "" : cityName.trim())) {
                longitude = Double.parseDouble(city[3]);
            }
        }
        int shift = (int) Math.round((82.5 - longitude) * 4) % 60;
        long sunrise = date.toEpochDay() * 1440 + 375 + shift;
        long tithis = (long) Math.floor((sunrise - NEW_MOON_MINUTES) / TITHI_MINUTES);
        int tithi = (int) Math.floorMod(tithis, 30L);
        int star = (int) Math.floorMod((long) Math.floor((sunrise - NEW_MOON_MINUTES) / 1440.0 * 27 / 27.321661) + 17, 27L);
        int weekday = date.getDayOfWeek().getValue() % 7;
        int dayOfYear = date.getDayOfYear();
        return new JSONObject()
                .put("yearname", date.getYear() + " సంవత్సరం")
                .put("masam", MASAM[(date.getMonthValue() + 8) % 12] + " మాసం")
                .put("tidhi", (tithi == 29 ? "అమావాస్య" : TITHI[tithi % 15]) + (tithi < 15 ? " (శుక్ల పక్షం)" : " (కృష్ణ పక్షం)"))
                .put("nakshatra", NAKSHATRA[star])
                .put("yoga", YOGA[dayOfYear % YOGA.length])
                .put("karanam", KARANA[(2 * tithi) % KARANA.length])
                .put("amrutha", span(300 + 53 * dayOfYear % 600 + shift, 96))
                .put("abhijith", span(696 + shift, 48))
                .put("rahu", span(360 + 90 * RAHU[weekday] + shift, 90))
                .put("yamagandam", span(360 + 90 * YAMAGANDAM[weekday] + shift, 90))
                .put("varjam", span(900 + 61 * dayOfYear % 300 + shift, 96))
                .put("gulika", span(360 + 90 * GULIKA[weekday] + shift, 90))
                .put("durmuhurtham", span(480 + 48 * weekday + shift, 48));
    }

    private static String span(int start, int minutes) {
        return String.format(Locale.US, "%02d:%02d - %02d:%02d", start / 60 % 24, start % 60,
                (start + minutes) / 60 % 24, (start + minutes) % 60);
    }

    /** The message of sign 1 to 12 for a period (a day of the year, or a year). */
    private static JSONObject outlook(String zodiac, int period, String label) throws JSONException {
        int sign = Integer.parseInt(zodiac);
        return new JSONObject().put("message", "రాశి " + sign + ", " + label + ": "
                + OUTLOOK[(sign * 3 + period) % OUTLOOK.length] + " " + OUTLOOK[(sign + period * 5) % OUTLOOK.length]);
    }

    private static JSONObject horoscope(Map<String, String> form) throws JSONException {
        String name = form.getOrDefault("name", "").trim();
        if (name.isEmpty()) {
            return new JSONObject().put("status", "error").put("response", "name is required");
        }
        int day = Integer.parseInt(form.get("day"));
        int month = Integer.parseInt(form.get("month"));
        int year = Integer.parseInt(form.get("year"));
        JSONObject panchang = panchang(LocalDate.of(year, month, day), form.get("city"));
        int sign = (month + day) % 12 + 1;
        JSONObject response = new JSONObject();
        for (String section : SECTIONS) {
            response.put(section, section + " - " + name + ": రాశి " + sign + ", "
                    + OUTLOOK[(section.length() + day + month) % OUTLOOK.length]);
        }
        response.put("birthdetails", String.format(Locale.US, "%s (%s), %02d-%02d-%d %s:%s, %s (%s, %s)", name,
                form.get("sex"), day, month, year, form.get("hour"), form.get("minute"), form.get("city"),
                form.get("lat"), form.get("long")));
        response.put("panchang", panchang.getString("tidhi") + ", " + panchang.getString("nakshatra") + ", "
                + panchang.getString("masam"));
        response.put("lucky", "అదృష్ట సంఖ్య " + ((day + month + year) % 9 + 1));
        return new JSONObject().put("status", "success").put("response", response);
    }
}
