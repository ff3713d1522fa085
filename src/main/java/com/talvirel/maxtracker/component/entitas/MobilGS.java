/*
 * Describes a tracked vehicle as a flat set of attributes: thirty-five String fields, three
 * doubles, eight ints and two booleans, each with a getter and most with a setter. The object
 * moves between Android components through Parcelable. writeToParcel emits every field in a fixed
 * order, and the Parcel constructor, called by CREATOR, reads them back in that same order.
 * isOnline is the only method that derives a value; every other accessor returns or stores a field
 * unchanged.
 */
package com.talvirel.maxtracker.component.entitas;

import android.os.Parcel;
import android.os.Parcelable;

public class MobilGS implements Parcelable {
    /**
     * These fields and the next three lines hold each text attribute as a String, stored and
     * returned exactly as given. Nothing here parses, trims or validates them. Unset ones stay
     * null, and writeString and readString carry a null across a parcel as null.
     */
    private String id, nopol, jenis, engine, imei, batery, sinyal, gps, status, tanggal, oil, address, icon;
    private String strdirection, charge, door, tanggalstatus, gpssatelite, tanggalengine, simcard, guard, tanggalbeat, kir, stnk, paket;
    private String temp, Volt, pto, tempatas, tempbawah;
    private String isAutoReset, HariAutoReset, jarak, intervals, odometer;
    /**
     * isGuard is a boolean separate from the String field guard. The two are set through
     * overloaded setGuard methods and parcelled separately.
     */
    private boolean isGuard, isChecked;
    private double lat, lng, tank;
    /**
     * Unset ints default to 0. isFuel, isTemp and isVolt are ints, so callers compare them
     * numerically.
     */
    private int speed, direction, speedlimit, tempkir, tempstnk, isFuel, isTemp, isVolt;

    /**
     * Leaves every String null, every number 0 and both booleans false. Callers then fill the
     * fields through the setters, or the Parcel constructor is used instead.
     */
    public MobilGS() {
    }

