package com.talvirel.maxtracker.component.entitas;

/**
 * One point of interest from loadpoi, parsed by Gson. icon is a path under Config.HTTP_URL.
 */
public class PoiGS {
    private String nama, icon;
    private double lat, lng;

    public String getNama() {
        return nama;
    }

    public String getIcon() {
        return icon;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
