/*
 * Carries one calendar day as a mutable set of strings plus a nullable Long id, and moves it
 * between screens as a Parcel. Values come in either through the 29-argument constructor or
 * through setters, and leave through getters or the parcel. writeToParcel and the Parcel
 * constructor form one pair: both must list the same 35 fields in the same order, or every value
 * after the first mismatch lands in the wrong field on the receiving side.
 */
package com.p_v.flexiblecalendar;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One day of the Telugu calendar: a CALENDAR_POJO row (the 29 fields, in CalendarPOJODao's column
 * order) plus the panchang fields that the screens fill from the local table or the server.
 * Passed to DateDataActivity through an intent, so it is Parcelable.
 */
public class CalendarPOJO implements Parcelable {

    /**
     * Android finds this static CREATOR field by name when an intent extra is unparcelled; each
     * object is rebuilt through the Parcel constructor below.
     */
    public static final Creator<CalendarPOJO> CREATOR = new Creator<CalendarPOJO>() {
        @Override
        public CalendarPOJO createFromParcel(Parcel in) {
            return new CalendarPOJO(in);
        }

        @Override
        public CalendarPOJO[] newArray(int size) {
            // Only allocates the array; its slots stay null until createFromParcel fills them.
            return new CalendarPOJO[size];
        }
    };
    /**
     * Boxed so a day with no row id can be null; the parcel code uses writeValue and readValue for
     * it rather than writeLong, which keeps that null intact.
     */
    private Long id;
    private String title;
    private String gsDt;
    private String thidi;
    private String thidiValu;
    private String nakshatram;
    private String nakshatralu;
    private String yogam;
    private String yogaMulu;
    private String amruthKalam;
    private String amruthaghadiyalu;
    private String abhijithghadiyalu;
    private String abhijithkalam;
    private String rahukalam;
    private String rahukalamTime;
    private String yamagandam;
    private String yamagandamKalam;
    private String varjyam;
    private String varjyamAmu;
    private String gulikalam;
    private String gulikalam_2;
    private String durmuhurth;
    private String durmuhurtham;
    private String month;
    private String year;
    private String festivals;
    private String date;
    private String masam;
    private String paksham;
    private String ruthvu;
    /**
     * This field and the five after it are not among the 29-argument constructor's parameters, so
     * an object built that way has them null until their setters run.
     */
    private String panchangam;
    private String karanam;
    private String goodTime;
    private String badtime;
    private String notification;

    /**
     * Leaves every field null; callers then fill the object through the setters, the only way to
     * set ruthvu, panchangam, karanam, goodTime, badtime and notification.
     */
    public CalendarPOJO() {}

