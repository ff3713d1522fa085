/*
 * Holds a summary record with a start and end value for tanggal, alamat and the coordinates. It
 * also holds a park flag, speed, arah, gpslength and a float totalJarak. It is a plain object, not
 * Parcelable, so it cannot go into a Bundle as it stands. The only constructor sets idcar,
 * parkingduration and isPark, and everything else starts as null, 0 or 0.0 until its setter runs.
 * toStrang builds a one-line text of most fields.
 */
package com.talvirel.maxtracker.component.entitas;

public class ListHistoryGS {
    private String idcar;
    private String tanggalFrom;
    private String tanggalTo;
    private String parkingduration;
    private String jarak;
    private String acc;
    private String alamatFrom;
    /**
     * AlamatTo starts with a capital letter, unlike the other fields. setAlamatTo assigns it
     * without this., which works because the parameter alamatTo differs from the field only in
     * case.
     */
    private String AlamatTo;
    private double latFrom;
    private double lngFrom;
    private double latTo;
    private double lngTo;
    private boolean isPark;
    private int speed;
    private int arah;
    private int gpslength;
    /**
     * totalJarak is a float, while jarak is kept as a String. The two are set independently, and
     * neither is derived from the other in this class.
     */
    private float totalJarak;

    public float getTotalJarak() {
        return totalJarak;
    }

    public void setTotalJarak(float totalJarak) {
        this.totalJarak = totalJarak;
    }

    /**
     * The remaining fields are left at their defaults: Strings null, doubles 0.0, ints 0,
     * totalJarak 0.0f. They must be set through the setters afterwards.
     */
    public ListHistoryGS(String idcar, String parkingduration, boolean isPark) {
        this.idcar = idcar;
        this.parkingduration = parkingduration;
        this.isPark = isPark;
    }

    public String getIdcar() {
        return idcar;
    }

    public void setIdcar(String idcar) {
        this.idcar = idcar;
    }

    public String getTanggalFrom() {
        return tanggalFrom;
    }

    public void setTanggalFrom(String tanggalFrom) {
        this.tanggalFrom = tanggalFrom;
    }

    public String getTanggalTo() {
        return tanggalTo;
    }

    public void setTanggalTo(String tanggalTo) {
        this.tanggalTo = tanggalTo;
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

    public String getAlamatFrom() {
        return alamatFrom;
    }

    public void setAlamatFrom(String alamatFrom) {
        this.alamatFrom = alamatFrom;
    }

    public String getAlamatTo() {
        return AlamatTo;
    }

    public void setAlamatTo(String alamatTo) {
        AlamatTo = alamatTo;
    }

    public double getLatFrom() {
        return latFrom;
    }

    public void setLatFrom(double latFrom) {
        this.latFrom = latFrom;
    }

    public double getLngFrom() {
        return lngFrom;
    }

    public void setLngFrom(double lngFrom) {
        this.lngFrom = lngFrom;
    }

    public double getLatTo() {
        return latTo;
    }

    public void setLatTo(double latTo) {
        this.latTo = latTo;
    }

    public double getLngTo() {
        return lngTo;
    }

    public void setLngTo(double lngTo) {
        this.lngTo = lngTo;
    }

    public boolean isPark() {
        return isPark;
    }

    /**
     * The setter is named setPark rather than setIsPark, pairing with the isPark() getter.
     */
    public void setPark(boolean park) {
        isPark = park;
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

    /**
     * Concatenates the fields as name=value pairs inside braces and quotes the String fields. A
     * null prints as the word null, and doubles use Java's default form, so a latFrom of -6.2
     * appears as latFrom=-6.2. totalJarak is not part of the output.
     */
    public String toStrang() {
        return "ListHistoryGS{" +
                "idcar='" + idcar + '\'' +
                ", tanggalFrom='" + tanggalFrom + '\'' +
                ", tanggalTo='" + tanggalTo + '\'' +
                ", parkingduration='" + parkingduration + '\'' +
                ", jarak='" + jarak + '\'' +
                ", acc='" + acc + '\'' +
                ", alamatFrom='" + alamatFrom + '\'' +
                ", AlamatTo='" + AlamatTo + '\'' +
                ", latFrom=" + latFrom +
                ", lngFrom=" + lngFrom +
                ", latTo=" + latTo +
                ", lngTo=" + lngTo +
                ", isPark=" + isPark +
                ", speed=" + speed +
                ", arah=" + arah +
                ", gpslength=" + gpslength +
                '}';
    }
}