    /**
     * Returns true only when engine equals "On" exactly, with matching case, so "on" or "ON" count
     * as offline. The null check comes first, so a vehicle whose engine was never set returns
     * false instead of throwing.
     */
    public boolean isOnline() {
        return engine != null && !engine.isEmpty() && engine.equals("On");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getBatery() {
        return batery;
    }

    public void setBatery(String batery) {
        this.batery = batery;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getOil() {
        return oil;
    }

    public void setOil(String oil) {
        this.oil = oil;
    }

    public String getDoor() {
        return door;
    }

    public void setDoor(String door) {
        this.door = door;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getStrdirection() {
        return strdirection;
    }

    public void setStrdirection(String strdirection) {
        this.strdirection = strdirection;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getTanggalstatus() {
        return tanggalstatus;
    }

    public void setTanggalstatus(String tanggalstatus) {
        this.tanggalstatus = tanggalstatus;
    }

    public String getGpssatelite() {
        return gpssatelite;
    }

    public void setGpssatelite(String gpssatelite) {
        this.gpssatelite = gpssatelite;
    }

    public String getTanggalengine() {
        return tanggalengine;
    }

    public void setTanggalengine(String tanggalengine) {
        this.tanggalengine = tanggalengine;
    }

    public String getSimcard() {
        return simcard;
    }

    public void setSimcard(String simcard) {
        this.simcard = simcard;
    }

    /**
     * Returns the String guard; the boolean with the similar name is read through isGuard.
     */
    public String getGuard() {
        return guard;
    }

    /**
     * Takes a String, so it sets the text field guard. The boolean overload further down sets
     * isGuard, and the argument's static type alone decides which one runs.
     */
    public void setGuard(String guard) {
        this.guard = guard;
    }

    public String getTanggalbeat() {
        return tanggalbeat;
    }

    public void setTanggalbeat(String tanggalbeat) {
        this.tanggalbeat = tanggalbeat;
    }

    public String getKir() {
        return kir;
    }

    public void setKir(String kir) {
        this.kir = kir;
    }

    public String getStnk() {
        return stnk;
    }

    public void setStnk(String stnk) {
        this.stnk = stnk;
    }

    public String getPaket() {
        return paket;
    }

    public void setPaket(String paket) {
        this.paket = paket;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getVolt() {
        return Volt;
    }

    /**
     * The field name Volt differs from the parameter only in case, so no this qualifier is needed
     * to reach the field.
     */
    public void setVolt(String volt) {
        Volt = volt;
    }

    public String getPto() {
        return pto;
    }

    public void setPto(String pto) {
        this.pto = pto;
    }

    public String getTempatas() {
        return tempatas;
    }

    public void setTempatas(String tempatas) {
        this.tempatas = tempatas;
    }

    public String getTempbawah() {
        return tempbawah;
    }

    public void setTempbawah(String tempbawah) {
        this.tempbawah = tempbawah;
    }

    public String getIsAutoReset() {
        return isAutoReset;
    }

    public void setIsAutoReset(String isAutoReset) {
        this.isAutoReset = isAutoReset;
    }

    public String getHariAutoReset() {
        return HariAutoReset;
    }

    /**
     * Follows the same pattern as setVolt: HariAutoReset is capitalised, so the lowercase
     * parameter does not shadow it.
     */
    public void setHariAutoReset(String hariAutoReset) {
        HariAutoReset = hariAutoReset;
    }

    public String getJarak() {
        return jarak;
    }

    public void setJarak(String jarak) {
        this.jarak = jarak;
    }

    public String getIntervals() {
        return intervals;
    }

    public void setIntervals(String intervals) {
        this.intervals = intervals;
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

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Returns tank as stored; within this class only the Parcel constructor assigns it.
     */
    public double getTank() {
        return tank;
    }

    public int getSpeedlimit() {
        return speedlimit;
    }

    public void setSpeedlimit(int speedlimit) {
        this.speedlimit = speedlimit;
    }

    public int getTempkir() {
        return tempkir;
    }

    public void setTempkir(int tempkir) {
        this.tempkir = tempkir;
    }

    public int getTempstnk() {
        return tempstnk;
    }

    public void setTempstnk(int tempstnk) {
        this.tempstnk = tempstnk;
    }

    public int getIsFuel() {
        return isFuel;
    }

    public void setIsFuel(int isFuel) {
        this.isFuel = isFuel;
    }

    public int getIsTemp() {
        return isTemp;
    }

    public void setIsTemp(int isTemp) {
        this.isTemp = isTemp;
    }

    public int getIsVolt() {
        return isVolt;
    }

    public void setIsVolt(int isVolt) {
        this.isVolt = isVolt;
    }

    public boolean isGuard() {
        return isGuard;
    }

    /**
     * Boolean overload of setGuard. It writes isGuard and leaves the String guard untouched.
     */
    public void setGuard(boolean guard) {
        isGuard = guard;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Static accessor that returns the same CREATOR instance as the public field.
     */
    public static Creator<MobilGS> getCREATOR() {
        return CREATOR;
    }

    public String getOdometer() {
        return odometer;
    }

    public void setOdometer(String odometer) {
        this.odometer = odometer;
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel, and the reads must match the
     * writes value for value. The thirty-five strings come first, in an order that differs from
     * the field declarations (door after oil, odometer last), followed by the numeric and boolean
     * values. Inserting, removing or reordering one read without the matching write shifts every
     * later value into the wrong field.
     */
    protected MobilGS(Parcel in) {
        id = in.readString();
        nopol = in.readString();
        jenis = in.readString();
        engine = in.readString();
        imei = in.readString();
        batery = in.readString();
        sinyal = in.readString();
        gps = in.readString();
        status = in.readString();
        tanggal = in.readString();
        oil = in.readString();
        door = in.readString();
        address = in.readString();
        icon = in.readString();
        strdirection = in.readString();
        charge = in.readString();
        tanggalstatus = in.readString();
        gpssatelite = in.readString();
        tanggalengine = in.readString();
        simcard = in.readString();
        guard = in.readString();
        tanggalbeat = in.readString();
        kir = in.readString();
        stnk = in.readString();
        paket = in.readString();
        temp = in.readString();
        Volt = in.readString();
        pto = in.readString();
        tempatas = in.readString();
        tempbawah = in.readString();
        isAutoReset = in.readString();
        HariAutoReset = in.readString();
        jarak = in.readString();
        intervals = in.readString();
        odometer = in.readString();
        // Numeric fields follow in parcel order: lat, lng, speed, direction, tank, speedlimit,
        // then the five remaining ints. Each read must use the same type as its write, because a
        // double takes eight bytes and an int four.
        lat = in.readDouble();
        lng = in.readDouble();
        speed = in.readInt();
        direction = in.readInt();
        tank = in.readDouble();
        speedlimit = in.readInt();
        tempkir = in.readInt();
        tempstnk = in.readInt();
        isFuel = in.readInt();
        isTemp = in.readInt();
        isVolt = in.readInt();
        // Each boolean travels as one byte. Any nonzero byte reads back as true, and writeToParcel
        // only ever writes 1 or 0.
        isGuard = in.readByte() != 0;
        isChecked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go first, in the same sequence the Parcel constructor reads them. Adding a field
        // means adding a line here and the matching read in the same position.
        dest.writeString(id);
        dest.writeString(nopol);
        dest.writeString(jenis);
        dest.writeString(engine);
        dest.writeString(imei);
        dest.writeString(batery);
        dest.writeString(sinyal);
        dest.writeString(gps);
        dest.writeString(status);
        dest.writeString(tanggal);
        dest.writeString(oil);
        dest.writeString(door);
        dest.writeString(address);
        dest.writeString(icon);
        dest.writeString(strdirection);
        dest.writeString(charge);
        dest.writeString(tanggalstatus);
        dest.writeString(gpssatelite);
        dest.writeString(tanggalengine);
        dest.writeString(simcard);
        dest.writeString(guard);
        dest.writeString(tanggalbeat);
        dest.writeString(kir);
        dest.writeString(stnk);
        dest.writeString(paket);
        dest.writeString(temp);
        dest.writeString(Volt);
        dest.writeString(pto);
        dest.writeString(tempatas);
        dest.writeString(tempbawah);
        dest.writeString(isAutoReset);
        dest.writeString(HariAutoReset);
        dest.writeString(jarak);
        dest.writeString(intervals);
        dest.writeString(odometer);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeInt(speed);
        dest.writeInt(direction);
        dest.writeDouble(tank);
        dest.writeInt(speedlimit);
        dest.writeInt(tempkir);
        dest.writeInt(tempstnk);
        dest.writeInt(isFuel);
        dest.writeInt(isTemp);
        dest.writeInt(isVolt);
        // true becomes 1 and false becomes 0, matching the != 0 test on the read side.
        dest.writeByte((byte) (isGuard ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    /**
     * Returns 0 because the parcel holds no file descriptors or other special objects that need
     * flagging.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework, and getCREATOR, use this to rebuild MobilGS objects. createFromParcel
     * delegates to the protected constructor, and newArray allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<MobilGS> CREATOR = new Creator<MobilGS>() {
        @Override
        public MobilGS createFromParcel(Parcel in) {
            return new MobilGS(in);
        }

        @Override
        public MobilGS[] newArray(int size) {
            return new MobilGS[size];
        }
    };
}
