/*
 * Holds a report entry and passes it through Parcelable. The start and end tanggal and coordinates
 * are final, while address and status can be changed. The final fields are set only by the
 * protected Parcel constructor, so instances come from CREATOR reading a parcel, and afterwards
 * only address and status change. Writing and reading share one order: four strings, then four
 * doubles.
 */
package com.talvirel.maxtracker.component.entitas;

import android.os.Parcel;
import android.os.Parcelable;

public class ListReportGS implements Parcelable {
    private final String tanggalFrom;
    private final String tanggalTo;
    private String address;
    private String status;
    private final double latFrom;
    private final double lngFrom;
    private final double latTo;
    private final double lngTo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTanggalFrom() {
        return tanggalFrom;
    }

    public String getTanggalTo() {
        return tanggalTo;
    }

    public String getAddress() {
        return address;
    }

    public double getLatFrom() {
        return latFrom;
    }

    public double getLngFrom() {
        return lngFrom;
    }

    public double getLatTo() {
        return latTo;
    }

    public double getLngTo() {
        return lngTo;
    }

    /**
     * Java requires every final field to be assigned here. The read order mirrors writeToParcel,
     * with the strings first and then latFrom, lngFrom, latTo and lngTo.
     */
    protected ListReportGS(Parcel in) {
        tanggalFrom = in.readString();
        tanggalTo = in.readString();
        address = in.readString();
        status = in.readString();
        latFrom = in.readDouble();
        lngFrom = in.readDouble();
        latTo = in.readDouble();
        lngTo = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tanggalFrom);
        dest.writeString(tanggalTo);
        dest.writeString(address);
        dest.writeString(status);
        dest.writeDouble(latFrom);
        dest.writeDouble(lngFrom);
        dest.writeDouble(latTo);
        dest.writeDouble(lngTo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ListReportGS> CREATOR = new Creator<ListReportGS>() {
        @Override
        public ListReportGS createFromParcel(Parcel in) {
            return new ListReportGS(in);
        }

        @Override
        public ListReportGS[] newArray(int size) {
            return new ListReportGS[size];
        }
    };
}
