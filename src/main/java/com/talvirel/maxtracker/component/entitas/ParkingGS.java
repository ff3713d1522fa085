package com.talvirel.maxtracker.component.entitas;

/**
 * One parking stop of a playback, kept as a marker tag. Times are "yyyy-MM-dd HH:mm:ss" and the
 * duration is "hh:mm:ss".
 */
public class ParkingGS {
    private String startTime, endTime, duration;
    private double lat, lng;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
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
}
