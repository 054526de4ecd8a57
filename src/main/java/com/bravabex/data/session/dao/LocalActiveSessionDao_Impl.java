/*
 * Stores parking sessions and their trunks in two SQLite tables, active_parking_session and
 * active_session_trunk, and reads them back as DBActiveParkingSession and DBActiveSessionTrunk
 * objects. Every write method opens a database transaction, runs an insert adapter, a shared
 * delete statement or the base class's own logic, marks success and then ends it, so an exception
 * rolls that write back. Every read builds its bound query when called but runs it only when the
 * returned RxJava Single or Observable is subscribed, turning each cursor row into an object
 * through the converter fields. The observables run their query again whenever the session table
 * changes. Writes and reads must use matching converter pairs for each column, because values go
 * in through one method and come back through its counterpart.
 */
package com.bravabex.data.session.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravabex.data.db.CommonDBConverters;
import com.bravabex.data.order.dao.OrderDBConverters;
import com.bravabex.data.places.dao.PlacesHistoryDBConverters;
import com.bravabex.domain.asset.AccessControl;
import com.bravabex.domain.asset.Amenity;
import com.bravabex.domain.order.AssetType;
import com.bravabex.domain.order.ProductType;
import com.bravabex.domain.places.PlaceType;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.Instant;
import org.threeten.bp.ZonedDateTime;

import androidx.room.rxjava3.RxRoom;

/**
 * Concrete DAO that LocalActiveSessionDao's abstract and protected methods resolve to. It keeps no
 * session data of its own: all state lives in the database it is given, and the fields below are
 * reusable statements and stateless helpers built once in the constructor.
 */
public final class LocalActiveSessionDao_Impl extends LocalActiveSessionDao {
  /**
   * Database every adapter, shared statement and query in this class runs against; it also owns
   * the transactions each write opens and ends.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole session rows with INSERT OR REPLACE. A row that clashes on a unique key is
   * replaced rather than rejected, so upsert and insertAll can be called again for a session that
   * is already stored.
   */
  private final EntityInsertionAdapter<DBActiveParkingSession> __insertionAdapterOfDBActiveParkingSession;

  /**
   * First of two trunk writers that differ only in their conflict clause: this one uses INSERT OR
   * ABORT, so a clashing trunk row makes the insert throw instead of overwriting the stored one.
   */
  private final EntityInsertionAdapter<DBActiveSessionTrunk> __insertionAdapterOfDBActiveSessionTrunk;

  /**
   * Second trunk writer, with INSERT OR REPLACE: a trunk whose key already exists overwrites the
   * stored row. insertAllTrunks uses this one, insertTrunks the aborting one.
   */
  private final EntityInsertionAdapter<DBActiveSessionTrunk> __insertionAdapterOfDBActiveSessionTrunk_1;

  /**
   * Compiled once and reused across calls; acquire hands out the statement and release must
   * follow, which the finally blocks below make sure of.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveTrunksOfSession;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSessions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTrunks;

  /**
   * Converter instances are created here rather than supplied from outside, which is why
   * getRequiredConverters returns an empty list. The same instance converts a column on write and
   * on read, so changing one direction without the other would make stored rows unreadable.
   */
  private final CommonDBConverters __commonDBConverters = new CommonDBConverters();

  private final ActiveSessionDBConverters __activeSessionDBConverters = new ActiveSessionDBConverters();

  private final PlacesHistoryDBConverters __placesHistoryDBConverters = new PlacesHistoryDBConverters();

  private final OrderDBConverters __orderDBConverters = new OrderDBConverters();

