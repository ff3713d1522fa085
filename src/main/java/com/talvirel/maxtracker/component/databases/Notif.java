package com.talvirel.maxtracker.component.databases;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table "notif": one row per geofence alert already handled, so that GeofenceService does
 * not raise the same alert twice.
 */
@Entity(tableName = "notif")
public class Notif {
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String idcar,
            status,
            tanggal,
            idgeofence;

    public Notif(String idcar, String status, String tanggal, String idgeofence) {
        this.idcar = idcar;
        this.status = status;
        this.tanggal = tanggal;
        this.idgeofence = idgeofence;
    }
}
