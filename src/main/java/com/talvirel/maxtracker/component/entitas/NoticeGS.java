/*
 * Read-only holder for seven String values, each exposed through its own getter. No member here
 * assigns the fields, so on an instance built with the no-argument constructor every getter
 * returns null.
 */
package com.talvirel.maxtracker.component.entitas;

public class NoticeGS {
    private String nopol, jenis, tanggal, idcustomer, idnotice, idcar, keterangan;

    public NoticeGS() {
    }

    public String getNopol() {
        return nopol;
    }

    public String getJenis() {
        return jenis;
    }

    public String getIdnotice() {
        return idnotice;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getIdcustomer() {
        return idcustomer;
    }

    public String getIdcar() {
        return idcar;
    }

    public String getKeterangan() {
        return keterangan;
    }
}
