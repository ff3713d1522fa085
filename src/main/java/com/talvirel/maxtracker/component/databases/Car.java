package com.talvirel.maxtracker.component.databases;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "car")
public class Car {
    /**
     * With autoGenerate, inserting a Car whose id is 0 makes Room assign a new id; update finds
     * the row by this id, so an object being updated should come from a query or carry the stored
     * id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    /**
     * Every column here is text, so values such as lat, lng or batery have to be parsed by whoever
     * reads them; idcar together with idgeofence is what CarDao looks rows up by.
     */
    public String idcar,
            status,
            tanggal,
    idgeofence,
    lat,
    lng,
    batery,
    charge,
    gpslength,
    gpssatelite,
    gpspositioned,
    oil,
    sinyal,
    gps,
    alert,
    alertin,
    alertout;

    @Ignore
    public String nopol,
            address,
            jenis;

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

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }


    public String getIdcar() {
        return idcar;
    }

    public void setIdcar(String idcar) {
        this.idcar = idcar;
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

    public String getJenis() {
        return jenis;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getIdgeofence() {
        return idgeofence;
    }

    public void setIdgeofence(String idgeofence) {
        this.idgeofence = idgeofence;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getGpslength() {
        return gpslength;
    }

    public void setGpslength(String gpslength) {
        this.gpslength = gpslength;
    }

    public String getGpssatelite() {
        return gpssatelite;
    }

    public void setGpssatelite(String gpssatelite) {
        this.gpssatelite = gpssatelite;
    }

    public String getGpspositioned() {
        return gpspositioned;
    }

    public void setGpspositioned(String gpspositioned) {
        this.gpspositioned = gpspositioned;
    }

    public String getAlertin() {
        return alertin;
    }

    public String getAlertout() {
        return alertout;
    }

    /**
     * Builds a debug string from the fields listed, including the in-memory ones; the three alert
     * fields do not appear in it.
     */
    @Override
    public String toString() {
        return "Car{" +
                "id=" + id +
                ", idcar='" + idcar + '\'' +
                ", status='" + status + '\'' +
                ", tanggal='" + tanggal + '\'' +
                ", idgeofence='" + idgeofence + '\'' +
                ", nopol='" + nopol + '\'' +
                ", jenis='" + jenis + '\'' +
                ", address='" + address + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", batery='" + batery + '\'' +
                ", charge='" + charge + '\'' +
                ", gpslength='" + gpslength + '\'' +
                ", gpssatelite='" + gpssatelite + '\'' +
                ", gpspositioned='" + gpspositioned + '\'' +
                ", oil='" + oil + '\'' +
                ", sinyal='" + sinyal + '\'' +
                ", gps='" + gps + '\'' +

                '}';
    }
}