  /**
   * Only builds adapters and statement holders; no SQL runs here. Each createQuery string is
   * requested by Room when the statement is first compiled.
   */
  public LocalActiveSessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBActiveParkingSession = new EntityInsertionAdapter<DBActiveParkingSession>(__db) {
      @Override
      public String createQuery() {
        // Twenty-three columns, twenty-three placeholders. The bind method below fills
        // placeholders by position, so column order here and index order there must move together:
        // adding a column means adding a placeholder and shifting every later index.
        return "INSERT OR REPLACE INTO `active_parking_session` (`id`,`start_time`,`car_id`,`car_plate_number`,`car_pin_code`,`car_display_name`,`car_expiration`,`asset_id`,`asset_name`,`asset_owner_name`,`asset_owner_id`,`asset_access_controls`,`asset_amenities`,`asset_location_name`,`asset_location_latitude`,`asset_location_longitude`,`asset_location_type`,`asset_max_height_meters`,`asset_type`,`asset_access_info`,`asset_leave_info`,`asset_where_to_park`,`asset_pedestrian_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBActiveParkingSession value) {
        // The session id and asset id are primitives and are always bound as numbers; they are
        // never NULL on write.
        statement.bindLong(1, value.getSessionId());
        // The start time is stored as the converter's string form, not as an epoch number. Queries
        // that sort start_time work on that text; those that compare it with epoch seconds first turn
        // the text, less its [zone] part, into seconds.
        final String _tmp = __commonDBConverters.zonedDateTimeToString(value.getStartTime());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (value.getCarId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCarId());
        }
        if (value.getCarPlateNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCarPlateNumber());
        }
        if (value.getCarPinCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCarPinCode());
        }
        if (value.getCarDisplayName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCarDisplayName());
        }
        // Car expiration goes through the epoch converter and is stored as a number, unlike the
        // start time above. A null result from the converter is written as SQL NULL, and the read
        // side turns NULL back into a null Instant.
        final Long _tmp_1 = __commonDBConverters.instantToEpoch(value.getCarExpiration());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_1);
        }
        // Placeholder 8 is asset_id, which the lookup queries below match against their assetId
        // argument.
        statement.bindLong(8, value.getAssetId());
        if (value.getAssetName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getAssetName());
        }
        if (value.getAssetOwnerName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getAssetOwnerName());
        }
        if (value.getAssetOwnerId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getAssetOwnerId());
        }
        // The access-mode list is flattened into one text column by the converter. The read side
        // rebuilds it with toAccessControls, so both methods must agree on the text format.
        final String _tmp_2 = __activeSessionDBConverters.accessControlToString(value.getAssetAccessModes());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_2);
        }
        final String _tmp_3 = __activeSessionDBConverters.amenityToString(value.getAssetAmenities());
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_3);
        }
        if (value.getAssetLocationName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getAssetLocationName());
        }
        // Latitude and longitude are primitives, so they are always written as numbers; a session
        // without a location still stores whatever value the getter returns, for example 0.0.
        statement.bindDouble(15, value.getAssetLocationLatitude());
        statement.bindDouble(16, value.getAssetLocationLongitude());
        final String _tmp_4 = __placesHistoryDBConverters.placeTypeToString(value.getAssetLocationPlaceType());
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_4);
        }
        // Max height is a boxed Double, so an unknown height is kept apart from 0.0: null is
        // stored as SQL NULL and read back as null.
        if (value.getAssetMaxHeightInMeters() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, value.getAssetMaxHeightInMeters());
        }
        final String _tmp_5 = __activeSessionDBConverters.assetTypeToString(value.getAssetAssetType());
        if (_tmp_5 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_5);
        }
        if (value.getAssetAccessInfo() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getAssetAccessInfo());
        }
        if (value.getAssetLeaveInfo() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getAssetLeaveInfo());
        }
        if (value.getAssetWhereToPark() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getAssetWhereToPark());
        }
        if (value.getAssetPedestrianCode() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getAssetPedestrianCode());
        }
      }
    };
    this.__insertionAdapterOfDBActiveSessionTrunk = new EntityInsertionAdapter<DBActiveSessionTrunk>(__db) {
      @Override
      public String createQuery() {
        // The last placeholder is wrapped in nullif(?, 0): an _id of 0 is sent as NULL, and any
        // other value is sent unchanged. For example, get_id() returning 0 gives nullif(0, 0) =
        // NULL, while 7 stays 7. If _id is the table's integer key, NULL lets SQLite assign a
        // fresh one. With OR ABORT, a clash throws; inside insertTrunks' transaction that also
        // rolls back the rows of the same list that were inserted earlier.
        return "INSERT OR ABORT INTO `active_session_trunk` (`session_id`,`start_time`,`end_time`,`linked_order_id`,`linked_order_type`,`linked_order_name`,`linked_order_price_amount`,`linked_order_price_currency`,`isOnStreet`,`onstreet_can_extend`,`onstreet_can_stop`,`onstreet_zone_name`,`onstreet_rate_name`,`onstreet_zone_id`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBActiveSessionTrunk value) {
        // Placeholder 1 links the trunk to its session's id; removeTrunksOfSession and
        // getSessionTrunks filter on this same column.
        statement.bindLong(1, value.getSessionId());
        final String _tmp = __commonDBConverters.zonedDateTimeToString(value.getStart());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __commonDBConverters.zonedDateTimeToString(value.getEnd());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (value.getLinkedOrderId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLinkedOrderId());
        }
        final String _tmp_2 = __orderDBConverters.toDB(value.getLinkedOrderType());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        if (value.getLinkedOrderName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLinkedOrderName());
        }
        // Price amount is a primitive double, so it is always bound as a number, while the
        // currency next to it may be NULL.
        statement.bindDouble(7, value.getLinkedOrderPriceAmount());
        if (value.getLinkedOrderPriceCurrency() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getLinkedOrderPriceCurrency());
        }
        // SQLite has no boolean type, so each flag is stored as 1 or 0; the read side treats any
        // non-zero value as true.
        final int _tmp_3 = value.isOnStreet() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        final int _tmp_4 = value.getOnStreetCanExtend() ? 1 : 0;
        statement.bindLong(10, _tmp_4);
        final int _tmp_5 = value.getOnStreetCanStop() ? 1 : 0;
        statement.bindLong(11, _tmp_5);
        if (value.getOnStreetZoneName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getOnStreetZoneName());
        }
        if (value.getOnStreetRateName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getOnStreetRateName());
        }
        if (value.getOnStreetZoneId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getOnStreetZoneId());
        }
        // Bound raw here; the nullif in the SQL, not this code, turns 0 into NULL.
        statement.bindLong(15, value.get_id());
      }
    };
    this.__insertionAdapterOfDBActiveSessionTrunk_1 = new EntityInsertionAdapter<DBActiveSessionTrunk>(__db) {
      @Override
      public String createQuery() {
        // Same columns, binding and nullif as the aborting writer above, but with OR REPLACE. A
        // trunk read back from the table carries its stored _id, for example 7, so writing it
        // again here replaces that row instead of adding a second one, provided _id is the table's
        // key.
        return "INSERT OR REPLACE INTO `active_session_trunk` (`session_id`,`start_time`,`end_time`,`linked_order_id`,`linked_order_type`,`linked_order_name`,`linked_order_price_amount`,`linked_order_price_currency`,`isOnStreet`,`onstreet_can_extend`,`onstreet_can_stop`,`onstreet_zone_name`,`onstreet_rate_name`,`onstreet_zone_id`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBActiveSessionTrunk value) {
        statement.bindLong(1, value.getSessionId());
        final String _tmp = __commonDBConverters.zonedDateTimeToString(value.getStart());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __commonDBConverters.zonedDateTimeToString(value.getEnd());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (value.getLinkedOrderId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLinkedOrderId());
        }
        final String _tmp_2 = __orderDBConverters.toDB(value.getLinkedOrderType());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        if (value.getLinkedOrderName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLinkedOrderName());
        }
        statement.bindDouble(7, value.getLinkedOrderPriceAmount());
        if (value.getLinkedOrderPriceCurrency() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getLinkedOrderPriceCurrency());
        }
        final int _tmp_3 = value.isOnStreet() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        final int _tmp_4 = value.getOnStreetCanExtend() ? 1 : 0;
        statement.bindLong(10, _tmp_4);
        final int _tmp_5 = value.getOnStreetCanStop() ? 1 : 0;
        statement.bindLong(11, _tmp_5);
        if (value.getOnStreetZoneName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getOnStreetZoneName());
        }
        if (value.getOnStreetRateName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getOnStreetRateName());
        }
        if (value.getOnStreetZoneId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getOnStreetZoneId());
        }
        // A freshly built trunk with _id 0 still inserts as a new row even under OR REPLACE,
        // because nullif turns the 0 into NULL.
        statement.bindLong(15, value.get_id());
      }
    };
    // Deletes every trunk of one session; the single placeholder is bound per call in
    // removeTrunksOfSession.
    this.__preparedStmtOfRemoveTrunksOfSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM active_session_trunk WHERE session_id = ?";
        return _query;
      }
    };
    // Clears the whole session table. It has no placeholder, so the same compiled statement serves
    // every call unchanged.
    this.__preparedStmtOfDeleteAllSessions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM active_parking_session";
        return _query;
      }
    };
    // Clears the whole trunk table, independently of the session table; callers that want both
    // empty must call both delete methods.
    this.__preparedStmtOfDeleteAllTrunks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM active_session_trunk";
        return _query;
      }
    };
  }

  /**
   * Wraps the base class's replace logic in one outer transaction, so the steps it performs either
   * all commit or all roll back together. On Android, transactions begun by this DAO's write
   * methods while this one is open nest inside it, and if any of them ends without being marked
   * successful the whole outer transaction is rolled back.
   */
  @Override
  protected void doReplace(final DBActiveParkingSession session,
      final List<DBActiveSessionTrunk> trunks) {
    __db.beginTransaction();
    try {
      // If super throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // back everything written so far.
      super.doReplace(session, trunks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same outer-transaction wrapping as doReplace, for a list of sessions and a list of trunks. A
   * caller reading between the steps done by super cannot see a half-replaced state once the
   * transaction commits, and a failure part way leaves the tables as they were.
   */
  @Override
  protected void doReplaceAll(final List<DBActiveParkingSession> sessions,
      final List<DBActiveSessionTrunk> trunks) {
    __db.beginTransaction();
    try {
      super.doReplaceAll(sessions, trunks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one session row. assertNotSuspendingTransaction is Room's check that this
   * blocking call is not made from inside a suspending transaction; it throws rather than risk a
   * deadlock.
   */
  @Override
  protected void upsert(final DBActiveParkingSession parkingSession) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBActiveParkingSession.insert(parkingSession);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each session in the list is written with OR REPLACE inside one transaction, so an exception on
   * any element rolls back the whole list. An empty list starts and commits a transaction that
   * writes nothing.
   */
  @Override
  protected void insertAll(final List<DBActiveParkingSession> parkingSessions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBActiveParkingSession.insert(parkingSessions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the OR ABORT writer: a trunk whose key already exists makes the insert throw, and because
   * the throw skips setTransactionSuccessful, trunks from the same list written before it are
   * rolled back too.
   */
  @Override
  protected void insertTrunks(final List<DBActiveSessionTrunk> trunks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBActiveSessionTrunk.insert(trunks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the OR REPLACE writer, so existing trunks with the same key are overwritten instead of
   * causing an error. Apart from that the transaction handling matches insertTrunks.
   */
  @Override
  protected void insertAllTrunks(final List<DBActiveSessionTrunk> trunks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBActiveSessionTrunk_1.insert(trunks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every trunk whose session_id equals the argument. A session id with no trunks deletes
   * nothing and is not an error.
   */
  @Override
  protected void removeTrunksOfSession(final long sessionId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts; release in the
    // finally block returns it for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveTrunksOfSession.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sessionId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, but this method discards it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveTrunksOfSession.release(_stmt);
    }
  }

  /**
   * Deletes all sessions inside a transaction and returns the shared statement afterwards,
   * mirroring removeTrunksOfSession but with nothing to bind.
   */
  @Override
  protected void deleteAllSessions() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSessions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSessions.release(_stmt);
    }
  }

  /**
   * Empties the trunk table with the same acquire, transaction and release pattern.
   */
  @Override
  protected void deleteAllTrunks() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTrunks.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTrunks.release(_stmt);
    }
  }

  /**
   * Counts sessions at one asset for one plate whose start time, as epoch seconds, is strictly
   * before invalidBefore. The query runs on each subscription, not when this method is called.
   */
  @Override
  public Single<Integer> countActiveSessionsAtTime(final long assetId, final String carPlateNumber,
      final long invalidBefore) {
    // The inner expression cuts start_time at the first '[' before parsing it. Appending '['
    // ensures instr always finds one: for a 25-character string with no bracket, instr returns 26
    // and substr keeps all 25 characters; for a string whose '[' is at position 26, it keeps the
    // first 25. If strftime cannot parse what remains it yields NULL, the comparison is NULL and
    // that row is not counted.
    final String _sql = "SELECT COUNT() FROM active_parking_session WHERE asset_id = ? AND car_plate_number = ? AND CAST(strftime('%s', substr(start_time, 1, instr(start_time || '[', '[') - 1)) AS INTEGER) < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, assetId);
    _argIndex = 2;
    // A null plate is bound as SQL NULL, and car_plate_number = NULL is never true in SQL, so a
    // null plate always counts zero rows rather than matching sessions stored without a plate.
    if (carPlateNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, carPlateNumber);
    }
    _argIndex = 3;
    // Comparison is strict: with invalidBefore 1000, a session starting at second 999 is counted
    // and one starting at second 1000 is not.
    _statement.bindLong(_argIndex, invalidBefore);
    // RxRoom.createSingle runs this callable on subscription and passes any exception to the
    // subscriber as an error. The bound statement is captured here, so each subscription reruns
    // the same query with the same arguments.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The cursor is used in place, without copying it and without a cancellation signal, and
        // is closed in finally whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT() without GROUP BY always yields exactly one non-NULL row, so the first branch
          // is the one taken for results such as 0 or 3.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // The Single cannot emit null, so a missing or NULL result becomes an
          // EmptyResultSetException error carrying the SQL text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query object goes back to Room's pool only when this callable is garbage
      // collected, so it stays reserved for as long as the returned Single is reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same filter as countActiveSessionsAtTime, but returns the matching rows themselves. No matches
   * gives an empty list, not an error, and rows come back in no guaranteed order since the SQL has
   * no ORDER BY.
   */
  @Override
  public Single<List<DBActiveParkingSession>> findSession(final long assetId,
      final String carPlateNumber, final long invalidBefore) {
    // Identical WHERE clause to the count query, so the two methods always agree: the list size
    // equals the count for the same arguments and table contents.
    final String _sql = "SELECT * FROM active_parking_session WHERE asset_id = ? AND car_plate_number = ? AND CAST(strftime('%s', substr(start_time, 1, instr(start_time || '[', '[') - 1)) AS INTEGER) < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, assetId);
    _argIndex = 2;
    if (carPlateNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, carPlateNumber);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, invalidBefore);
    return RxRoom.createSingle(new Callable<List<DBActiveParkingSession>>() {
      @Override
      public List<DBActiveParkingSession> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; a column missing from the
          // result makes getColumnIndexOrThrow throw, which the Single reports as an error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "car_id");
          final int _cursorIndexOfCarPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "car_plate_number");
          final int _cursorIndexOfCarPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "car_pin_code");
          final int _cursorIndexOfCarDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "car_display_name");
          final int _cursorIndexOfCarExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "car_expiration");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
          final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_name");
          final int _cursorIndexOfAssetOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_owner_name");
          final int _cursorIndexOfAssetOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_owner_id");
          final int _cursorIndexOfAssetAccessControls = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_access_controls");
          final int _cursorIndexOfAssetAmenities = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_amenities");
          final int _cursorIndexOfAssetLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_location_name");
          final int _cursorIndexOfAssetLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_location_latitude");
          final int _cursorIndexOfAssetLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_location_longitude");
          final int _cursorIndexOfAssetLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_location_type");
          final int _cursorIndexOfAssetMaxHeightInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_max_height_meters");
          final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type");
          final int _cursorIndexOfAssetAccessInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_access_info");
          final int _cursorIndexOfAssetLeaveInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_leave_info");
          final int _cursorIndexOfAssetWhereToPark = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_where_to_park");
          final int _cursorIndexOfAssetPedestrianCode = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_pedestrian_code");
          // getCount is used only to presize the list; rows are still added one by one as
          // moveToNext walks the cursor from before the first row.
          final List<DBActiveParkingSession> _result = new ArrayList<DBActiveParkingSession>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBActiveParkingSession _item;
            final long _tmpId;
            // id and asset_id are read without a NULL check; Android's cursor would return 0 for a
            // NULL there.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final ZonedDateTime _tmpStartTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartTime);
            }
            // stringToZonedDate receives null for a NULL column, so how an absent start time is
            // represented is decided by the converter, not here.
            _tmpStartTime = __commonDBConverters.stringToZonedDate(_tmp);
            final String _tmpCarId;
            if (_cursor.isNull(_cursorIndexOfCarId)) {
              _tmpCarId = null;
            } else {
              _tmpCarId = _cursor.getString(_cursorIndexOfCarId);
            }
            final String _tmpCarPlateNumber;
            if (_cursor.isNull(_cursorIndexOfCarPlateNumber)) {
              _tmpCarPlateNumber = null;
            } else {
              _tmpCarPlateNumber = _cursor.getString(_cursorIndexOfCarPlateNumber);
            }
            final String _tmpCarPinCode;
            if (_cursor.isNull(_cursorIndexOfCarPinCode)) {
              _tmpCarPinCode = null;
            } else {
              _tmpCarPinCode = _cursor.getString(_cursorIndexOfCarPinCode);
            }
            final String _tmpCarDisplayName;
            if (_cursor.isNull(_cursorIndexOfCarDisplayName)) {
              _tmpCarDisplayName = null;
            } else {
              _tmpCarDisplayName = _cursor.getString(_cursorIndexOfCarDisplayName);
            }
            final Long _tmpCarExpiration;
            if (_cursor.isNull(_cursorIndexOfCarExpiration)) {
              _tmpCarExpiration = null;
            } else {
              _tmpCarExpiration = _cursor.getLong(_cursorIndexOfCarExpiration);
            }
            // Stored as a number and turned back into an Instant by the counterpart of
            // instantToEpoch used when binding.
            final Instant _tmpCarExpiration_1 = __commonDBConverters.epochToInstant(_tmpCarExpiration);
            final long _tmpAssetId;
            _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
            final String _tmpAssetName;
            if (_cursor.isNull(_cursorIndexOfAssetName)) {
              _tmpAssetName = null;
            } else {
              _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
            }
            final String _tmpAssetOwnerName;
            if (_cursor.isNull(_cursorIndexOfAssetOwnerName)) {
              _tmpAssetOwnerName = null;
            } else {
              _tmpAssetOwnerName = _cursor.getString(_cursorIndexOfAssetOwnerName);
            }
            final String _tmpAssetOwnerId;
            if (_cursor.isNull(_cursorIndexOfAssetOwnerId)) {
              _tmpAssetOwnerId = null;
            } else {
              _tmpAssetOwnerId = _cursor.getString(_cursorIndexOfAssetOwnerId);
            }
            final List<AccessControl> _tmpAssetAccessModes;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAssetAccessControls)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAssetAccessControls);
            }
            // Rebuilds the access-mode list from the text written by accessControlToString; the
            // amenities, place type and asset type columns below follow the same write and read
            // pairing.
            _tmpAssetAccessModes = __activeSessionDBConverters.toAccessControls(_tmp_1);
            final List<Amenity> _tmpAssetAmenities;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAssetAmenities)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAssetAmenities);
            }
            _tmpAssetAmenities = __activeSessionDBConverters.toAmenities(_tmp_2);
            final String _tmpAssetLocationName;
            if (_cursor.isNull(_cursorIndexOfAssetLocationName)) {
              _tmpAssetLocationName = null;
            } else {
              _tmpAssetLocationName = _cursor.getString(_cursorIndexOfAssetLocationName);
            }
            final double _tmpAssetLocationLatitude;
            // Latitude and longitude are read without NULL checks, matching the unconditional
            // bindDouble on write.
            _tmpAssetLocationLatitude = _cursor.getDouble(_cursorIndexOfAssetLocationLatitude);
            final double _tmpAssetLocationLongitude;
            _tmpAssetLocationLongitude = _cursor.getDouble(_cursorIndexOfAssetLocationLongitude);
            final PlaceType _tmpAssetLocationPlaceType;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAssetLocationType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAssetLocationType);
            }
            _tmpAssetLocationPlaceType = __placesHistoryDBConverters.stringToPlaceType(_tmp_3);
            final Double _tmpAssetMaxHeightInMeters;
            if (_cursor.isNull(_cursorIndexOfAssetMaxHeightInMeters)) {
              _tmpAssetMaxHeightInMeters = null;
            } else {
              _tmpAssetMaxHeightInMeters = _cursor.getDouble(_cursorIndexOfAssetMaxHeightInMeters);
            }
            final AssetType _tmpAssetAssetType;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAssetType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAssetType);
            }
            _tmpAssetAssetType = __activeSessionDBConverters.toAssetType(_tmp_4);
            final String _tmpAssetAccessInfo;
            if (_cursor.isNull(_cursorIndexOfAssetAccessInfo)) {
              _tmpAssetAccessInfo = null;
            } else {
              _tmpAssetAccessInfo = _cursor.getString(_cursorIndexOfAssetAccessInfo);
            }
            final String _tmpAssetLeaveInfo;
            if (_cursor.isNull(_cursorIndexOfAssetLeaveInfo)) {
              _tmpAssetLeaveInfo = null;
            } else {
              _tmpAssetLeaveInfo = _cursor.getString(_cursorIndexOfAssetLeaveInfo);
            }
            final String _tmpAssetWhereToPark;
            if (_cursor.isNull(_cursorIndexOfAssetWhereToPark)) {
              _tmpAssetWhereToPark = null;
            } else {
              _tmpAssetWhereToPark = _cursor.getString(_cursorIndexOfAssetWhereToPark);
            }
            final String _tmpAssetPedestrianCode;
            if (_cursor.isNull(_cursorIndexOfAssetPedestrianCode)) {
              _tmpAssetPedestrianCode = null;
            } else {
              _tmpAssetPedestrianCode = _cursor.getString(_cursorIndexOfAssetPedestrianCode);
            }
            // Constructor arguments are positional and follow the column order of the insert
            // statement; reordering either side would silently swap values of the same type, such
            // as the two coordinates or the string fields.
            _item = new DBActiveParkingSession(_tmpId,_tmpStartTime,_tmpCarId,_tmpCarPlateNumber,_tmpCarPinCode,_tmpCarDisplayName,_tmpCarExpiration_1,_tmpAssetId,_tmpAssetName,_tmpAssetOwnerName,_tmpAssetOwnerId,_tmpAssetAccessModes,_tmpAssetAmenities,_tmpAssetLocationName,_tmpAssetLocationLatitude,_tmpAssetLocationLongitude,_tmpAssetLocationPlaceType,_tmpAssetMaxHeightInMeters,_tmpAssetAssetType,_tmpAssetAccessInfo,_tmpAssetLeaveInfo,_tmpAssetWhereToPark,_tmpAssetPedestrianCode);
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
   * Emits the list of sessions with the given internal id, then emits it again each time the
   * session table changes. An id with no row emits an empty list rather than completing or
   * failing.
   */
  @Override
  protected Observable<List<DBActiveParkingSession>> doObserveLocalParkingSession(final long internalId) {
    final String _sql = "SELECT * FROM active_parking_session WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, internalId);
    // Only active_parking_session is listed, so writes to active_session_trunk do not trigger a
    // new emission. The false argument means the query is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[] {"active_parking_session"}, new Callable<List<DBActiveParkingSession>>() {
      @Override
      public List<DBActiveParkingSession> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "car_id");
          final int _cursorIndexOfCarPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "car_plate_number");
          final int _cursorIndexOfCarPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "car_pin_code");
          final int _cursorIndexOfCarDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "car_display_name");
          final int _cursorIndexOfCarExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "car_expiration");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
          final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_name");
          final int _cursorIndexOfAssetOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_owner_name");
          final int _cursorIndexOfAssetOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_owner_id");
          final int _cursorIndexOfAssetAccessControls = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_access_controls");
          final int _cursorIndexOfAssetAmenities = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_amenities");
          final int _cursorIndexOfAssetLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_location_name");
          final int _cursorIndexOfAssetLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_location_latitude");
          final int _cursorIndexOfAssetLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_location_longitude");
          final int _cursorIndexOfAssetLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_location_type");
          final int _cursorIndexOfAssetMaxHeightInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_max_height_meters");
          final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type");
          final int _cursorIndexOfAssetAccessInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_access_info");
          final int _cursorIndexOfAssetLeaveInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_leave_info");
          final int _cursorIndexOfAssetWhereToPark = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_where_to_park");
          final int _cursorIndexOfAssetPedestrianCode = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_pedestrian_code");
          // The mapping below repeats findSession's row-to-object conversion column for column; a
          // schema change has to be made in every such copy in this class.
          final List<DBActiveParkingSession> _result = new ArrayList<DBActiveParkingSession>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBActiveParkingSession _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final ZonedDateTime _tmpStartTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartTime);
            }
            // Each emission builds fresh objects from the current table contents; nothing is
            // cached between emissions.
            _tmpStartTime = __commonDBConverters.stringToZonedDate(_tmp);
            final String _tmpCarId;
            if (_cursor.isNull(_cursorIndexOfCarId)) {
              _tmpCarId = null;
            } else {
              _tmpCarId = _cursor.getString(_cursorIndexOfCarId);
            }
            final String _tmpCarPlateNumber;
            if (_cursor.isNull(_cursorIndexOfCarPlateNumber)) {
              _tmpCarPlateNumber = null;
            } else {
              _tmpCarPlateNumber = _cursor.getString(_cursorIndexOfCarPlateNumber);
            }
            final String _tmpCarPinCode;
            if (_cursor.isNull(_cursorIndexOfCarPinCode)) {
              _tmpCarPinCode = null;
            } else {
              _tmpCarPinCode = _cursor.getString(_cursorIndexOfCarPinCode);
            }
            final String _tmpCarDisplayName;
            if (_cursor.isNull(_cursorIndexOfCarDisplayName)) {
              _tmpCarDisplayName = null;
            } else {
              _tmpCarDisplayName = _cursor.getString(_cursorIndexOfCarDisplayName);
            }
            final Long _tmpCarExpiration;
            if (_cursor.isNull(_cursorIndexOfCarExpiration)) {
              _tmpCarExpiration = null;
            } else {
              _tmpCarExpiration = _cursor.getLong(_cursorIndexOfCarExpiration);
            }
            final Instant _tmpCarExpiration_1 = __commonDBConverters.epochToInstant(_tmpCarExpiration);
            final long _tmpAssetId;
            _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
            final String _tmpAssetName;
            if (_cursor.isNull(_cursorIndexOfAssetName)) {
              _tmpAssetName = null;
            } else {
              _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
            }
            final String _tmpAssetOwnerName;
            if (_cursor.isNull(_cursorIndexOfAssetOwnerName)) {
              _tmpAssetOwnerName = null;
            } else {
              _tmpAssetOwnerName = _cursor.getString(_cursorIndexOfAssetOwnerName);
            }
            final String _tmpAssetOwnerId;
            if (_cursor.isNull(_cursorIndexOfAssetOwnerId)) {
              _tmpAssetOwnerId = null;
            } else {
              _tmpAssetOwnerId = _cursor.getString(_cursorIndexOfAssetOwnerId);
            }
            final List<AccessControl> _tmpAssetAccessModes;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAssetAccessControls)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAssetAccessControls);
            }
            _tmpAssetAccessModes = __activeSessionDBConverters.toAccessControls(_tmp_1);
            final List<Amenity> _tmpAssetAmenities;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAssetAmenities)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAssetAmenities);
            }
            _tmpAssetAmenities = __activeSessionDBConverters.toAmenities(_tmp_2);
            final String _tmpAssetLocationName;
            if (_cursor.isNull(_cursorIndexOfAssetLocationName)) {
              _tmpAssetLocationName = null;
            } else {
              _tmpAssetLocationName = _cursor.getString(_cursorIndexOfAssetLocationName);
            }
            final double _tmpAssetLocationLatitude;
            _tmpAssetLocationLatitude = _cursor.getDouble(_cursorIndexOfAssetLocationLatitude);
            final double _tmpAssetLocationLongitude;
            _tmpAssetLocationLongitude = _cursor.getDouble(_cursorIndexOfAssetLocationLongitude);
            final PlaceType _tmpAssetLocationPlaceType;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAssetLocationType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAssetLocationType);
            }
            _tmpAssetLocationPlaceType = __placesHistoryDBConverters.stringToPlaceType(_tmp_3);
            final Double _tmpAssetMaxHeightInMeters;
            if (_cursor.isNull(_cursorIndexOfAssetMaxHeightInMeters)) {
              _tmpAssetMaxHeightInMeters = null;
            } else {
              _tmpAssetMaxHeightInMeters = _cursor.getDouble(_cursorIndexOfAssetMaxHeightInMeters);
            }
            final AssetType _tmpAssetAssetType;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAssetType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAssetType);
            }
            _tmpAssetAssetType = __activeSessionDBConverters.toAssetType(_tmp_4);
            final String _tmpAssetAccessInfo;
            if (_cursor.isNull(_cursorIndexOfAssetAccessInfo)) {
              _tmpAssetAccessInfo = null;
            } else {
              _tmpAssetAccessInfo = _cursor.getString(_cursorIndexOfAssetAccessInfo);
            }
            final String _tmpAssetLeaveInfo;
            if (_cursor.isNull(_cursorIndexOfAssetLeaveInfo)) {
              _tmpAssetLeaveInfo = null;
            } else {
              _tmpAssetLeaveInfo = _cursor.getString(_cursorIndexOfAssetLeaveInfo);
            }
            final String _tmpAssetWhereToPark;
            if (_cursor.isNull(_cursorIndexOfAssetWhereToPark)) {
              _tmpAssetWhereToPark = null;
            } else {
              _tmpAssetWhereToPark = _cursor.getString(_cursorIndexOfAssetWhereToPark);
            }
            final String _tmpAssetPedestrianCode;
            if (_cursor.isNull(_cursorIndexOfAssetPedestrianCode)) {
              _tmpAssetPedestrianCode = null;
            } else {
              _tmpAssetPedestrianCode = _cursor.getString(_cursorIndexOfAssetPedestrianCode);
            }
            _item = new DBActiveParkingSession(_tmpId,_tmpStartTime,_tmpCarId,_tmpCarPlateNumber,_tmpCarPinCode,_tmpCarDisplayName,_tmpCarExpiration_1,_tmpAssetId,_tmpAssetName,_tmpAssetOwnerName,_tmpAssetOwnerId,_tmpAssetAccessModes,_tmpAssetAmenities,_tmpAssetLocationName,_tmpAssetLocationLatitude,_tmpAssetLocationLongitude,_tmpAssetLocationPlaceType,_tmpAssetMaxHeightInMeters,_tmpAssetAssetType,_tmpAssetAccessInfo,_tmpAssetLeaveInfo,_tmpAssetWhereToPark,_tmpAssetPedestrianCode);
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
   * Emits all sessions, newest start_time first by the stored text, and emits again after every
   * change to the session table; an empty table emits an empty list.
   */
  @Override
  public Observable<List<DBActiveParkingSession>> observeLocalParkingSessions() {
    // START_TIME in upper case names the same start_time column, because SQLite column names are
    // case-insensitive.
    final String _sql = "SELECT * FROM active_parking_session ORDER BY START_TIME DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observable counterpart of getCurrentSessions: same ordering, but it keeps emitting as the
    // table changes instead of delivering one result.
    return RxRoom.createObservable(__db, false, new String[] {"active_parking_session"}, new Callable<List<DBActiveParkingSession>>() {
      @Override
      public List<DBActiveParkingSession> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "car_id");
          final int _cursorIndexOfCarPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "car_plate_number");
          final int _cursorIndexOfCarPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "car_pin_code");
          final int _cursorIndexOfCarDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "car_display_name");
          final int _cursorIndexOfCarExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "car_expiration");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
          final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_name");
          final int _cursorIndexOfAssetOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_owner_name");
          final int _cursorIndexOfAssetOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_owner_id");
          final int _cursorIndexOfAssetAccessControls = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_access_controls");
          final int _cursorIndexOfAssetAmenities = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_amenities");
          final int _cursorIndexOfAssetLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_location_name");
          final int _cursorIndexOfAssetLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_location_latitude");
          final int _cursorIndexOfAssetLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_location_longitude");
          final int _cursorIndexOfAssetLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_location_type");
          final int _cursorIndexOfAssetMaxHeightInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_max_height_meters");
          final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type");
          final int _cursorIndexOfAssetAccessInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_access_info");
          final int _cursorIndexOfAssetLeaveInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_leave_info");
          final int _cursorIndexOfAssetWhereToPark = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_where_to_park");
          final int _cursorIndexOfAssetPedestrianCode = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_pedestrian_code");
          // A list is built per emission, so subscribers never see a list that the next emission
          // modifies.
          final List<DBActiveParkingSession> _result = new ArrayList<DBActiveParkingSession>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBActiveParkingSession _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final ZonedDateTime _tmpStartTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartTime);
            }
            _tmpStartTime = __commonDBConverters.stringToZonedDate(_tmp);
            final String _tmpCarId;
            if (_cursor.isNull(_cursorIndexOfCarId)) {
              _tmpCarId = null;
            } else {
              _tmpCarId = _cursor.getString(_cursorIndexOfCarId);
            }
            final String _tmpCarPlateNumber;
            if (_cursor.isNull(_cursorIndexOfCarPlateNumber)) {
              _tmpCarPlateNumber = null;
            } else {
              _tmpCarPlateNumber = _cursor.getString(_cursorIndexOfCarPlateNumber);
            }
            final String _tmpCarPinCode;
            if (_cursor.isNull(_cursorIndexOfCarPinCode)) {
              _tmpCarPinCode = null;
            } else {
              _tmpCarPinCode = _cursor.getString(_cursorIndexOfCarPinCode);
            }
            final String _tmpCarDisplayName;
            if (_cursor.isNull(_cursorIndexOfCarDisplayName)) {
              _tmpCarDisplayName = null;
            } else {
              _tmpCarDisplayName = _cursor.getString(_cursorIndexOfCarDisplayName);
            }
            final Long _tmpCarExpiration;
            if (_cursor.isNull(_cursorIndexOfCarExpiration)) {
              _tmpCarExpiration = null;
            } else {
              _tmpCarExpiration = _cursor.getLong(_cursorIndexOfCarExpiration);
            }
            final Instant _tmpCarExpiration_1 = __commonDBConverters.epochToInstant(_tmpCarExpiration);
            final long _tmpAssetId;
            _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
            final String _tmpAssetName;
            if (_cursor.isNull(_cursorIndexOfAssetName)) {
              _tmpAssetName = null;
            } else {
              _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
            }
            final String _tmpAssetOwnerName;
            if (_cursor.isNull(_cursorIndexOfAssetOwnerName)) {
              _tmpAssetOwnerName = null;
            } else {
              _tmpAssetOwnerName = _cursor.getString(_cursorIndexOfAssetOwnerName);
            }
            final String _tmpAssetOwnerId;
            if (_cursor.isNull(_cursorIndexOfAssetOwnerId)) {
              _tmpAssetOwnerId = null;
            } else {
              _tmpAssetOwnerId = _cursor.getString(_cursorIndexOfAssetOwnerId);
            }
            final List<AccessControl> _tmpAssetAccessModes;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAssetAccessControls)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAssetAccessControls);
            }
            _tmpAssetAccessModes = __activeSessionDBConverters.toAccessControls(_tmp_1);
            final List<Amenity> _tmpAssetAmenities;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAssetAmenities)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAssetAmenities);
            }
            _tmpAssetAmenities = __activeSessionDBConverters.toAmenities(_tmp_2);
            final String _tmpAssetLocationName;
            if (_cursor.isNull(_cursorIndexOfAssetLocationName)) {
              _tmpAssetLocationName = null;
            } else {
              _tmpAssetLocationName = _cursor.getString(_cursorIndexOfAssetLocationName);
            }
            final double _tmpAssetLocationLatitude;
            _tmpAssetLocationLatitude = _cursor.getDouble(_cursorIndexOfAssetLocationLatitude);
            final double _tmpAssetLocationLongitude;
            _tmpAssetLocationLongitude = _cursor.getDouble(_cursorIndexOfAssetLocationLongitude);
            final PlaceType _tmpAssetLocationPlaceType;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAssetLocationType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAssetLocationType);
            }
            _tmpAssetLocationPlaceType = __placesHistoryDBConverters.stringToPlaceType(_tmp_3);
            final Double _tmpAssetMaxHeightInMeters;
            if (_cursor.isNull(_cursorIndexOfAssetMaxHeightInMeters)) {
              _tmpAssetMaxHeightInMeters = null;
            } else {
              _tmpAssetMaxHeightInMeters = _cursor.getDouble(_cursorIndexOfAssetMaxHeightInMeters);
            }
            final AssetType _tmpAssetAssetType;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAssetType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAssetType);
            }
            _tmpAssetAssetType = __activeSessionDBConverters.toAssetType(_tmp_4);
            final String _tmpAssetAccessInfo;
            if (_cursor.isNull(_cursorIndexOfAssetAccessInfo)) {
              _tmpAssetAccessInfo = null;
            } else {
              _tmpAssetAccessInfo = _cursor.getString(_cursorIndexOfAssetAccessInfo);
            }
            final String _tmpAssetLeaveInfo;
            if (_cursor.isNull(_cursorIndexOfAssetLeaveInfo)) {
              _tmpAssetLeaveInfo = null;
            } else {
              _tmpAssetLeaveInfo = _cursor.getString(_cursorIndexOfAssetLeaveInfo);
            }
            final String _tmpAssetWhereToPark;
            if (_cursor.isNull(_cursorIndexOfAssetWhereToPark)) {
              _tmpAssetWhereToPark = null;
            } else {
              _tmpAssetWhereToPark = _cursor.getString(_cursorIndexOfAssetWhereToPark);
            }
            final String _tmpAssetPedestrianCode;
            if (_cursor.isNull(_cursorIndexOfAssetPedestrianCode)) {
              _tmpAssetPedestrianCode = null;
            } else {
              _tmpAssetPedestrianCode = _cursor.getString(_cursorIndexOfAssetPedestrianCode);
            }
            _item = new DBActiveParkingSession(_tmpId,_tmpStartTime,_tmpCarId,_tmpCarPlateNumber,_tmpCarPinCode,_tmpCarDisplayName,_tmpCarExpiration_1,_tmpAssetId,_tmpAssetName,_tmpAssetOwnerName,_tmpAssetOwnerId,_tmpAssetAccessModes,_tmpAssetAmenities,_tmpAssetLocationName,_tmpAssetLocationLatitude,_tmpAssetLocationLongitude,_tmpAssetLocationPlaceType,_tmpAssetMaxHeightInMeters,_tmpAssetAssetType,_tmpAssetAccessInfo,_tmpAssetLeaveInfo,_tmpAssetWhereToPark,_tmpAssetPedestrianCode);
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
   * One-time snapshot of all sessions in the same order as observeLocalParkingSessions. Each
   * subscription reruns the query, so two subscriptions at different moments can see different
   * rows.
   */
  @Override
  public Single<List<DBActiveParkingSession>> getCurrentSessions() {
    // Ordered by the stored start_time text in descending order, with no secondary key, so
    // sessions with identical start text come back in no defined order relative to each other.
    final String _sql = "SELECT * FROM active_parking_session ORDER BY start_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DBActiveParkingSession>>() {
      @Override
      public List<DBActiveParkingSession> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "car_id");
          final int _cursorIndexOfCarPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "car_plate_number");
          final int _cursorIndexOfCarPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "car_pin_code");
          final int _cursorIndexOfCarDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "car_display_name");
          final int _cursorIndexOfCarExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "car_expiration");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
          final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_name");
          final int _cursorIndexOfAssetOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_owner_name");
          final int _cursorIndexOfAssetOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_owner_id");
          final int _cursorIndexOfAssetAccessControls = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_access_controls");
          final int _cursorIndexOfAssetAmenities = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_amenities");
          final int _cursorIndexOfAssetLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_location_name");
          final int _cursorIndexOfAssetLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_location_latitude");
          final int _cursorIndexOfAssetLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_location_longitude");
          final int _cursorIndexOfAssetLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_location_type");
          final int _cursorIndexOfAssetMaxHeightInMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_max_height_meters");
          final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type");
          final int _cursorIndexOfAssetAccessInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_access_info");
          final int _cursorIndexOfAssetLeaveInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_leave_info");
          final int _cursorIndexOfAssetWhereToPark = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_where_to_park");
          final int _cursorIndexOfAssetPedestrianCode = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_pedestrian_code");
          // The list is empty, not an error, when the session table has no rows.
          final List<DBActiveParkingSession> _result = new ArrayList<DBActiveParkingSession>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBActiveParkingSession _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final ZonedDateTime _tmpStartTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartTime);
            }
            _tmpStartTime = __commonDBConverters.stringToZonedDate(_tmp);
            final String _tmpCarId;
            if (_cursor.isNull(_cursorIndexOfCarId)) {
              _tmpCarId = null;
            } else {
              _tmpCarId = _cursor.getString(_cursorIndexOfCarId);
            }
            final String _tmpCarPlateNumber;
            if (_cursor.isNull(_cursorIndexOfCarPlateNumber)) {
              _tmpCarPlateNumber = null;
            } else {
              _tmpCarPlateNumber = _cursor.getString(_cursorIndexOfCarPlateNumber);
            }
            final String _tmpCarPinCode;
            if (_cursor.isNull(_cursorIndexOfCarPinCode)) {
              _tmpCarPinCode = null;
            } else {
              _tmpCarPinCode = _cursor.getString(_cursorIndexOfCarPinCode);
            }
            final String _tmpCarDisplayName;
            if (_cursor.isNull(_cursorIndexOfCarDisplayName)) {
              _tmpCarDisplayName = null;
            } else {
              _tmpCarDisplayName = _cursor.getString(_cursorIndexOfCarDisplayName);
            }
            final Long _tmpCarExpiration;
            if (_cursor.isNull(_cursorIndexOfCarExpiration)) {
              _tmpCarExpiration = null;
            } else {
              _tmpCarExpiration = _cursor.getLong(_cursorIndexOfCarExpiration);
            }
            final Instant _tmpCarExpiration_1 = __commonDBConverters.epochToInstant(_tmpCarExpiration);
            final long _tmpAssetId;
            _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
            final String _tmpAssetName;
            if (_cursor.isNull(_cursorIndexOfAssetName)) {
              _tmpAssetName = null;
            } else {
              _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
            }
            final String _tmpAssetOwnerName;
            if (_cursor.isNull(_cursorIndexOfAssetOwnerName)) {
              _tmpAssetOwnerName = null;
            } else {
              _tmpAssetOwnerName = _cursor.getString(_cursorIndexOfAssetOwnerName);
            }
            final String _tmpAssetOwnerId;
            if (_cursor.isNull(_cursorIndexOfAssetOwnerId)) {
              _tmpAssetOwnerId = null;
            } else {
              _tmpAssetOwnerId = _cursor.getString(_cursorIndexOfAssetOwnerId);
            }
            final List<AccessControl> _tmpAssetAccessModes;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAssetAccessControls)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAssetAccessControls);
            }
            _tmpAssetAccessModes = __activeSessionDBConverters.toAccessControls(_tmp_1);
            final List<Amenity> _tmpAssetAmenities;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAssetAmenities)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAssetAmenities);
            }
            _tmpAssetAmenities = __activeSessionDBConverters.toAmenities(_tmp_2);
            final String _tmpAssetLocationName;
            if (_cursor.isNull(_cursorIndexOfAssetLocationName)) {
              _tmpAssetLocationName = null;
            } else {
              _tmpAssetLocationName = _cursor.getString(_cursorIndexOfAssetLocationName);
            }
            final double _tmpAssetLocationLatitude;
            _tmpAssetLocationLatitude = _cursor.getDouble(_cursorIndexOfAssetLocationLatitude);
            final double _tmpAssetLocationLongitude;
            _tmpAssetLocationLongitude = _cursor.getDouble(_cursorIndexOfAssetLocationLongitude);
            final PlaceType _tmpAssetLocationPlaceType;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAssetLocationType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAssetLocationType);
            }
            _tmpAssetLocationPlaceType = __placesHistoryDBConverters.stringToPlaceType(_tmp_3);
            final Double _tmpAssetMaxHeightInMeters;
            if (_cursor.isNull(_cursorIndexOfAssetMaxHeightInMeters)) {
              _tmpAssetMaxHeightInMeters = null;
            } else {
              _tmpAssetMaxHeightInMeters = _cursor.getDouble(_cursorIndexOfAssetMaxHeightInMeters);
            }
            final AssetType _tmpAssetAssetType;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAssetType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAssetType);
            }
            _tmpAssetAssetType = __activeSessionDBConverters.toAssetType(_tmp_4);
            final String _tmpAssetAccessInfo;
            if (_cursor.isNull(_cursorIndexOfAssetAccessInfo)) {
              _tmpAssetAccessInfo = null;
            } else {
              _tmpAssetAccessInfo = _cursor.getString(_cursorIndexOfAssetAccessInfo);
            }
            final String _tmpAssetLeaveInfo;
            if (_cursor.isNull(_cursorIndexOfAssetLeaveInfo)) {
              _tmpAssetLeaveInfo = null;
            } else {
              _tmpAssetLeaveInfo = _cursor.getString(_cursorIndexOfAssetLeaveInfo);
            }
            final String _tmpAssetWhereToPark;
            if (_cursor.isNull(_cursorIndexOfAssetWhereToPark)) {
              _tmpAssetWhereToPark = null;
            } else {
              _tmpAssetWhereToPark = _cursor.getString(_cursorIndexOfAssetWhereToPark);
            }
            final String _tmpAssetPedestrianCode;
            if (_cursor.isNull(_cursorIndexOfAssetPedestrianCode)) {
              _tmpAssetPedestrianCode = null;
            } else {
              _tmpAssetPedestrianCode = _cursor.getString(_cursorIndexOfAssetPedestrianCode);
            }
            _item = new DBActiveParkingSession(_tmpId,_tmpStartTime,_tmpCarId,_tmpCarPlateNumber,_tmpCarPinCode,_tmpCarDisplayName,_tmpCarExpiration_1,_tmpAssetId,_tmpAssetName,_tmpAssetOwnerName,_tmpAssetOwnerId,_tmpAssetAccessModes,_tmpAssetAmenities,_tmpAssetLocationName,_tmpAssetLocationLatitude,_tmpAssetLocationLongitude,_tmpAssetLocationPlaceType,_tmpAssetMaxHeightInMeters,_tmpAssetAssetType,_tmpAssetAccessInfo,_tmpAssetLeaveInfo,_tmpAssetWhereToPark,_tmpAssetPedestrianCode);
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
   * Returns every trunk of every session. The SQL has no ORDER BY, so callers that group trunks by
   * session_id or sort them by start time must do so themselves.
   */
  @Override
  public Single<List<DBActiveSessionTrunk>> getAllTrunks() {
    // Unfiltered, unlike getSessionTrunks; the two share the same row mapping.
    final String _sql = "SELECT * FROM active_session_trunk";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DBActiveSessionTrunk>>() {
      @Override
      public List<DBActiveSessionTrunk> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfLinkedOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "linked_order_id");
          final int _cursorIndexOfLinkedOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "linked_order_type");
          final int _cursorIndexOfLinkedOrderName = CursorUtil.getColumnIndexOrThrow(_cursor, "linked_order_name");
          final int _cursorIndexOfLinkedOrderPriceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "linked_order_price_amount");
          final int _cursorIndexOfLinkedOrderPriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "linked_order_price_currency");
          final int _cursorIndexOfIsOnStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnStreet");
          final int _cursorIndexOfOnStreetCanExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "onstreet_can_extend");
          final int _cursorIndexOfOnStreetCanStop = CursorUtil.getColumnIndexOrThrow(_cursor, "onstreet_can_stop");
          final int _cursorIndexOfOnStreetZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "onstreet_zone_name");
          final int _cursorIndexOfOnStreetRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "onstreet_rate_name");
          final int _cursorIndexOfOnStreetZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "onstreet_zone_id");
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final List<DBActiveSessionTrunk> _result = new ArrayList<DBActiveSessionTrunk>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBActiveSessionTrunk _item;
            final long _tmpSessionId;
            _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
            final ZonedDateTime _tmpStart;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStart);
            }
            // Start and end times of a trunk both use the string converter, so each end_time is
            // read back through the same method as start_time.
            _tmpStart = __commonDBConverters.stringToZonedDate(_tmp);
            final ZonedDateTime _tmpEnd;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEnd);
            }
            _tmpEnd = __commonDBConverters.stringToZonedDate(_tmp_1);
            final String _tmpLinkedOrderId;
            if (_cursor.isNull(_cursorIndexOfLinkedOrderId)) {
              _tmpLinkedOrderId = null;
            } else {
              _tmpLinkedOrderId = _cursor.getString(_cursorIndexOfLinkedOrderId);
            }
            final ProductType _tmpLinkedOrderType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLinkedOrderType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLinkedOrderType);
            }
            // Rebuilds the linked order type with toProductType, the counterpart of the toDB call
            // used when binding column 5.
            _tmpLinkedOrderType = __orderDBConverters.toProductType(_tmp_2);
            final String _tmpLinkedOrderName;
            if (_cursor.isNull(_cursorIndexOfLinkedOrderName)) {
              _tmpLinkedOrderName = null;
            } else {
              _tmpLinkedOrderName = _cursor.getString(_cursorIndexOfLinkedOrderName);
            }
            final double _tmpLinkedOrderPriceAmount;
            // Read without a NULL check, matching the primitive double bound on write; a NULL
            // amount would read as 0.0.
            _tmpLinkedOrderPriceAmount = _cursor.getDouble(_cursorIndexOfLinkedOrderPriceAmount);
            final String _tmpLinkedOrderPriceCurrency;
            if (_cursor.isNull(_cursorIndexOfLinkedOrderPriceCurrency)) {
              _tmpLinkedOrderPriceCurrency = null;
            } else {
              _tmpLinkedOrderPriceCurrency = _cursor.getString(_cursorIndexOfLinkedOrderPriceCurrency);
            }
            final boolean _tmpIsOnStreet;
            final int _tmp_3;
            // Flags come back as 1 or 0 from the write side; != 0 turns them into booleans, so a
            // stray value such as 2 would also read as true.
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnStreet);
            _tmpIsOnStreet = _tmp_3 != 0;
            final boolean _tmpOnStreetCanExtend;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfOnStreetCanExtend);
            _tmpOnStreetCanExtend = _tmp_4 != 0;
            final boolean _tmpOnStreetCanStop;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfOnStreetCanStop);
            _tmpOnStreetCanStop = _tmp_5 != 0;
            final String _tmpOnStreetZoneName;
            if (_cursor.isNull(_cursorIndexOfOnStreetZoneName)) {
              _tmpOnStreetZoneName = null;
            } else {
              _tmpOnStreetZoneName = _cursor.getString(_cursorIndexOfOnStreetZoneName);
            }
            final String _tmpOnStreetRateName;
            if (_cursor.isNull(_cursorIndexOfOnStreetRateName)) {
              _tmpOnStreetRateName = null;
            } else {
              _tmpOnStreetRateName = _cursor.getString(_cursorIndexOfOnStreetRateName);
            }
            final String _tmpOnStreetZoneId;
            if (_cursor.isNull(_cursorIndexOfOnStreetZoneId)) {
              _tmpOnStreetZoneId = null;
            } else {
              _tmpOnStreetZoneId = _cursor.getString(_cursorIndexOfOnStreetZoneId);
            }
            final long _tmp_id;
            // The stored key is carried into the object, which lets a later insertAllTrunks
            // replace this exact row instead of inserting a copy.
            _tmp_id = _cursor.getLong(_cursorIndexOf_id);
            // Positional arguments must follow the trunk insert's column order, ending with _id.
            _item = new DBActiveSessionTrunk(_tmpSessionId,_tmpStart,_tmpEnd,_tmpLinkedOrderId,_tmpLinkedOrderType,_tmpLinkedOrderName,_tmpLinkedOrderPriceAmount,_tmpLinkedOrderPriceCurrency,_tmpIsOnStreet,_tmpOnStreetCanExtend,_tmpOnStreetCanStop,_tmpOnStreetZoneName,_tmpOnStreetRateName,_tmpOnStreetZoneId,_tmp_id);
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
   * Returns the trunks whose session_id equals the argument, in no guaranteed order. An id with no
   * trunks gives an empty list.
   */
  @Override
  public Single<List<DBActiveSessionTrunk>> getSessionTrunks(final long sessionId) {
    // Filters on the same column that removeTrunksOfSession deletes by, so the two always address
    // the same set of rows.
    final String _sql = "SELECT * FROM active_session_trunk WHERE session_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    return RxRoom.createSingle(new Callable<List<DBActiveSessionTrunk>>() {
      @Override
      public List<DBActiveSessionTrunk> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfLinkedOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "linked_order_id");
          final int _cursorIndexOfLinkedOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "linked_order_type");
          final int _cursorIndexOfLinkedOrderName = CursorUtil.getColumnIndexOrThrow(_cursor, "linked_order_name");
          final int _cursorIndexOfLinkedOrderPriceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "linked_order_price_amount");
          final int _cursorIndexOfLinkedOrderPriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "linked_order_price_currency");
          final int _cursorIndexOfIsOnStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnStreet");
          final int _cursorIndexOfOnStreetCanExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "onstreet_can_extend");
          final int _cursorIndexOfOnStreetCanStop = CursorUtil.getColumnIndexOrThrow(_cursor, "onstreet_can_stop");
          final int _cursorIndexOfOnStreetZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "onstreet_zone_name");
          final int _cursorIndexOfOnStreetRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "onstreet_rate_name");
          final int _cursorIndexOfOnStreetZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "onstreet_zone_id");
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final List<DBActiveSessionTrunk> _result = new ArrayList<DBActiveSessionTrunk>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBActiveSessionTrunk _item;
            final long _tmpSessionId;
            _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
            final ZonedDateTime _tmpStart;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStart);
            }
            _tmpStart = __commonDBConverters.stringToZonedDate(_tmp);
            final ZonedDateTime _tmpEnd;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEnd);
            }
            _tmpEnd = __commonDBConverters.stringToZonedDate(_tmp_1);
            final String _tmpLinkedOrderId;
            if (_cursor.isNull(_cursorIndexOfLinkedOrderId)) {
              _tmpLinkedOrderId = null;
            } else {
              _tmpLinkedOrderId = _cursor.getString(_cursorIndexOfLinkedOrderId);
            }
            final ProductType _tmpLinkedOrderType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLinkedOrderType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLinkedOrderType);
            }
            _tmpLinkedOrderType = __orderDBConverters.toProductType(_tmp_2);
            final String _tmpLinkedOrderName;
            if (_cursor.isNull(_cursorIndexOfLinkedOrderName)) {
              _tmpLinkedOrderName = null;
            } else {
              _tmpLinkedOrderName = _cursor.getString(_cursorIndexOfLinkedOrderName);
            }
            final double _tmpLinkedOrderPriceAmount;
            _tmpLinkedOrderPriceAmount = _cursor.getDouble(_cursorIndexOfLinkedOrderPriceAmount);
            final String _tmpLinkedOrderPriceCurrency;
            if (_cursor.isNull(_cursorIndexOfLinkedOrderPriceCurrency)) {
              _tmpLinkedOrderPriceCurrency = null;
            } else {
              _tmpLinkedOrderPriceCurrency = _cursor.getString(_cursorIndexOfLinkedOrderPriceCurrency);
            }
            final boolean _tmpIsOnStreet;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnStreet);
            _tmpIsOnStreet = _tmp_3 != 0;
            final boolean _tmpOnStreetCanExtend;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfOnStreetCanExtend);
            _tmpOnStreetCanExtend = _tmp_4 != 0;
            final boolean _tmpOnStreetCanStop;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfOnStreetCanStop);
            _tmpOnStreetCanStop = _tmp_5 != 0;
            final String _tmpOnStreetZoneName;
            if (_cursor.isNull(_cursorIndexOfOnStreetZoneName)) {
              _tmpOnStreetZoneName = null;
            } else {
              _tmpOnStreetZoneName = _cursor.getString(_cursorIndexOfOnStreetZoneName);
            }
            final String _tmpOnStreetRateName;
            if (_cursor.isNull(_cursorIndexOfOnStreetRateName)) {
              _tmpOnStreetRateName = null;
            } else {
              _tmpOnStreetRateName = _cursor.getString(_cursorIndexOfOnStreetRateName);
            }
            final String _tmpOnStreetZoneId;
            if (_cursor.isNull(_cursorIndexOfOnStreetZoneId)) {
              _tmpOnStreetZoneId = null;
            } else {
              _tmpOnStreetZoneId = _cursor.getString(_cursorIndexOfOnStreetZoneId);
            }
            final long _tmp_id;
            _tmp_id = _cursor.getLong(_cursorIndexOf_id);
            // Each trunk is rebuilt with every column, including its own _id, so it can be written
            // back unchanged.
            _item = new DBActiveSessionTrunk(_tmpSessionId,_tmpStart,_tmpEnd,_tmpLinkedOrderId,_tmpLinkedOrderType,_tmpLinkedOrderName,_tmpLinkedOrderPriceAmount,_tmpLinkedOrderPriceCurrency,_tmpIsOnStreet,_tmpOnStreetCanExtend,_tmpOnStreetCanStop,_tmpOnStreetZoneName,_tmpOnStreetRateName,_tmpOnStreetZoneId,_tmp_id);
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
   * Returns an empty list because the four converters this class needs are created in its own
   * fields rather than provided to it by the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
