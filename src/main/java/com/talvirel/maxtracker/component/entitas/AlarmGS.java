/*
 * Carries a flat record of twenty-five String values with plain getters and setters, and moves it
 * between Android components through the Parcelable contract. writeToParcel writes every field in
 * declaration order, and the Parcel constructor reads them back in that same order. The CREATOR
 * calls that constructor when a Parcel is unmarshalled. No value is parsed or checked, so
 * numeric-looking fields such as speed, lat and lng stay as text, and callers convert them.
 */
package com.talvirel.maxtracker.component.entitas;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmGS implements Parcelable {
    /**
     * Every field is a String and may be null. Parcel.writeString and readString carry a null
     * through unchanged, so it survives a round trip as null.
     */
    private String idalarm;
    private String idcar;
    private String idcustomer;
    private String engine;
    private String speed;
    private String arah;
    private String tanggal;
    private String lat;
    private String lng;
    private String batery;
    private String charge;
    private String oil;
    private String sinyal;
    private String dps;
    private String alarm;
    private String alarm2;
    private String gpslength;
    private String gpsatelite;
    private String gpspositioned;
    private String gpsrealtime;
    private String aktifalarm;
    private String status;
    private String nopol;
    private String icon;
    private String jenis;

    /**
     * Leaves every field null. Callers fill the record through the setters, and any field they
     * skip is parcelled as null.
     */
    public AlarmGS() {
        super();
    }

    public String getIdalarm() {
        return idalarm;
    }

    public void setIdalarm(String idalarm) {
        this.idalarm = idalarm;
    }

    public String getIdcar() {
        return idcar;
    }

    public void setIdcar(String idcar) {
        this.idcar = idcar;
    }

    public String getIdcustomer() {
        return idcustomer;
    }

    public void setIdcustomer(String idcustomer) {
        this.idcustomer = idcustomer;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getArah() {
        return arah;
    }

    public void setArah(String arah) {
        this.arah = arah;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getBatery() {
        return batery;
    }

    public void setBatery(String batery) {
        this.batery = batery;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getOil() {
        return oil;
    }

    public void setOil(String oil) {
        this.oil = oil;
    }

    public String getSinyal() {
        return sinyal;
    }

    public void setSinyal(String sinyal) {
        this.sinyal = sinyal;
    }

    public String getDps() {
        return dps;
    }

    public void setDps(String dps) {
        this.dps = dps;
    }

    public String getAlarm() {
        return alarm;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public String getAlarm2() {
        return alarm2;
    }

    public void setAlarm2(String alarm2) {
        this.alarm2 = alarm2;
    }

    public String getGpslength() {
        return gpslength;
    }

    public void setGpslength(String gpslength) {
        this.gpslength = gpslength;
    }

    public String getGpsatelite() {
        return gpsatelite;
    }

    public void setGpsatelite(String gpsatelite) {
        this.gpsatelite = gpsatelite;
    }

    public String getGpspositioned() {
        return gpspositioned;
    }

    public void setGpspositioned(String gpspositioned) {
        this.gpspositioned = gpspositioned;
    }

    public String getGpsrealtime() {
        return gpsrealtime;
    }

    public void setGpsrealtime(String gpsrealtime) {
        this.gpsrealtime = gpsrealtime;
    }

    public String getAktifalarm() {
        return aktifalarm;
    }

    public void setAktifalarm(String aktifalarm) {
        this.aktifalarm = aktifalarm;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNopol() {
        return nopol;
    }

    public void setNopol(String nopol) {
        this.nopol = nopol;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getJenis() {
        return jenis;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }

    /**
     * Android looks up this public static field by name when it unmarshalls the class.
     * createFromParcel hands the Parcel to the protected constructor, and newArray returns an
     * array with every slot null.
     */
    public static final Parcelable.Creator<AlarmGS> CREATOR = new Parcelable.Creator<AlarmGS>() {
        @Override
        public AlarmGS createFromParcel(Parcel source) {
            return new AlarmGS(source);
        }

        @Override
        public AlarmGS[] newArray(int size) {
            return new AlarmGS[size];
        }
    };

    /**
     * Returns 0 because only Strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of the writes here is the wire format. The nth value written must be the nth value
     * read in the Parcel constructor. A new field has to go in at the same position in both
     * methods. A mismatch shifts every later value into the wrong field: swapping the lat and lng
     * writes, for example, leaves the longitude in lat after reading.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.idalarm);
        dest.writeString(this.idcar);
        dest.writeString(this.idcustomer);
        dest.writeString(this.engine);
        dest.writeString(this.speed);
        dest.writeString(this.arah);
        dest.writeString(this.tanggal);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.batery);
        dest.writeString(this.charge);
        dest.writeString(this.oil);
        dest.writeString(this.sinyal);
        dest.writeString(this.dps);
        dest.writeString(this.alarm);
        dest.writeString(this.alarm2);
        dest.writeString(this.gpslength);
        dest.writeString(this.gpsatelite);
        dest.writeString(this.gpspositioned);
        dest.writeString(this.gpsrealtime);
        dest.writeString(this.aktifalarm);
        dest.writeString(this.status);
        dest.writeString(this.nopol);
        dest.writeString(this.icon);
        // jenis is the last value on both sides, so the simplest safe place for a new field is
        // after it in both methods.
        dest.writeString(this.jenis);
    }

    /**
     * Reads the twenty-five strings in exactly the order writeToParcel wrote them. Because this
     * constructor is protected, code outside the package and hierarchy reaches it only through
     * CREATOR.
     */
    protected AlarmGS(Parcel in) {
        this.idalarm = in.readString();
        this.idcar = in.readString();
        this.idcustomer = in.readString();
        this.engine = in.readString();
        this.speed = in.readString();
        this.arah = in.readString();
        this.tanggal = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
        this.batery = in.readString();
        this.charge = in.readString();
        this.oil = in.readString();
        this.sinyal = in.readString();
        this.dps = in.readString();
        this.alarm = in.readString();
        this.alarm2 = in.readString();
        this.gpslength = in.readString();
        this.gpsatelite = in.readString();
        this.gpspositioned = in.readString();
        this.gpsrealtime = in.readString();
        this.aktifalarm = in.readString();
        this.status = in.readString();
        this.nopol = in.readString();
        this.icon = in.readString();
        this.jenis = in.readString();
    }
}
