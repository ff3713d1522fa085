/*
 * Room access to the car table: insert and update write a Car, and getCarbyID reads one by its
 * ids.
 */
package com.talvirel.maxtracker.component.databases;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface CarDao {
    @Insert
    void insert(Car car);

    @Update
    void update(Car car);

    @Query("SELECT * from car where idcar = :idcar and idgeofence = :idgeofence ")
    Car getCarbyID(String idcar, String idgeofence);
}
