/*
 * Implements NotifDao over the RoomDatabase it is given. Inserts go through an insertion adapter
 * whose SQL and field binding are fixed once in the constructor. getNotif binds its four arguments
 * into a pooled query, reads at most one row and returns it as a Notif, or null. Neither method
 * may be called inside a suspending transaction.
 */
package com.talvirel.maxtracker.component.databases;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Written by hand in the form Room's compiler generates, since no annotation processor runs here.
 */
public final class NotifDao_Impl implements NotifDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Notif> __insertionAdapterOfNotif;

  public NotifDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotif = new EntityInsertionAdapter<Notif>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an unset id of 0 into NULL, so a new Notif gets the next
        // AUTOINCREMENT id, while a nonzero id is inserted as given. OR ABORT makes a constraint
        // failure throw.
        return "INSERT OR ABORT INTO `notif` (`id`,`idcar`,`status`,`tanggal`,`idgeofence`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notif value) {
        // Placeholders are bound in column order, id first at index 1, and a null field is bound
        // as SQL NULL rather than as a string.
        stmt.bindLong(1, value.id);
        if (value.idcar == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.idcar);
        }
        if (value.status == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.status);
        }
        if (value.tanggal == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.tanggal);
        }
        if (value.idgeofence == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.idgeofence);
        }
      }
    };
  }

  @Override
  public void insert(final Notif notif) {
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached; an exception skips it, and
    // endTransaction then rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotif.insert(notif);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Notif getNotif(final String idcar, final String idgeofence, final String tanggal,
      final String status) {
    final String _sql = "SELECT * FROM notif WHERE idcar = ? AND idgeofence = ? AND tanggal = ? AND status = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null argument binds NULL, and in SQL a comparison with NULL is never true, so a null in
    // any argument makes the lookup find no row and return null.
    if (idcar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idcar);
    }
    _argIndex = 2;
    if (idgeofence == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idgeofence);
    }
    _argIndex = 3;
    if (tanggal == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tanggal);
    }
    _argIndex = 4;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so this throws if the table lacks one, rather than reading the
      // wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdcar = CursorUtil.getColumnIndexOrThrow(_cursor, "idcar");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTanggal = CursorUtil.getColumnIndexOrThrow(_cursor, "tanggal");
      final int _cursorIndexOfIdgeofence = CursorUtil.getColumnIndexOrThrow(_cursor, "idgeofence");
      final Notif _result;
      if(_cursor.moveToFirst()) {
        _result = new Notif(_cursor.getString(_cursorIndexOfIdcar), _cursor.getString(_cursorIndexOfStatus),
            _cursor.getString(_cursorIndexOfTanggal), _cursor.getString(_cursorIndexOfIdgeofence));
        // id is assigned after construction because the constructor does not take it.
        _result.id = _cursor.getInt(_cursorIndexOfId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // These run even if reading throws, so the cursor is closed and the statement goes back to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
