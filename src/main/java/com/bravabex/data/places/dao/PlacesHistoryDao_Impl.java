/*
 * Stores and reads a history of places in the places_history table through Room. The constructor
 * builds an insertion adapter that maps each DBPlacesHistoryItem field to one of six placeholders,
 * turning its PlaceType into text with the shared converter. insert runs that adapter inside a
 * transaction, and getLatestPlaces reads rows back newest first, turning the type text back into a
 * PlaceType with the same converter. Both methods return RxJava types, so no database work happens
 * until something subscribes.
 */
package com.bravabex.data.places.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravabex.domain.places.PlaceType;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.rxjava3.RxRoom;

public final class PlacesHistoryDao_Impl extends PlacesHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBPlacesHistoryItem> __insertionAdapterOfDBPlacesHistoryItem;

  /**
   * One converter instance serves both directions, so the text written by placeTypeToString is
   * what stringToPlaceType must read back; changing one side alone would read rows that are
   * already stored through a different mapping.
   */
  private final PlacesHistoryDBConverters __placesHistoryDBConverters = new PlacesHistoryDBConverters();

  public PlacesHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBPlacesHistoryItem = new EntityInsertionAdapter<DBPlacesHistoryItem>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an item that collides with an existing row on a unique or primary key
        // replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `places_history` (`title`,`address`,`type`,`latitude`,`longitude`,`inserted_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBPlacesHistoryItem value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        // A null result from the converter stores NULL in the type column, and the read path
        // passes that NULL back to stringToPlaceType as null.
        final String _tmp = __placesHistoryDBConverters.placeTypeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindDouble(4, value.getLatitude());
        stmt.bindDouble(5, value.getLongitude());
        stmt.bindLong(6, value.getTime());
      }
    };
  }

  @Override
  public Completable insert(final DBPlacesHistoryItem place) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBPlacesHistoryItem.insert(place);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Single<List<DBPlacesHistoryItem>> getLatestPlaces(final int limit) {
    final String _sql = "SELECT * FROM places_history ORDER BY inserted_at DESC LIMIT ?";
    // The query is taken from Room's pool and bound once here, outside the callable. Every
    // subscription to the returned Single therefore reruns the same bound query, and the query
    // goes back to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<DBPlacesHistoryItem>>() {
      @Override
      public List<DBPlacesHistoryItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once by name before the loop; a missing column throws
          // instead of reading the wrong column.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "inserted_at");
          // The list is sized from the row count so it does not need to grow; an empty table gives
          // an empty list, not an error.
          final List<DBPlacesHistoryItem> _result = new ArrayList<DBPlacesHistoryItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBPlacesHistoryItem _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            final PlaceType _tmpType = __placesHistoryDBConverters.stringToPlaceType(_tmp);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item = new DBPlacesHistoryItem(_tmpTitle,_tmpAddress,_tmpType,_tmpLatitude,_tmpLongitude,_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when a column lookup or conversion throws.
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
   * Reports no converter classes to be supplied from outside, because the converter this DAO needs
   * is created in its own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
