/*
 * Plain holder of seven String values, each with a getter and a setter; nothing is parsed or
 * checked.
 */
package com.talvirel.maxtracker.component.entitas;

public class PhotosGS {
    /**
     * These fields have no access modifier, so code in the same package can read or write them
     * directly without going through the setters. The class relies on the implicit no-argument
     * constructor, which leaves all of them null.
     */
    String idpicture, tanggal, idcustomer, idcar, imei, camera, data;

    public String getIdpicture() {
        return idpicture;
    }

    public void setIdpicture(String idpicture) {
        this.idpicture = idpicture;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getIdcustomer() {
        return idcustomer;
    }

    public void setIdcustomer(String idcustomer) {
        this.idcustomer = idcustomer;
    }

    public String getIdcar() {
        return idcar;
    }

    public void setIdcar(String idcar) {
        this.idcar = idcar;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCamera() {
        return camera;
    }

    public void setCamera(String camera) {
        this.camera = camera;
    }
}
