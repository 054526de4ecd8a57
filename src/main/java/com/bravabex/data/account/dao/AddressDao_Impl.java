/*
 * Stores postal addresses in the SQLite address table through Room and maps each row to a
 * DBAddress with twelve columns. The constructor builds three pieces that the write methods use:
 * an OR ABORT insert adapter, an update adapter keyed on id, and a shared DELETE statement. Every
 * write opens its own transaction, so a failure part way through leaves no partial change. Reads
 * return RxJava types: a Single for one address by id, which fails when no row exists, and an
 * Observable that reruns the query and emits the whole list whenever the address table changes.
 */
package com.bravabex.data.account.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.rxjava3.RxRoom;

public final class AddressDao_Impl extends AddressDao {
  /**
   * Every adapter, statement and query in this class runs against this database handle.
   * Transactions begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with OR ABORT conflict handling. A row whose id already exists makes the insert
   * throw instead of overwriting the row.
   */
  private final EntityInsertionAdapter<DBAddress> __insertionAdapterOfDBAddress;

  /**
   * Update adapter that writes all twelve columns of the row matched by the entity's id. Its
   * statement has thirteen parameters because the id is bound again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<DBAddress> __updateAdapterOfDBAddress;

  /**
   * The DELETE statement is compiled once and reused. Each use must acquire it and release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the adapters and the shared statement. No SQL runs until one of the DAO methods is
   * called.
   */
  public AddressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBAddress = new EntityInsertionAdapter<DBAddress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `address` (`id`,`addressName`,`firstName`,`lastName`,`street`,`city`,`postalCode`,`state`,`countryCode`,`nif`,`vat`,`companyName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter positions 1 to 12 follow the column list in createQuery, so a column added or
      // moved must change in both places. The id is bound as a long with no null check. Each
      // string field binds SQL NULL when it is null.
      @Override
      public void bind(SupportSQLiteStatement statement, DBAddress entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getAddressName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAddressName());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastName());
        }
        if (entity.getStreet() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStreet());
        }
        if (entity.getCity() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCity());
        }
        if (entity.getPostalCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPostalCode());
        }
        if (entity.getState() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getState());
        }
        if (entity.getCountryCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCountryCode());
        }
        if (entity.getNif() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNif());
        }
        if (entity.getVat() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getVat());
        }
        if (entity.getCompanyName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCompanyName());
        }
      }
    };
    this.__updateAdapterOfDBAddress = new EntityDeletionOrUpdateAdapter<DBAddress>(__db) {
      @Override
      public String createQuery() {
        // The id column is set to its own value, and the row is found by the WHERE placeholder, so
        // this never moves a row to a new id. An entity whose id has no row changes nothing and
        // raises no error.
        return "UPDATE OR ABORT `address` SET `id` = ?,`addressName` = ?,`firstName` = ?,`lastName` = ?,`street` = ?,`city` = ?,`postalCode` = ?,`state` = ?,`countryCode` = ?,`nif` = ?,`vat` = ?,`companyName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBAddress entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getAddressName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAddressName());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastName());
        }
        if (entity.getStreet() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStreet());
        }
        if (entity.getCity() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCity());
        }
        if (entity.getPostalCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPostalCode());
        }
        if (entity.getState() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getState());
        }
        if (entity.getCountryCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCountryCode());
        }
        if (entity.getNif() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNif());
        }
        if (entity.getVat() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getVat());
        }
        if (entity.getCompanyName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCompanyName());
        }
        // Binds the id a second time, for the WHERE clause. For an entity with id 5 the statement
        // runs as UPDATE ... SET `id` = 5, ... WHERE `id` = 5.
        statement.bindLong(13, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM address";
        return _query;
      }
    };
  }

  @Override
  protected void deleteAll() {
    // Room throws here if this blocking call is made inside one of its suspending transactions.
    // This method opens its own transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row. On an empty table it still succeeds and deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even when the delete throws. This
      // frees the shared statement for the next caller.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  protected void doSetAllAddresses(final List<DBAddress> addresses) {
    // Runs the superclass body inside one transaction, so everything it writes commits together or
    // rolls back together if it throws. Unlike the other writes here, this method makes no
    // suspending-transaction check.
    __db.beginTransaction();
    try {
      super.doSetAllAddresses(addresses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void insertAll(final List<DBAddress> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. If any row fails, for example a duplicate
      // id under OR ABORT, the exception skips setTransactionSuccessful, and endTransaction rolls
      // back every row already inserted from this list. An empty list commits with no change.
      __insertionAdapterOfDBAddress.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable update(final DBAddress item) {
    // Nothing runs until the Completable is subscribed. Each subscription repeats the update on
    // the subscribing thread. An exception from the statement ends the Completable with that
    // error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDBAddress.handle(item);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<DBAddress> getAddressById(final int id) {
    final String _sql = "SELECT * FROM address WHERE `id` == ?";
    // The query is acquired and its id bound once, when getAddressById is called. Every
    // subscription to the returned Single reruns this same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<DBAddress>() {
      @Override
      public DBAddress call() throws Exception {
        // Runs once per subscription. The cursor is closed in finally whether the mapping succeeds
        // or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so the column order from SELECT * does not
          // matter. A missing column makes the lookup throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "addressName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfNif = CursorUtil.getColumnIndexOrThrow(_cursor, "nif");
          final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final DBAddress _result;
          // Only the first row of the cursor is read.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // The id is read as an int, matching the int parameter of getAddressById.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAddressName;
            if (_cursor.isNull(_cursorIndexOfAddressName)) {
              _tmpAddressName = null;
            } else {
              _tmpAddressName = _cursor.getString(_cursorIndexOfAddressName);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpNif;
            if (_cursor.isNull(_cursorIndexOfNif)) {
              _tmpNif = null;
            } else {
              _tmpNif = _cursor.getString(_cursorIndexOfNif);
            }
            final String _tmpVat;
            if (_cursor.isNull(_cursorIndexOfVat)) {
              _tmpVat = null;
            } else {
              _tmpVat = _cursor.getString(_cursorIndexOfVat);
            }
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _result = new DBAddress(_tmpId,_tmpAddressName,_tmpFirstName,_tmpLastName,_tmpStreet,_tmpCity,_tmpPostalCode,_tmpState,_tmpCountryCode,_tmpNif,_tmpVat,_tmpCompanyName);
          } else {
            _result = null;
          }
          // If no row matches, say id 42 is absent from the table, the Single fails with
          // EmptyResultSetException carrying the SQL text. It cannot emit null, because RxJava
          // does not allow null values.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is released only when this callable is garbage collected, because the
        // Single may be subscribed many times.
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<DBAddress>> observeAddresses() {
    // The Observable emits the current list when subscribed and again each time Room reports a
    // change to the address table, rerunning the full query. The false argument means the query
    // does not run inside a transaction.
    final String _sql = "SELECT * FROM address";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[] {"address"}, new Callable<List<DBAddress>>() {
      @Override
      public List<DBAddress> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "addressName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfNif = CursorUtil.getColumnIndexOrThrow(_cursor, "nif");
          final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          // The list is sized to the row count up front. An empty table yields an empty list, not
          // an error.
          final List<DBAddress> _result = new ArrayList<DBAddress>(_cursor.getCount());
          // The query has no ORDER BY, so the rows come in whatever order SQLite returns them.
          while (_cursor.moveToNext()) {
            final DBAddress _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAddressName;
            if (_cursor.isNull(_cursorIndexOfAddressName)) {
              _tmpAddressName = null;
            } else {
              _tmpAddressName = _cursor.getString(_cursorIndexOfAddressName);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpNif;
            if (_cursor.isNull(_cursorIndexOfNif)) {
              _tmpNif = null;
            } else {
              _tmpNif = _cursor.getString(_cursorIndexOfNif);
            }
            final String _tmpVat;
            if (_cursor.isNull(_cursorIndexOfVat)) {
              _tmpVat = null;
            } else {
              _tmpVat = _cursor.getString(_cursorIndexOfVat);
            }
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _item = new DBAddress(_tmpId,_tmpAddressName,_tmpFirstName,_tmpLastName,_tmpStreet,_tmpCity,_tmpPostalCode,_tmpState,_tmpCountryCode,_tmpNif,_tmpVat,_tmpCompanyName);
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
   * Returns an empty list because every address column maps directly to an int or a String, with
   * no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
