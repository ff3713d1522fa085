/*
 * Concrete Room database. createOpenHelper builds the SQLite helper: its callback creates the car
 * and notif tables and a master table holding the identity hash, and on open hands the live
 * database to the invalidation tracker. The tracker watches both tables. clearAllTables empties
 * them in one transaction. Each DAO getter builds its implementation once and then reuses it.
 */
package com.talvirel.maxtracker.component.databases;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Written by hand in the form Room's compiler generates, since no annotation processor runs here.
 * Room finds it by name from MyDatabase.
 */
public final class MyDatabase_Impl extends MyDatabase {
  private volatile CarDao _carDao;

  private volatile NotifDao _notifDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries schema version 1, and the two hash strings after the delegate are what
    // RoomOpenHelper checks against the value stored in room_master_table when an existing file is
    // opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `car` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idcar` TEXT, `status` TEXT, `tanggal` TEXT, `idgeofence` TEXT, `lat` TEXT, `lng` TEXT, `batery` TEXT, `charge` TEXT, `gpslength` TEXT, `gpssatelite` TEXT, `gpspositioned` TEXT, `oil` TEXT, `sinyal` TEXT, `gps` TEXT, `alert` TEXT, `alertin` TEXT, `alertout` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notif` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idcar` TEXT, `status` TEXT, `tanggal` TEXT, `idgeofence` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash, and it must equal the first hash passed to
        // RoomOpenHelper below, or a later open will not accept the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d0c6a4f1e3b2a7c9d8e0f1a2b3c4d5e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `car`");
        _db.execSQL("DROP TABLE IF EXISTS `notif`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the tracker is set up, so the tracker and later
        // queries work on this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }
    }, "5d0c6a4f1e3b2a7c9d8e0f1a2b3c4d5e", "a1f3e5d7c9b1a3f5e7d9c1b3a5f7e9d1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the tables created above, or writes to a table would notify no
    // observers.
    return new InvalidationTracker(this, "car", "notif");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if one fails,
      // endTransaction rolls both back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `car`");
      _db.execSQL("DELETE FROM `notif`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public CarDao carDao() {
    // A volatile read without the lock serves every call after the first, and the lock plus the
    // second null check stop two threads from each building a DAO.
    if (_carDao != null) {
      return _carDao;
    } else {
      synchronized(this) {
        if(_carDao == null) {
          _carDao = new CarDao_Impl(this);
        }
        return _carDao;
      }
    }
  }

  @Override
  public NotifDao notifDao() {
    if (_notifDao != null) {
      return _notifDao;
    } else {
      synchronized(this) {
        if(_notifDao == null) {
          _notifDao = new NotifDao_Impl(this);
        }
        return _notifDao;
      }
    }
  }
}