    /**
     * Arguments map one to one onto the fields in declaration order, so a caller passing 29
     * positional strings must keep that order; swapping two adjacent arguments still compiles and
     * silently swaps the values.
     */
    public CalendarPOJO(Long id, String title, String gsDt, String thidi, String thidiValu, String nakshatram, String nakshatralu, String yogam, String yogaMulu, String amruthKalam, String amruthaghadiyalu, String abhijithghadiyalu, String abhijithkalam, String rahukalam, String rahukalamTime, String yamagandam, String yamagandamKalam, String varjyam, String varjyamAmu, String gulikalam, String gulikalam_2, String durmuhurth, String durmuhurtham, String month, String year, String festivals, String date, String masam, String paksham) {
        this.id = id;
        this.title = title;
        this.gsDt = gsDt;
        this.thidi = thidi;
        this.thidiValu = thidiValu;
        this.nakshatram = nakshatram;
        this.nakshatralu = nakshatralu;
        this.yogam = yogam;
        this.yogaMulu = yogaMulu;
        this.amruthKalam = amruthKalam;
        this.amruthaghadiyalu = amruthaghadiyalu;
        this.abhijithghadiyalu = abhijithghadiyalu;
        this.abhijithkalam = abhijithkalam;
        this.rahukalam = rahukalam;
        this.rahukalamTime = rahukalamTime;
        this.yamagandam = yamagandam;
        this.yamagandamKalam = yamagandamKalam;
        this.varjyam = varjyam;
        this.varjyamAmu = varjyamAmu;
        this.gulikalam = gulikalam;
        this.gulikalam_2 = gulikalam_2;
        this.durmuhurth = durmuhurth;
        this.durmuhurtham = durmuhurtham;
        this.month = month;
        this.year = year;
        this.festivals = festivals;
        this.date = date;
        this.masam = masam;
        this.paksham = paksham;
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected CalendarPOJO(Parcel in) {
        // readValue gives back whatever writeValue stored, null included, so the cast to Long also
        // holds for a day with no id.
        id = (Long) in.readValue(Long.class.getClassLoader());
        // Parcel strings carry no field names, so the position in the stream is the only thing
        // tying each value to its field.
        title = in.readString();
        gsDt = in.readString();
        thidi = in.readString();
        thidiValu = in.readString();
        nakshatram = in.readString();
        nakshatralu = in.readString();
        yogam = in.readString();
        yogaMulu = in.readString();
        amruthKalam = in.readString();
        amruthaghadiyalu = in.readString();
        abhijithghadiyalu = in.readString();
        abhijithkalam = in.readString();
        rahukalam = in.readString();
        rahukalamTime = in.readString();
        yamagandam = in.readString();
        yamagandamKalam = in.readString();
        varjyam = in.readString();
        varjyamAmu = in.readString();
        gulikalam = in.readString();
        gulikalam_2 = in.readString();
        durmuhurth = in.readString();
        durmuhurtham = in.readString();
        month = in.readString();
        year = in.readString();
        festivals = in.readString();
        date = in.readString();
        masam = in.readString();
        paksham = in.readString();
        ruthvu = in.readString();
        panchangam = in.readString();
        karanam = in.readString();
        goodTime = in.readString();
        badtime = in.readString();
        notification = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors; all 35 values are strings or a
        // Long.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so both null and a Long round-trip; it must
        // stay first because the Parcel constructor reads id first.
        dest.writeValue(id);
        dest.writeString(title);
        dest.writeString(gsDt);
        dest.writeString(thidi);
        dest.writeString(thidiValu);
        dest.writeString(nakshatram);
        dest.writeString(nakshatralu);
        dest.writeString(yogam);
        dest.writeString(yogaMulu);
        dest.writeString(amruthKalam);
        dest.writeString(amruthaghadiyalu);
        dest.writeString(abhijithghadiyalu);
        dest.writeString(abhijithkalam);
        dest.writeString(rahukalam);
        dest.writeString(rahukalamTime);
        dest.writeString(yamagandam);
        dest.writeString(yamagandamKalam);
        dest.writeString(varjyam);
        dest.writeString(varjyamAmu);
        dest.writeString(gulikalam);
        dest.writeString(gulikalam_2);
        dest.writeString(durmuhurth);
        dest.writeString(durmuhurtham);
        dest.writeString(month);
        dest.writeString(year);
        dest.writeString(festivals);
        dest.writeString(date);
        dest.writeString(masam);
        dest.writeString(paksham);
        // These six are written even when null; writeString records the null and readString
        // returns it as null, so an object whose optional fields were never set arrives the same
        // way.
        dest.writeString(ruthvu);
        dest.writeString(panchangam);
        dest.writeString(karanam);
        dest.writeString(goodTime);
        dest.writeString(badtime);
        dest.writeString(notification);
    }

    /**
     * Null when the object came from the no-argument constructor without setId, or from a parcel
     * that carried a null id.
     */
    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getGsDt() {
        return gsDt;
    }

    public String getThidi() {
        return thidi;
    }

    public String getThidiValu() {
        return thidiValu;
    }

    public String getNakshatram() {
        return nakshatram;
    }

    public String getNakshatralu() {
        return nakshatralu;
    }

    public String getYogam() {
        return yogam;
    }

    public String getYogaMulu() {
        return yogaMulu;
    }

    public String getAmruthKalam() {
        return amruthKalam;
    }

    public String getAmruthaghadiyalu() {
        return amruthaghadiyalu;
    }

    public String getAbhijithghadiyalu() {
        return abhijithghadiyalu;
    }

    public String getAbhijithkalam() {
        return abhijithkalam;
    }

    public String getRahukalam() {
        return rahukalam;
    }

    public String getRahukalamTime() {
        return rahukalamTime;
    }

    public String getYamagandam() {
        return yamagandam;
    }

    public String getYamagandamKalam() {
        return yamagandamKalam;
    }

    public String getVarjyam() {
        return varjyam;
    }

    public String getVarjyamAmu() {
        return varjyamAmu;
    }

    public String getGulikalam() {
        return gulikalam;
    }

    public String getGulikalam_2() {
        return gulikalam_2;
    }

    public String getDurmuhurth() {
        return durmuhurth;
    }

    public String getDurmuhurtham() {
        return durmuhurtham;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public String getFestivals() {
        return festivals;
    }

    public String getDate() {
        return date;
    }

    public String getMasam() {
        return masam;
    }

    public String getPaksham() {
        return paksham;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGsDt(String gsDt) {
        this.gsDt = gsDt;
    }

    /**
     * Named setThidhi while the getter is getThidi; both work on the same thidi field.
     */
    public void setThidhi(String thidi) {
        this.thidi = thidi;
    }

    /**
     * Named setTidivalu but writes thidiValu, the field that getThidiValu returns.
     */
    public void setTidivalu(String thidiValu) {
        this.thidiValu = thidiValu;
    }

    public void setNakshatram(String nakshatram) {
        this.nakshatram = nakshatram;
    }

    public void setNakshatralu(String nakshatralu) {
        this.nakshatralu = nakshatralu;
    }

    public void setYogam(String yogam) {
        this.yogam = yogam;
    }

    public void setYogaMulu(String yogaMulu) {
        this.yogaMulu = yogaMulu;
    }

    public void setAmruthKalam(String amruthKalam) {
        this.amruthKalam = amruthKalam;
    }

    public void setAmruthaghadiyalu(String amruthaghadiyalu) {
        this.amruthaghadiyalu = amruthaghadiyalu;
    }

    public void setAbhijithghadiyalu(String abhijithghadiyalu) {
        this.abhijithghadiyalu = abhijithghadiyalu;
    }

    public void setAbhijithkalam(String abhijithkalam) {
        this.abhijithkalam = abhijithkalam;
    }

    public void setRahukalam(String rahukalam) {
        this.rahukalam = rahukalam;
    }

    public void setRahukalamTime(String rahukalamTime) {
        this.rahukalamTime = rahukalamTime;
    }

    public void setYamagandam(String yamagandam) {
        this.yamagandam = yamagandam;
    }

    /**
     * Named setYamagandakalam but writes yamagandamKalam, the field read by getYamagandamKalam.
     */
    public void setYamagandakalam(String yamagandamKalam) {
        this.yamagandamKalam = yamagandamKalam;
    }

    public void setVarjyam(String varjyam) {
        this.varjyam = varjyam;
    }

    public void setVarjyamAmu(String varjyamAmu) {
        this.varjyamAmu = varjyamAmu;
    }

    public void setGulikalam(String gulikalam) {
        this.gulikalam = gulikalam;
    }

    public void setGulikalam_2(String gulikalam_2) {
        this.gulikalam_2 = gulikalam_2;
    }

    public void setDurmuhurth(String durmuhurth) {
        this.durmuhurth = durmuhurth;
    }

    public void setDurmuhurtham(String durmuhurtham) {
        this.durmuhurtham = durmuhurtham;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setFestivals(String festivals) {
        this.festivals = festivals;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMasam(String masam) {
        this.masam = masam;
    }

    public void setPaksham(String paksham) {
        this.paksham = paksham;
    }

    /**
     * This setter and the five after it have no matching getter in this class; their values leave
     * the object only by way of writeToParcel.
     */
    public void setRuthvu(String ruthvu) {
        this.ruthvu = ruthvu;
    }

    public void setPanchangam(String panchangam) {
        this.panchangam = panchangam;
    }

    public void setKaranam(String karanam) {
        this.karanam = karanam;
    }

    public void setGoodTime(String goodTime) {
        this.goodTime = goodTime;
    }

    public void setBadtime(String badtime) {
        this.badtime = badtime;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }
}
