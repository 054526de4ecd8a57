/*
 * Stores and looks up rows of the mas_spec table through Room as DBMasSpec values. The constructor
 * sets up one insertion adapter whose bind step maps the thirteen fields onto positional
 * parameters. insert and insertAll run that adapter inside a transaction, while getByOrderId and
 * getBySessionId bind their key up front and read at most one row back into a DBMasSpec. The
 * insert and query methods return RxJava sources that do nothing until subscribed, so the database
 * work runs on whatever scheduler the subscriber chooses.
 */
package com.bravabex.data.mas.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MasSpecsDao_Impl implements MasSpecsDao {
  /**
   * The database that every statement and transaction here runs against; it is shared by the
   * insertion adapter and both queries.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert methods, so the INSERT text and its
   * binding rules are defined in one place.
   */
  private final EntityInsertionAdapter<DBMasSpec> __insertionAdapterOfDBMasSpec;

  public MasSpecsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is created with the same database, so its inserts run inside the transactions
    // that insert and insertAll open on __db.
    this.__insertionAdapterOfDBMasSpec = new EntityInsertionAdapter<DBMasSpec>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes on a key or unique constraint replaces the
        // existing row instead of raising an error, so writing a spec again acts as an update. The
        // order of this column list fixes the parameter indexes 1 to 13 used by bind.
        return "INSERT OR REPLACE INTO `mas_spec` (`order_id`,`session_id`,`certificate_chain`,`entrance_backup_code`,`entrance_start_time`,`entrance_end_time`,`exitBackupCode`,`gateId`,`originator`,`support_asset_name`,`support_category_id`,`support_identifier`,`zoneId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBMasSpec value) {
        if (value.getOrderId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getOrderId());
        }
        // The session id and both entrance times are bound with bindLong and no null check, so
        // this adapter never writes NULL into those three columns.
        statement.bindLong(2, value.getSessionId());
        if (value.getCertificate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCertificate());
        }
        if (value.getEntranceBackupCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getEntranceBackupCode());
        }
        // The times are written unchanged as whole numbers, so the columns hold whatever unit the
        // entity holds.
        statement.bindLong(5, value.getEntranceStartTimeSecond());
        statement.bindLong(6, value.getEntranceEndTimeSecond());
        if (value.getExitBackupCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getExitBackupCode());
        }
        if (value.getGateId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getGateId());
        }
        if (value.getOriginator() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getOriginator());
        }
        if (value.getSupportAssetName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getSupportAssetName());
        }
        if (value.getSupportCategoryId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getSupportCategoryId());
        }
        if (value.getSupportIdentifier() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getSupportIdentifier());
        }
        if (value.getZoneId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getZoneId());
        }
      }
    };
  }

  /**
   * Nothing runs until subscription. The single row is written inside its own transaction, so a
   * failure while inserting leaves the table as it was.
   */
  @Override
  public Completable insert(final DBMasSpec mDBMasSpec) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // setTransactionSuccessful is reached only if the insert did not throw. endTransaction in
        // finally therefore commits on success and rolls back on error, and the exception then
        // reaches the subscriber as onError.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBMasSpec.insert(mDBMasSpec);
          __db.setTransactionSuccessful();
          // The callable has to return a value, but Completable.fromCallable ignores it and only
          // signals completion.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * The whole list goes through one transaction, so either every row is written or, if any insert
   * throws, none are. An empty list writes nothing and still completes. Within one list, a later
   * row with a clashing key replaces an earlier one because of INSERT OR REPLACE.
   */
  @Override
  public Completable insertAll(final List<DBMasSpec> mDBMasSpecs) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBMasSpec.insert(mDBMasSpecs);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * The statement is acquired and the key bound when this method is called, but the query runs
   * only when the Maybe is subscribed. A null orderId is bound as NULL, and since order_id = NULL
   * is never true in SQL, that lookup finds no row and the Maybe completes empty.
   */
  @Override
  public Maybe<DBMasSpec> getByOrderId(final String orderId) {
    // acquire hands out a pooled statement sized for one argument; it goes back to the pool only
    // in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mas_spec WHERE order_id = ?", 1);
    if (orderId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, orderId);
    }
    return Maybe.fromCallable(new Callable<DBMasSpec>() {
      @Override
      public DBMasSpec call() throws Exception {
        // The query runs on __db without copying the cursor and with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read.
          // getColumnIndexOrThrow throws if a column is absent, which fails the Maybe instead of
          // reading the wrong column.
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfCertificate = CursorUtil.getColumnIndexOrThrow(_cursor, "certificate_chain");
          final int _cursorIndexOfEntranceBackupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance_backup_code");
          final int _cursorIndexOfEntranceStartTimeSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance_start_time");
          final int _cursorIndexOfEntranceEndTimeSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance_end_time");
          final int _cursorIndexOfExitBackupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "exitBackupCode");
          final int _cursorIndexOfGateId = CursorUtil.getColumnIndexOrThrow(_cursor, "gateId");
          final int _cursorIndexOfOriginator = CursorUtil.getColumnIndexOrThrow(_cursor, "originator");
          final int _cursorIndexOfSupportAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "support_asset_name");
          final int _cursorIndexOfSupportCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "support_category_id");
          final int _cursorIndexOfSupportIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "support_identifier");
          final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
          final DBMasSpec _result;
          // Only the first row is mapped, and any further matches are ignored. If nothing matches,
          // _result stays null, and Maybe.fromCallable turns that into an empty completion rather
          // than an error.
          if (_cursor.moveToFirst()) {
            final String _tmpOrderId;
            // Each String column is checked with isNull so that a stored NULL comes back as a null
            // field, mirroring the bindNull branches of the adapter.
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            final long _tmpSessionId;
            // The long columns are read without a null check, which matches the adapter never
            // writing NULL into them.
            _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
            final String _tmpCertificate;
            if (_cursor.isNull(_cursorIndexOfCertificate)) {
              _tmpCertificate = null;
            } else {
              _tmpCertificate = _cursor.getString(_cursorIndexOfCertificate);
            }
            final String _tmpEntranceBackupCode;
            if (_cursor.isNull(_cursorIndexOfEntranceBackupCode)) {
              _tmpEntranceBackupCode = null;
            } else {
              _tmpEntranceBackupCode = _cursor.getString(_cursorIndexOfEntranceBackupCode);
            }
            final long _tmpEntranceStartTimeSecond;
            _tmpEntranceStartTimeSecond = _cursor.getLong(_cursorIndexOfEntranceStartTimeSecond);
            final long _tmpEntranceEndTimeSecond;
            _tmpEntranceEndTimeSecond = _cursor.getLong(_cursorIndexOfEntranceEndTimeSecond);
            final String _tmpExitBackupCode;
            if (_cursor.isNull(_cursorIndexOfExitBackupCode)) {
              _tmpExitBackupCode = null;
            } else {
              _tmpExitBackupCode = _cursor.getString(_cursorIndexOfExitBackupCode);
            }
            final String _tmpGateId;
            if (_cursor.isNull(_cursorIndexOfGateId)) {
              _tmpGateId = null;
            } else {
              _tmpGateId = _cursor.getString(_cursorIndexOfGateId);
            }
            final String _tmpOriginator;
            if (_cursor.isNull(_cursorIndexOfOriginator)) {
              _tmpOriginator = null;
            } else {
              _tmpOriginator = _cursor.getString(_cursorIndexOfOriginator);
            }
            final String _tmpSupportAssetName;
            if (_cursor.isNull(_cursorIndexOfSupportAssetName)) {
              _tmpSupportAssetName = null;
            } else {
              _tmpSupportAssetName = _cursor.getString(_cursorIndexOfSupportAssetName);
            }
            final String _tmpSupportCategoryId;
            if (_cursor.isNull(_cursorIndexOfSupportCategoryId)) {
              _tmpSupportCategoryId = null;
            } else {
              _tmpSupportCategoryId = _cursor.getString(_cursorIndexOfSupportCategoryId);
            }
            final String _tmpSupportIdentifier;
            if (_cursor.isNull(_cursorIndexOfSupportIdentifier)) {
              _tmpSupportIdentifier = null;
            } else {
              _tmpSupportIdentifier = _cursor.getString(_cursorIndexOfSupportIdentifier);
            }
            final String _tmpZoneId;
            if (_cursor.isNull(_cursorIndexOfZoneId)) {
              _tmpZoneId = null;
            } else {
              _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
            }
            // The constructor arguments follow the same order as the INSERT column list, starting
            // with the order id and ending with the zone id.
            _result = new DBMasSpec(_tmpOrderId,_tmpSessionId,_tmpCertificate,_tmpEntranceBackupCode,_tmpEntranceStartTimeSecond,_tmpEntranceEndTimeSecond,_tmpExitBackupCode,_tmpGateId,_tmpOriginator,_tmpSupportAssetName,_tmpSupportCategoryId,_tmpSupportIdentifier,_tmpZoneId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it whether the mapping succeeds or throws.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is garbage-collected. Until then,
      // each new subscription to the same Maybe reruns the query with the argument bound earlier.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * This follows the same pattern as getByOrderId but is keyed on session_id. A long cannot be
   * null, so no NULL branch is needed. The value is fixed when the method is called: calling with
   * 42 and subscribing twice runs the query twice with 42.
   */
  @Override
  public Maybe<DBMasSpec> getBySessionId(final long sessionId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mas_spec WHERE session_id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    return Maybe.fromCallable(new Callable<DBMasSpec>() {
      @Override
      public DBMasSpec call() throws Exception {
        // As in getByOrderId, the cursor is opened only on subscription and is closed in the
        // finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfCertificate = CursorUtil.getColumnIndexOrThrow(_cursor, "certificate_chain");
          final int _cursorIndexOfEntranceBackupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance_backup_code");
          final int _cursorIndexOfEntranceStartTimeSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance_start_time");
          final int _cursorIndexOfEntranceEndTimeSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance_end_time");
          final int _cursorIndexOfExitBackupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "exitBackupCode");
          final int _cursorIndexOfGateId = CursorUtil.getColumnIndexOrThrow(_cursor, "gateId");
          final int _cursorIndexOfOriginator = CursorUtil.getColumnIndexOrThrow(_cursor, "originator");
          final int _cursorIndexOfSupportAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "support_asset_name");
          final int _cursorIndexOfSupportCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "support_category_id");
          final int _cursorIndexOfSupportIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "support_identifier");
          final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
          final DBMasSpec _result;
          // Only the first matching row is mapped, and no match yields an empty Maybe, because
          // fromCallable treats the null result as empty.
          if (_cursor.moveToFirst()) {
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            final long _tmpSessionId;
            _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
            final String _tmpCertificate;
            if (_cursor.isNull(_cursorIndexOfCertificate)) {
              _tmpCertificate = null;
            } else {
              _tmpCertificate = _cursor.getString(_cursorIndexOfCertificate);
            }
            final String _tmpEntranceBackupCode;
            if (_cursor.isNull(_cursorIndexOfEntranceBackupCode)) {
              _tmpEntranceBackupCode = null;
            } else {
              _tmpEntranceBackupCode = _cursor.getString(_cursorIndexOfEntranceBackupCode);
            }
            final long _tmpEntranceStartTimeSecond;
            _tmpEntranceStartTimeSecond = _cursor.getLong(_cursorIndexOfEntranceStartTimeSecond);
            final long _tmpEntranceEndTimeSecond;
            _tmpEntranceEndTimeSecond = _cursor.getLong(_cursorIndexOfEntranceEndTimeSecond);
            final String _tmpExitBackupCode;
            if (_cursor.isNull(_cursorIndexOfExitBackupCode)) {
              _tmpExitBackupCode = null;
            } else {
              _tmpExitBackupCode = _cursor.getString(_cursorIndexOfExitBackupCode);
            }
            final String _tmpGateId;
            if (_cursor.isNull(_cursorIndexOfGateId)) {
              _tmpGateId = null;
            } else {
              _tmpGateId = _cursor.getString(_cursorIndexOfGateId);
            }
            final String _tmpOriginator;
            if (_cursor.isNull(_cursorIndexOfOriginator)) {
              _tmpOriginator = null;
            } else {
              _tmpOriginator = _cursor.getString(_cursorIndexOfOriginator);
            }
            final String _tmpSupportAssetName;
            if (_cursor.isNull(_cursorIndexOfSupportAssetName)) {
              _tmpSupportAssetName = null;
            } else {
              _tmpSupportAssetName = _cursor.getString(_cursorIndexOfSupportAssetName);
            }
            final String _tmpSupportCategoryId;
            if (_cursor.isNull(_cursorIndexOfSupportCategoryId)) {
              _tmpSupportCategoryId = null;
            } else {
              _tmpSupportCategoryId = _cursor.getString(_cursorIndexOfSupportCategoryId);
            }
            final String _tmpSupportIdentifier;
            if (_cursor.isNull(_cursorIndexOfSupportIdentifier)) {
              _tmpSupportIdentifier = null;
            } else {
              _tmpSupportIdentifier = _cursor.getString(_cursorIndexOfSupportIdentifier);
            }
            final String _tmpZoneId;
            if (_cursor.isNull(_cursorIndexOfZoneId)) {
              _tmpZoneId = null;
            } else {
              _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
            }
            // The arguments are passed in the same column order as the INSERT, so a row written by
            // insert reads back field for field.
            _result = new DBMasSpec(_tmpOrderId,_tmpSessionId,_tmpCertificate,_tmpEntranceBackupCode,_tmpEntranceStartTimeSecond,_tmpEntranceEndTimeSecond,_tmpExitBackupCode,_tmpGateId,_tmpOriginator,_tmpSupportAssetName,_tmpSupportCategoryId,_tmpSupportIdentifier,_tmpZoneId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is returned to the pool only here, because every resubscription reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The list is empty because this DAO uses no type converters: every column maps directly to a
   * String or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
