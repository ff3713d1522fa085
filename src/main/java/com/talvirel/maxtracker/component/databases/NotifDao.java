/*
 * Room DAO for the notif table: it stores a handled alert and finds one by car, geofence, date and
 * status.
 */
package com.talvirel.maxtracker.component.databases;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface NotifDao {
    @Insert
    void insert(Notif notif);

    /**
     * Returns null when no row matches all four values.
     */
    @Query("SELECT * FROM notif WHERE idcar = :idcar AND idgeofence = :idgeofence AND tanggal = :tanggal AND status = :status LIMIT 1")
    Notif getNotif(String idcar, String idgeofence, String tanggal, String status);
}
