/*
 * Persists a log of MAS session operations in the mas_session_operation table through Room. The
 * constructor prepares two statements. The first is an insertion adapter that binds each
 * DBMasSessionOperation into six placeholders, converting its operation and originator type to
 * text with the shared converter and its flag to an integer. The second is a reusable delete by
 * id. insertOperation and deleteOperation run their statements in transactions inside deferred
 * Completables, and getOperations reads every row back in ascending id order through the same
 * converter. Nothing touches the database until the returned RxJava object is subscribed.
 */
package com.bravabex.data.session;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravabex.domain.gates.mas.OpenMasGateSpecOriginator;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.rxjava3.RxRoom;

public final class MasSessionOperationDAO_Impl implements MasSessionOperationDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBMasSessionOperation> __insertionAdapterOfDBMasSessionOperation;

  /**
   * The same converter maps operation and originator types to text on insert and back again on
   * read, so its two directions must stay inverse for stored rows to read back unchanged.
   */
  private final MasOperationConverters __masOperationConverters = new MasOperationConverters();

  /**
   * A compiled delete statement shared across calls; acquire hands it out and release returns it,
   * so every use must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOperation;

  public MasSessionOperationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBMasSessionOperation = new EntityInsertionAdapter<DBMasSessionOperation>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a row that breaks a unique or primary-key constraint fails with a
        // constraint error and the insert is undone, rather than overwriting the existing row.
        return "INSERT OR ABORT INTO `mas_session_operation` (`id`,`op_time_epoch_seconds`,`operation`,`originatorId`,`originatorType`,`codeRevealed`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBMasSessionOperation value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getOperationTimeEpochSeconds());
        final String _tmp = __masOperationConverters.operationToString(value.getOperation());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getOriginatorId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOriginatorId());
        }
        final String _tmp_1 = __masOperationConverters.originatorToString(value.getOriginatorType());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // The flag is stored as an integer because SQLite has no boolean type: true is written as
        // 1 and false as 0.
        final int _tmp_2 = value.getCodeRevealed() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
      }
    };
    this.__preparedStmtOfDeleteOperation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from mas_session_operation where id = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insertOperation(final DBMasSessionOperation masSessionOperation) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBMasSessionOperation.insert(masSessionOperation);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable deleteOperation(final long id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The id is bound before the transaction starts. The statement is released in finally,
        // after endTransaction, so a failed delete still returns it for the next call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOperation.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOperation.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Single<List<DBMasSessionOperation>> getOperations() {
    final String _sql = "select * from mas_session_operation order by id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DBMasSessionOperation>>() {
      @Override
      public List<DBMasSessionOperation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOperationTimeEpochSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "op_time_epoch_seconds");
          final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
          final int _cursorIndexOfOriginatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "originatorId");
          final int _cursorIndexOfOriginatorType = CursorUtil.getColumnIndexOrThrow(_cursor, "originatorType");
          final int _cursorIndexOfCodeRevealed = CursorUtil.getColumnIndexOrThrow(_cursor, "codeRevealed");
          final List<DBMasSessionOperation> _result = new ArrayList<DBMasSessionOperation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBMasSessionOperation _item;
            // The id is read as a boxed Long so that a NULL column stays null instead of becoming
            // 0.
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpOperationTimeEpochSeconds;
            _tmpOperationTimeEpochSeconds = _cursor.getLong(_cursorIndexOfOperationTimeEpochSeconds);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOperation)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOperation);
            }
            final DBMasOperationType _tmpOperation = __masOperationConverters.stringToOperation(_tmp);
            final String _tmpOriginatorId;
            if (_cursor.isNull(_cursorIndexOfOriginatorId)) {
              _tmpOriginatorId = null;
            } else {
              _tmpOriginatorId = _cursor.getString(_cursorIndexOfOriginatorId);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOriginatorType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOriginatorType);
            }
            final OpenMasGateSpecOriginator _tmpOriginatorType = __masOperationConverters.stringToOriginator(_tmp_1);
            // Any nonzero stored value counts as true, matching the 1 or 0 written by the insert
            // adapter; for example, a stored 1 reads back as true and a stored 0 as false.
            final boolean _tmpCodeRevealed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCodeRevealed);
            _tmpCodeRevealed = _tmp_2 != 0;
            _item = new DBMasSessionOperation(_tmpId,_tmpOperationTimeEpochSeconds,_tmpOperation,_tmpOriginatorId,_tmpOriginatorType,_tmpCodeRevealed);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally releases it even when a column lookup or conversion
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports no converter classes to be supplied from outside, since MasOperationConverters is
   * created in this class's own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
