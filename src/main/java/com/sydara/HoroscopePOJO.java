/*
 * Carries the seventeen text sections of one horoscope reply and lets them travel in a Parcel.
 * Each section is a plain string field with a getter and setter. writeToParcel writes the fields
 * in one fixed order, and the Parcel constructor reads them back in that same order, which keeps
 * each value in its own field.
 */
package com.sydara;

import android.os.Parcel;
import android.os.Parcelable;

public class HoroscopePOJO implements Parcelable {


    /**
     * Used by Android to rebuild instances from a Parcel and to make typed arrays of them.
     */
    public static final Creator<HoroscopePOJO> CREATOR = new Creator<HoroscopePOJO>() {
        @Override
        public HoroscopePOJO createFromParcel(Parcel in) {
            return new HoroscopePOJO(in);
        }

        @Override
        public HoroscopePOJO[] newArray(int size) {
            return new HoroscopePOJO[size];
        }
    };
    /**
     * Fields are package-private, so code in com.sydara can also set them directly without the
     * setters.
     */
    String birthdetails;
    String panchang;
    String ghata;
    String avakada;
    String lucky;
    String planets;
    String karaka;
    String maitri;
    String lagna;
    String charts;
    String varga;
    String bala;
    String aspect;
    String dasha;
    String remedies;
    String predictions;
    String dashapred;


    /**
     * Reads must follow writeToParcel field for field: birthdetails, panchang, ghata, avakada and
     * on to dashapred. A new field must be added at the same place in both. Swapping two reads
     * would put each value in the other's field with no error, since all are strings.
     */
    protected HoroscopePOJO(Parcel in) {
        birthdetails = in.readString();
        panchang = in.readString();
        ghata = in.readString();
        avakada=in.readString();
        lucky=in.readString();
        planets=in.readString();
        karaka=in.readString();
        maitri=in.readString();
        lagna=in.readString();
        charts=in.readString();
        varga= in.readString();
        bala=in.readString();
        aspect=in.readString();
        dasha=in.readString();
        remedies=in.readString();
        predictions=in.readString();
        dashapred=in.readString();
    }

    /**
     * Creates an empty instance with every section null, to be filled through the setters.
     */
    public HoroscopePOJO() {}

    public String getAspect() {
        return aspect;
    }

    public void setAspect( String aspect) {
        this.aspect = aspect;
    }

    public String getAvakada() {
        return avakada;
    }

    public void setAvakada(String avakada) {
        this.avakada = avakada;
    }

    public String getPredictions() {

        return predictions;
    }

    public void setPredictions( String predictions) {
        this.predictions = predictions;
    }

    public String getRemedies() {
        return remedies;
    }

    public void setRemedies( String remedies) {
        this.remedies =remedies;
    }

    public String getMaitri() {
        return maitri;
    }

    public void setMaitri(String maitri) {
        this.maitri = maitri;
    }

    public String getLucky() {
        return lucky;
    }
    public void setLucky(String lucky) {
        this.lucky = lucky;
    }

    public String getKaraka() {
        return karaka;
    }

    public void setKaraka(String karaka) {
        this.karaka = karaka;
    }

    public String getGhata() {
        return ghata;
    }

    public void setGhata(String ghata) {
        this.ghata = ghata;
    }

    public String getDasha() {
        return dasha;
    }

    public void setDasha(String dasha) {
        this.dasha = dasha;
    }

    public String getCharts() {
        return charts;
    }

    public void setCharts(String charts) {
        this.charts = charts;
    }

    public String getDashapred() {
        return dashapred;
    }

    public void setDashapred(String dashapred) {
        this.dashapred = dashapred;
    }

    public String getPlanets() {
        return planets;
    }

    public void setPlanets(String planets) {
        this.planets = planets;
    }

    public String getLagna() {
        return lagna;
    }

    public void setLagna(String lagna) {
     this.lagna =   lagna;
    }

    public String getPanchang() {
        return panchang;
    }

    public void setPanchang(String panchang) {
        this.panchang = panchang;
    }

    public String getBirthdetails() {
        return birthdetails;
    }

    public void setBirthdetails(String birthdetails) {
        this.birthdetails = birthdetails;
    }

    public String getVarga() {
        return varga;
    }

    public void setVarga(String varga) {
        this.varga = varga;
    }

    public String getBala() {
        return bala;
    }

    public void setBala(String bala) {
         this.bala = bala;
    }



    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Null sections are written too, and readString gives them back as null.
        dest.writeString(birthdetails);
        dest.writeString(panchang);
        // Here ghata comes before avakada, unlike the tile order in HoroscopeDetailActivity; only
        // this write order and the constructor's read order must agree.
        dest.writeString(ghata);
        dest.writeString(avakada);
        dest.writeString(lucky);
        dest.writeString(planets);
        dest.writeString(karaka);
        dest.writeString(maitri);
        dest.writeString(lagna);
        dest.writeString(charts);
        dest.writeString(varga);
        dest.writeString(bala);
        dest.writeString(aspect);
        dest.writeString(dasha);
        dest.writeString(remedies);
        dest.writeString(predictions);
        dest.writeString(dashapred);
    }
}
