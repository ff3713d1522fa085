package com.talvirel.maxtracker.component.entitas;

/**
 * The login reply, parsed by Gson: the JSON keys are the field names.
 */
public class LoginGS {
    private String idcustomer, username, nama, email, company, alamat;

    public String getIdcustomer() {
        return idcustomer;
    }

    public String getUsername() {
        return username;
    }

    public String getNama() {
        return nama;
    }

    public String getEmail() {
        return email;
    }

    public String getCompany() {
        return company;
    }

    public String getAlamat() {
        return alamat;
    }
}
