/*
 * Carries ten String fields and passes them between Android components as a Parcelable, writing
 * and reading them in declaration order with tanggalbeat last. getLat and getLng replace an empty
 * coordinate string with "0", and every other getter returns its field unchanged. toString prints
 * the raw fields but leaves out tanggalbeat.
 */
package com.talvirel.maxtracker.component.entitas;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifGS implements Parcelable {
    private String type, idcar, nopol, datetime;
    private String lat, lng;
    private String id, tittle, message;
    private String tanggalbeat;

    public NotifGS() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIdcar() {
        return idcar;
    }

    public void setIdcar(String idcar) {
        this.idcar = idcar;
    }

    public String getNopol() {
        return nopol;
    }

    public void setNopol(String nopol) {
        this.nopol = nopol;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    /**
     * Returns "0" when lat is the empty string, so "" becomes "0" while "1.5" is returned as is. A
     * null lat is not handled and throws NullPointerException from isEmpty.
     */
    public String getLat() {
        return lat.isEmpty() ? "0" : lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * Applies the same empty-to-"0" rule as getLat, and likewise needs a non-null lng.
     */
    public String getLng() {
        return lng.isEmpty() ? "0" : lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Prints lat and lng as stored, so an empty coordinate shows as '' rather than the "0" the
     * getters return. tanggalbeat is not included.
     */
    @Override
    public String toString() {
        return "NotifGS{" +
                "type='" + type + '\'' +
                ", idcar='" + idcar + '\'' +
                ", nopol='" + nopol + '\'' +
                ", datetime='" + datetime + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", id='" + id + '\'' +
                ", tittle='" + tittle + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    public String getTanggalbeat() {
        return tanggalbeat;
    }

    public void setTanggalbeat(String tanggalbeat) {
        this.tanggalbeat = tanggalbeat;
    }

    /**
     * Writes all ten strings with tanggalbeat last, so the Parcel constructor must also read it
     * last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.idcar);
        dest.writeString(this.nopol);
        dest.writeString(this.datetime);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.id);
        dest.writeString(this.tittle);
        dest.writeString(this.message);
        dest.writeString(this.tanggalbeat);
    }


    /**
     * Reads in the exact order writeToParcel writes. lat and lng come back as stored, including
     * empty strings, and only the getters apply the "0" substitution.
     */
    protected NotifGS(Parcel in) {
        this.type = in.readString();
        this.idcar = in.readString();
        this.nopol = in.readString();
        this.datetime = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
        this.id = in.readString();
        this.tittle = in.readString();
        this.message = in.readString();
        this.tanggalbeat = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NotifGS> CREATOR = new Parcelable.Creator<NotifGS>() {
        @Override
        public NotifGS createFromParcel(Parcel source) {
            return new NotifGS(source);
        }

        @Override
        public NotifGS[] newArray(int size) {
            return new NotifGS[size];
        }
    };
}
