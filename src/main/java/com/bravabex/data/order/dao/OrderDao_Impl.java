/*
 * Room implementation of OrderDao that stores DBOrder objects in the SQLite table product_order.
 * Writes go through one insertion adapter that binds a DBOrder's six fields, and reads rebuild
 * DBOrder objects from cursor rows, with type and status passing both ways through the same
 * OrderDBConverters. getAllOrders returns a one-shot Single, observeIncomingOrders returns an
 * Observable that re-queries when the table changes, and insertAll returns a deferred Completable.
 * clear, by contrast, deletes all rows at once on the calling thread.
 */
package com.bravabex.data.order.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravabex.domain.order.OrderStatus;
import com.bravabex.domain.order.ProductType;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.rxjava3.RxRoom;

public final class OrderDao_Impl implements OrderDao {
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by every insertAll call to bind one DBOrder per
     * row.
     */
    private final EntityInsertionAdapter<DBOrder> __insertionAdapterOfDBOrder;

    /**
     * The same instance serves writes and reads, so a stored type or status only reads back
     * unchanged if toProductType and toOrderStatus invert toDB.
     */
    private final OrderDBConverters __orderDBConverters = new OrderDBConverters();

    /**
     * Reusable DELETE statement for clear(); each acquire must be matched by a release, as clear
     * does in its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public OrderDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDBOrder = new EntityInsertionAdapter<DBOrder>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that collides with an existing one on a primary or unique
                // key replaces it instead of failing. Inserting the same order twice therefore
                // leaves one row holding the newer values. Placeholders 1 to 6 follow the column
                // list order.
                return "INSERT OR REPLACE INTO `product_order` (`id`,`start`,`end`,`type`,`status`,`data`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DBOrder entity) {
                // Each nullable text value is checked first and bound as SQL NULL when absent,
                // rather than passing null to bindString.
                if (entity.getOrderId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getOrderId());
                }
                // start and end are primitive longs, so they need no null check; end is the value
                // that the end > ? filter in observeIncomingOrders compares against.
                statement.bindLong(2, entity.getStartEpochSeconds());
                statement.bindLong(3, entity.getEndEpochSecond());
                final String _tmp;
                _tmp = __orderDBConverters.toDB(entity.getType());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = __orderDBConverters.toDB(entity.getStatus());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
                if (entity.getWsDataJson() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getWsDataJson());
                }
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM product_order";
                return _query;
            }
        };
    }

    @Override
    public Single<List<DBOrder>> getAllOrders() {
        // Rows come back with the smallest start first, and an empty table yields an empty list
        // rather than an error.
        final String _sql = "SELECT * FROM product_order ORDER BY `start` ASC";
        // The statement is acquired once, when getAllOrders is called, and every subscription
        // reuses it; it goes back to Room only in the callable's finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query runs on subscription, once per subscriber, and does not react to later table
        // changes.
        return RxRoom.createSingle(new Callable<List<DBOrder>>() {
        @Override
        public List<DBOrder> call() throws Exception {
            // The cursor is closed in finally, so a failing column lookup or converter does not
            // leak it.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Columns are found by name, so the order SELECT * returns them in does not
                // matter; a missing column throws and fails the Single.
                final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfStartEpochSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                final int _cursorIndexOfEndEpochSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfWsDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
                final List<DBOrder> _result = new ArrayList<DBOrder>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final DBOrder _item;
                    final String _tmpOrderId;
                    if (_cursor.isNull(_cursorIndexOfOrderId)) {
                        _tmpOrderId = null;
                    } else {
                        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                    }
                    final long _tmpStartEpochSeconds;
                    _tmpStartEpochSeconds = _cursor.getLong(_cursorIndexOfStartEpochSeconds);
                    final long _tmpEndEpochSecond;
                    _tmpEndEpochSecond = _cursor.getLong(_cursorIndexOfEndEpochSecond);
                    final ProductType _tmpType;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfType);
                    }
                    // A NULL type column reaches the converter as null, and its result for null
                    // becomes the DBOrder's type.
                    _tmpType = __orderDBConverters.toProductType(_tmp);
                    final OrderStatus _tmpStatus;
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                    }
                    _tmpStatus = __orderDBConverters.toOrderStatus(_tmp_1);
                    final String _tmpWsDataJson;
                    if (_cursor.isNull(_cursorIndexOfWsDataJson)) {
                        _tmpWsDataJson = null;
                    } else {
                        _tmpWsDataJson = _cursor.getString(_cursorIndexOfWsDataJson);
                    }
                    // Constructor arguments go in the order id, start, end, type, status, data,
                    // matching the insert columns.
                    _item = new DBOrder(_tmpOrderId,_tmpStartEpochSeconds,_tmpEndEpochSecond,_tmpType,_tmpStatus,_tmpWsDataJson);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _cursor.close();
            }
        }

        @Override
        protected void finalize() {
            // Runs only when the callable is garbage collected, so the pooled statement stays held
            // while the returned Single is reachable.
            _statement.release();
        }
    });
    }

    @Override
    public Observable<List<DBOrder>> observeIncomingOrders(final long currentEpochSeconds) {
        // The comparison is strict: with currentEpochSeconds = 1000, a row with end 1000 is
        // excluded and one with end 1001 is included.
        final String _sql = "SELECT * FROM product_order WHERE `end` > ? ORDER BY `start` ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The value is bound once at call time and reused on every re-query. An order whose end
        // passes while it is being observed stays in the list until observeIncomingOrders is
        // called again with a newer value.
        _statement.bindLong(1, currentEpochSeconds);
        // Watching product_order makes Room re-run the callable and emit a fresh list after each
        // committed change to that table, including those from insertAll and clear.
        return RxRoom.createObservable(__db, false, new String[] {"product_order"}, new Callable<List<DBOrder>>() {
        @Override
        public List<DBOrder> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfStartEpochSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                final int _cursorIndexOfEndEpochSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfWsDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
                final List<DBOrder> _result = new ArrayList<DBOrder>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final DBOrder _item;
                    final String _tmpOrderId;
                    if (_cursor.isNull(_cursorIndexOfOrderId)) {
                        _tmpOrderId = null;
                    } else {
                        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                    }
                    final long _tmpStartEpochSeconds;
                    _tmpStartEpochSeconds = _cursor.getLong(_cursorIndexOfStartEpochSeconds);
                    final long _tmpEndEpochSecond;
                    _tmpEndEpochSecond = _cursor.getLong(_cursorIndexOfEndEpochSecond);
                    final ProductType _tmpType;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfType);
                    }
                    _tmpType = __orderDBConverters.toProductType(_tmp);
                    final OrderStatus _tmpStatus;
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                    }
                    _tmpStatus = __orderDBConverters.toOrderStatus(_tmp_1);
                    final String _tmpWsDataJson;
                    if (_cursor.isNull(_cursorIndexOfWsDataJson)) {
                        _tmpWsDataJson = null;
                    } else {
                        _tmpWsDataJson = _cursor.getString(_cursorIndexOfWsDataJson);
                    }
                    _item = new DBOrder(_tmpOrderId,_tmpStartEpochSeconds,_tmpEndEpochSecond,_tmpType,_tmpStatus,_tmpWsDataJson);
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

    @Override
    public Completable insertAll(final List<DBOrder> orders) {
        // Nothing is written until the Completable is subscribed, and each subscription repeats
        // the insert.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // All rows share one transaction. If any insert throws, setTransactionSuccessful
                // is skipped, endTransaction rolls back every row and the Completable errors. An
                // empty list commits an empty transaction and completes.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfDBOrder.insert(orders);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public void clear() {
        // Rejects a call made while a suspending transaction is open, before any statement is
        // taken.
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released after it ends in finally,
        // so it is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            // Deletes every row with no filter, so active observeIncomingOrders streams then emit
            // an empty list.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // No converter classes are listed for the database to supply, since OrderDBConverters is
        // created directly in this DAO.
        return Collections.emptyList();
    }
}
