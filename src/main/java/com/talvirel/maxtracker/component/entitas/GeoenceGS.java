/*
 * Holds a record of eleven String fields and two boolean flags and passes it between Android
 * components through Parcelable. getLat, getLng and getRadius turn their stored text into doubles.
 * Before parsing, each replaces an empty string with "0" in the field itself, while the other
 * accessors return the raw value. writeToParcel and the Parcel constructor share one order: the
 * strings in declaration order, then alertin and alertout as single bytes.
 */
package com.talvirel.maxtracker.component.entitas;

import android.os.Parcel;
import android.os.Parcelable;

public class GeoenceGS implements Parcelable {
    private String idgeofence;
    private String idcustomer;
    private String nama;
    private String posisi;
    private String radius;
    private String lat;
    private String lng;
    private String color;
    private String address;
    private String bentuk;
    private String imei;
    private boolean alertin;
    private boolean alertout;

    public String getIdgeofence() {
        return idgeofence;
    }

    public void setIdgeofence(String idgeofence) {
        this.idgeofence = idgeofence;
    }

    public String getIdcustomer() {
        return idcustomer;
    }

    public void setIdcustomer(String idcustomer) {
        this.idcustomer = idcustomer;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    /**
     * The field must be non-null, because isEmpty is called on it. It must also hold text that
     * Double.parseDouble accepts, or a NumberFormatException is thrown. An empty value is
     * overwritten with "0", so the getter returns 0.0, and a later writeToParcel writes "0" rather
     * than the empty string.
     */
    public double getLat() {
        if (lat.isEmpty()) {
            this.lat = "0";
        }
        return Double.parseDouble(lat);
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * Follows the same rule as getLat: an empty lng becomes "0" in the field and reads as 0.0.
     */
    public double getLng() {
        if (lng.isEmpty()) {
            this.lng = "0";
        }
        return Double.parseDouble(lng);
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * Follows the same rule for radius. "12.5" returns 12.5, while "" returns 0.0 and leaves
     * radius set to "0".
     */
    public double getRadius() {
        if (radius.isEmpty()) {
            this.radius = "0";
        }
        return Double.parseDouble(radius);
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public boolean isAlertin() {
        return alertin;
    }

    public void setAlertin(boolean alertin) {
        this.alertin = alertin;
    }

    public boolean isAlertout() {
        return alertout;
    }

    public void setAlertout(boolean alertout) {
        this.alertout = alertout;
    }

    public String getPosisi() {
        return posisi;
    }

    public void setPosisi(String posisi) {
        this.posisi = posisi;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBentuk() {
        return bentuk;
    }

    public void setBentuk(String bentuk) {
        this.bentuk = bentuk;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public static final Parcelable.Creator<GeoenceGS> CREATOR = new Parcelable.Creator<GeoenceGS>() {
        @Override
        public GeoenceGS createFromParcel(Parcel source) {
            return new GeoenceGS(source);
        }

        @Override
        public GeoenceGS[] newArray(int size) {
            return new GeoenceGS[size];
        }
    };



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.idgeofence);
        dest.writeString(this.idcustomer);
        dest.writeString(this.nama);
        dest.writeString(this.posisi);
        dest.writeString(this.radius);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.color);
        dest.writeString(this.address);
        dest.writeString(this.bentuk);
        dest.writeString(this.imei);
        // Each boolean goes out as one byte, 1 for true and 0 for false. The constructor maps any
        // nonzero byte back to true.
        dest.writeByte(this.alertin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.alertout ? (byte) 1 : (byte) 0);
    }

    public GeoenceGS() {
        super();
    }

    /**
     * Reads eleven strings and then two bytes, in the order writeToParcel wrote them. lat, lng and
     * radius come back as text and are parsed only by their getters.
     */
    protected GeoenceGS(Parcel in) {
        this.idgeofence = in.readString();
        this.idcustomer = in.readString();
        this.nama = in.readString();
        this.posisi = in.readString();
        this.radius = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
        this.color = in.readString();
        this.address = in.readString();
        this.bentuk = in.readString();
        this.imei = in.readString();
        this.alertin = in.readByte() != 0;
        this.alertout = in.readByte() != 0;
    }
}
