package com.talvirel.maxtracker.component.entitas;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Read-only command record. The only constructor takes a Parcel and there are no setters, so field
 * values are fixed once read.
 */
public class CommandGS implements Parcelable {
    /**
     * Reads eight strings in this order: tanggal, command, status, icon, typetracker, jenis,
     * nopol, simcard. The order must match writeToParcel exactly. Where the fields are declared in
     * the class has no effect on parcel order.
     */
    protected CommandGS(Parcel in) {
        tanggal=in.readString();
        command=in.readString();
        status=in.readString();
        icon=in.readString();
        typetracker=in.readString();
        jenis=in.readString();
        nopol=in.readString();
        simcard=in.readString();
    }

    /**
     * Flatten this object in to a Parcel.
     * @param parcel The Parcel in which the object should be written.
     * @param i    Additional flags about how the object should be written. May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order defines the layout the Parcel constructor reads back. Keep the two lists in
        // step when adding or removing a field.
        parcel.writeString(tanggal);
        parcel.writeString(command);
        parcel.writeString(status);
        parcel.writeString(icon);
        parcel.writeString(typetracker) ;
        parcel.writeString(jenis);
        parcel.writeString(nopol);
        parcel.writeString(simcard);
    }

    private String tanggal;

    public String getTanggal() {
        return tanggal;
    }

    private String command;
    private String status;
    private String icon;
    private String typetracker;
    private String jenis;
    private String nopol;
    private String simcard;

    public static final Parcelable.Creator<CommandGS> CREATOR=new  Parcelable.Creator<CommandGS>(){

        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param in The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public CommandGS createFromParcel(Parcel in) {
            return new CommandGS(in);
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public CommandGS[] newArray(int size) {
            return new CommandGS[size];
        }
    };

    public String getCommand() {
        return command;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getStatus() {
        return status;
    }

    public String getIcon() {
        return icon;
    }

    public String getTypetracker() {
        return typetracker;
    }

    public String getJenis() {
        return jenis;
    }

    public String getNopol() {
        return nopol;
    }

    public String getSimcard() {
        return simcard;
    }
}
