/*
 * Holds one record and passes it between Android components through Parcelable. It has six
 * strings, lat and lng as doubles, six int values, and five sensor values kept as strings. Unlike
 * AlarmGS, it stores coordinates and counts as numbers, so its getters do no parsing. With the
 * no-argument constructor, any numeric field left unset stays 0 and any string stays null.
 */
package com.talvirel.maxtracker.component.entitas;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoriGS implements Parcelable {
    private String idcar;
    private String tanggal;
    private String parkingduration;
    private String jarak;
    private String acc;
    private String alamat;

    /**
     * lat and lng are primitives, so an unset coordinate reads as 0.0, not null, and looks the
     * same as a real 0.0 value.
     */
    private double lat;
    private double lng;
    /**
     * The six int fields also default to 0. Text values have to be converted by the caller before
     * the setters, since the setters take int.
     */
    private int speed;
    private int arah;
    private int gpslength;
    private int gpssatelite;
    private int gpspositioned;
    private int gpsrealtime;
    /**
     * tank through ADCFuel stay as Strings and may be null. They are written after the ints, at
     * the end of the parcel layout.
     */
    private String tank;
    private String temp;
    private String ADCVolt;
    private String ADCTemp;
    private String ADCFuel;

    public String getTank() {
        return tank;
    }

    public void setTank(String tank) {
        this.tank = tank;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getADCVolt() {
        return ADCVolt;
    }

    public void setADCVolt(String ADCVolt) {
        this.ADCVolt = ADCVolt;
    }

    public String getADCTemp() {
        return ADCTemp;
    }

    public void setADCTemp(String ADCTemp) {
        this.ADCTemp = ADCTemp;
    }

    public String getADCFuel() {
        return ADCFuel;
    }

    public void setADCFuel(String ADCFuel) {
        this.ADCFuel = ADCFuel;
    }

    public String getIdcar() {
        return idcar;
    }

    public void setIdcar(String idcar) {
        this.idcar = idcar;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getArah() {
        return arah;
    }

    public void setArah(int arah) {
        this.arah = arah;
    }

    public int getGpslength() {
        return gpslength;
    }

    public void setGpslength(int gpslength) {
        this.gpslength = gpslength;
    }

    public int getGpssatelite() {
        return gpssatelite;
    }

    public void setGpssatelite(int gpssatelite) {
        this.gpssatelite = gpssatelite;
    }

    public int getGpspositioned() {
        return gpspositioned;
    }

    public void setGpspositioned(int gpspositioned) {
        this.gpspositioned = gpspositioned;
    }

    public int getGpsrealtime() {
        return gpsrealtime;
    }

    public void setGpsrealtime(int gpsrealtime) {
        this.gpsrealtime = gpsrealtime;
    }

    public String getParkingduration() {
        return parkingduration;
    }

    public void setParkingduration(String parkingduration) {
        this.parkingduration = parkingduration;
    }

    public String getJarak() {
        return jarak;
    }

    public void setJarak(String jarak) {
        this.jarak = jarak;
    }

    public String getAcc() {
        return acc;
    }

    public void setAcc(String acc) {
        this.acc = acc;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    /**
     * createFromParcel hands the Parcel to the protected constructor, so unmarshalling follows the
     * layout described on writeToParcel. newArray returns an array with every slot null.
     */
    public static final Parcelable.Creator<HistoriGS> CREATOR = new Parcelable.Creator<HistoriGS>() {
        @Override
        public HistoriGS createFromParcel(Parcel source) {
            return new HistoriGS(source);
        }

        @Override
        public HistoriGS[] newArray(int size) {
            return new HistoriGS[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only strings, doubles and ints, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The layout is six strings, two doubles, six ints, then the five sensor strings. The Parcel
     * constructor must read the same types in the same order. Reading an int where a double was
     * written misaligns every value that follows.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.idcar);
        dest.writeString(this.tanggal);
        dest.writeString(this.parkingduration);
        dest.writeString(this.jarak);
        dest.writeString(this.acc);
        dest.writeString(this.alamat);
        // writeDouble stores the full 64-bit value, so lat and lng come back exactly as they were
        // set.
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeInt(this.speed);
        dest.writeInt(this.arah);
        dest.writeInt(this.gpslength);
        dest.writeInt(this.gpssatelite);
        dest.writeInt(this.gpspositioned);
        dest.writeInt(this.gpsrealtime);
        dest.writeString(this.tank);
        dest.writeString(this.temp);
        dest.writeString(this.ADCVolt);
        dest.writeString(this.ADCTemp);
        dest.writeString(this.ADCFuel);
    }

    /**
     * Leaves the strings null and the numbers 0 until the setters fill them.
     */
    public HistoriGS() {
        super();
    }

    /**
     * Must stay in step with writeToParcel: the strings first, then lat and lng as doubles, then
     * the six ints and the sensor strings.
     */
    protected HistoriGS(Parcel in) {
        this.idcar = in.readString();
        this.tanggal = in.readString();
        this.parkingduration = in.readString();
        this.jarak = in.readString();
        this.acc = in.readString();
        this.alamat = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.speed = in.readInt();
        this.arah = in.readInt();
        this.gpslength = in.readInt();
        this.gpssatelite = in.readInt();
        this.gpspositioned = in.readInt();
        this.gpsrealtime = in.readInt();
        this.tank = in.readString();
        this.temp = in.readString();
        this.ADCVolt = in.readString();
        this.ADCTemp = in.readString();
        this.ADCFuel = in.readString();
    }
}
