/*
 * Stores payment sources in the SQLite payment_source table through Room and maps each row to a
 * DBPaymentSource with seven columns. Expiration date, type and status pass through two converter
 * objects owned by this instance, and the favorite flag is stored as an integer. The two insert
 * adapters differ only in conflict handling: insertAll uses OR ABORT and fails on a duplicate id,
 * while upsert uses OR REPLACE and overwrites the existing row. Every write runs in a transaction,
 * and observeCards re-emits the full list, ordered by id, whenever the table changes.
 */
package com.bravabex.data.account.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravabex.data.db.CommonDBConverters;
import com.bravabex.domain.account.card.PaymentCardStatus;
import com.bravabex.domain.account.card.PaymentSourceType;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.YearMonth;

import androidx.room.rxjava3.RxRoom;

public final class QuabeVioDao_Impl extends QuabeVioDao {
  private final RoomDatabase __db;

  /**
   * Insert adapter with OR ABORT conflict handling, used by insertAll. A row whose id already
   * exists aborts the statement.
   */
  private final EntityInsertionAdapter<DBPaymentSource> __insertionAdapterOfDBPaymentSource;

  // INSERT OR REPLACE variant, used by upsert
  private final EntityInsertionAdapter<DBPaymentSource> __insertionAdapterOfDBPaymentSource_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Both insert adapters use this converter to write the expiration date, and observeCards uses it
   * to read the date back. The two directions must agree, or a stored value will not read back the
   * same.
   */
  private final CommonDBConverters __commonDBConverters = new CommonDBConverters();

  /**
   * Converts the type and status to strings for storage and back again. It is shared by both
   * insert adapters and by observeCards.
   */
  private final PaymentSourceDBConverters __paymentSourceDBConverters = new PaymentSourceDBConverters();

  public QuabeVioDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBPaymentSource = new EntityInsertionAdapter<DBPaymentSource>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `payment_source` (`id`,`card_number`,`expiration`,`type`,`status`,`completionUrl`,`isFavorite`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBPaymentSource entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getObfuscatedCardNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getObfuscatedCardNumber());
        }
        // The expiration becomes a long through CommonDBConverters and is bound with no null
        // branch, so this column is never bound as NULL.
        statement.bindLong(3, __commonDBConverters.toDB(entity.getExpirationDate()));
        // The type and status are stored as whatever string the converter returns. A null result
        // binds SQL NULL.
        final String _tmp = __paymentSourceDBConverters.toDB(entity.getType());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = __paymentSourceDBConverters.toDB(entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        if (entity.getCompletionUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCompletionUrl());
        }
        // The favorite flag is stored as 1 for true and 0 for false.
        final int _tmp_2 = entity.isFavorite() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
      }
    };
    this.__insertionAdapterOfDBPaymentSource_1 = new EntityInsertionAdapter<DBPaymentSource>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite removes any row whose id matches and then inserts this one. An
        // upsert of id 3 therefore replaces every column of the old row 3.
        return "INSERT OR REPLACE INTO `payment_source` (`id`,`card_number`,`expiration`,`type`,`status`,`completionUrl`,`isFavorite`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBPaymentSource entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getObfuscatedCardNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getObfuscatedCardNumber());
        }
        statement.bindLong(3, __commonDBConverters.toDB(entity.getExpirationDate()));
        final String _tmp = __paymentSourceDBConverters.toDB(entity.getType());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = __paymentSourceDBConverters.toDB(entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        if (entity.getCompletionUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCompletionUrl());
        }
        final int _tmp_2 = entity.isFavorite() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM payment_source";
        return _query;
      }
    };
  }

  @Override
  protected void deleteAll() {
    // Room throws here if this is called inside one of its suspending transactions. The statement
    // is released in finally so later calls can reuse it.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  protected void doSetAllCards(final List<DBPaymentSource> cards) {
    // Runs the superclass body in one transaction, so its changes commit together or roll back
    // together if it throws.
    __db.beginTransaction();
    try {
      super.doSetAllCards(cards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void insertAll(final List<DBPaymentSource> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A duplicate id throws here and skips setTransactionSuccessful, so endTransaction rolls
      // back every row of the list.
      __insertionAdapterOfDBPaymentSource.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable upsert(final DBPaymentSource item) {
    // Nothing runs until the Completable is subscribed, and each subscription writes the row
    // again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBPaymentSource_1.insert(item);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Observable<List<DBPaymentSource>> observeCards() {
    // Rows come back ordered by id ascending, so ids 7, 2 and 5 are emitted as 2, 5, 7. The list
    // is re-queried and emitted on every change to payment_source.
    final String _sql = "SELECT * FROM payment_source ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[] {"payment_source"}, new Callable<List<DBPaymentSource>>() {
      @Override
      public List<DBPaymentSource> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfObfuscatedCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCompletionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "completionUrl");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final List<DBPaymentSource> _result = new ArrayList<DBPaymentSource>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBPaymentSource _item;
            final long _tmpId;
            // The id is read as a long, matching the bindLong used on insert.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpObfuscatedCardNumber;
            if (_cursor.isNull(_cursorIndexOfObfuscatedCardNumber)) {
              _tmpObfuscatedCardNumber = null;
            } else {
              _tmpObfuscatedCardNumber = _cursor.getString(_cursorIndexOfObfuscatedCardNumber);
            }
            final YearMonth _tmpExpirationDate;
            final long _tmp;
            // The expiration is read as a long and turned back into a YearMonth by the same
            // converter class used on insert.
            _tmp = _cursor.getLong(_cursorIndexOfExpirationDate);
            _tmpExpirationDate = __commonDBConverters.toYearMonth(_tmp);
            final PaymentSourceType _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __paymentSourceDBConverters.toPaymentCardType(_tmp_1);
            final PaymentCardStatus _tmpStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = __paymentSourceDBConverters.toPaymentCardStatus(_tmp_2);
            final String _tmpCompletionUrl;
            if (_cursor.isNull(_cursorIndexOfCompletionUrl)) {
              _tmpCompletionUrl = null;
            } else {
              _tmpCompletionUrl = _cursor.getString(_cursorIndexOfCompletionUrl);
            }
            final boolean _tmpIsFavorite;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
            // Any nonzero value reads as true, so a stored 2 would also count as a favorite.
            _tmpIsFavorite = _tmp_3 != 0;
            _item = new DBPaymentSource(_tmpId,_tmpObfuscatedCardNumber,_tmpExpirationDate,_tmpType,_tmpStatus,_tmpCompletionUrl,_tmpIsFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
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
   * Returns an empty list. The two converter objects used above are created directly by this
   * class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
