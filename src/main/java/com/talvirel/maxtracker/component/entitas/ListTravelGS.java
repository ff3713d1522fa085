/*
 * Holds one travel segment made of a moving flag, a ListReportGS record and a float totalJarak,
 * and passes it between Android components as a Parcelable. toHistory builds a new ListHistoryGS
 * from the record's coordinates and tanggal strings and adds the elapsed seconds between the two
 * tanggal values, so data must be set before it is called.
 */
package com.talvirel.maxtracker.component.entitas;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvirel.maxtracker.function.Func;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ListTravelGS implements Parcelable {
    private boolean isMove;
    private ListReportGS data;
    private float totalJarak;

    public ListTravelGS() {
    }

    public boolean isMove() {
        return isMove;
    }

    public void setMove(boolean move) {
        isMove = move;
    }

    public ListReportGS getData() {
        return data;
    }

    public void setData(ListReportGS data) {
        this.data = data;
    }

    public float getTotalJarak() {
        return totalJarak;
    }

    public void setTotalJarak(float totalJarak) {
        this.totalJarak = totalJarak;
    }

    /**
     * Parses both tanggal strings with Func.stringToDate, subtracts the epoch milliseconds and
     * truncates to whole seconds, so two values 90 500 ms apart give "90". It throws
     * NullPointerException if data is null. The flag passed to ListHistoryGS is the inverse of
     * isMove.
     */
    public ListHistoryGS toHistory() {
        Date from = Func.stringToDate(data.getTanggalFrom());
        Date to = Func.stringToDate(data.getTanggalTo());
        long difference = to.getTime() - from.getTime();
        long duration = TimeUnit.MILLISECONDS.toSeconds(difference);

        ListHistoryGS historyGS = new ListHistoryGS("", String.valueOf(duration), !isMove);
        historyGS.setLatFrom(data.getLatFrom());
        historyGS.setLatTo(data.getLatTo());
        historyGS.setLngFrom(data.getLngFrom());
        historyGS.setLngTo(data.getLngTo());
        historyGS.setTanggalFrom(data.getTanggalFrom());
        historyGS.setTanggalTo(data.getTanggalTo());
        historyGS.setTotalJarak(totalJarak);

        return historyGS;
    }

    /**
     * Reads the byte, the float and the nested parcelable in the same order writeToParcel writes
     * them. Changing one side without the other misaligns every later value.
     */
    protected ListTravelGS(Parcel in) {
        isMove = in.readByte() != 0;
        totalJarak = in.readFloat();
        data = in.readParcelable(ListReportGS.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isMove ? 1 : 0));
        dest.writeFloat(totalJarak);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ListTravelGS> CREATOR = new Creator<ListTravelGS>() {
        @Override
        public ListTravelGS createFromParcel(Parcel in) {
            return new ListTravelGS(in);
        }

        @Override
        public ListTravelGS[] newArray(int size) {
            return new ListTravelGS[size];
        }
    };
}
