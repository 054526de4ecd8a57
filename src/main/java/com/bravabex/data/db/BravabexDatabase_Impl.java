/*
 * Builds and checks the SQLite schema behind BravabexDatabase at version 13, and hands out one
 * shared instance of each of its seven DAOs. createOpenHelper wires a RoomOpenHelper delegate
 * whose callbacks create, drop, open and validate the eight entity tables. onValidateSchema
 * compares each table's expected columns with what TableInfo.read finds in the file.
 * createInvalidationTracker lists the same eight tables so observers can be notified of writes,
 * and clearAllTables empties them in one transaction. Because table names recur in creation,
 * dropping, validation, invalidation and clearing, these places must change together.
 */
package com.bravabex.data.db;

import androidx.room.util.TableInfo;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bravabex.data.account.dao.QuabeVioDao;
import com.bravabex.data.account.dao.QuabeVioDao_Impl;
import com.bravabex.data.account.dao.AddressDao;
import com.bravabex.data.account.dao.AddressDao_Impl;
import com.bravabex.data.mas.dao.MasSpecsDao;
import com.bravabex.data.mas.dao.MasSpecsDao_Impl;
import com.bravabex.data.order.dao.OrderDao;
import com.bravabex.data.order.dao.OrderDao_Impl;
import com.bravabex.data.places.dao.PlacesHistoryDao;
import com.bravabex.data.places.dao.PlacesHistoryDao_Impl;
import com.bravabex.data.session.MasSessionOperationDAO;
import com.bravabex.data.session.MasSessionOperationDAO_Impl;
import com.bravabex.data.session.dao.LocalActiveSessionDao;
import com.bravabex.data.session.dao.LocalActiveSessionDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Supplies the abstract DAO accessors of BravabexDatabase and Room's lifecycle hooks. Every DAO
 * built here is constructed with this instance.
 */
public final class BravabexDatabase_Impl extends BravabexDatabase {
  /**
   * Cached DAO instances, one per accessor. They are volatile so that a thread taking the
   * unsynchronized fast path in a getter sees a fully constructed object, which the double-checked
   * locking in the getters relies on.
   */
  private volatile PlacesHistoryDao _placesHistoryDao;

  private volatile MasSessionOperationDAO _masSessionOperationDAO;

  private volatile AddressDao _addressDao;

  private volatile MasSpecsDao _masSpecsDao;

  private volatile OrderDao _orderDao;

  private volatile QuabeVioDao _quabeVioDao;

  private volatile LocalActiveSessionDao _localActiveSessionDao;

  /**
   * Called by Room while the database is initialized. It wraps the delegate below in a
   * RoomOpenHelper and returns the helper made by the configured factory; the file is not opened
   * here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 13. The two strings after it are the identity hash,
    // which createAllTables also stores, and a legacy hash. RoomOpenHelper compares these with
    // room_master_table when an existing file is opened, which catches a schema that changed
    // without a version bump.
    final RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every CREATE uses IF NOT EXISTS, so a table already in the file is left as it is. Here
        // id has no NOT NULL, which is why validation expects id to be nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mas_session_operation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `op_time_epoch_seconds` INTEGER NOT NULL, `operation` TEXT NOT NULL, `originatorId` TEXT NOT NULL, `originatorType` TEXT NOT NULL, `codeRevealed` INTEGER NOT NULL)");
        // The composite key is (title, address), so a second row with the same title and address
        // collides on the primary key instead of being added.
        db.execSQL("CREATE TABLE IF NOT EXISTS `places_history` (`title` TEXT NOT NULL, `address` TEXT NOT NULL, `type` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `inserted_at` INTEGER NOT NULL, PRIMARY KEY(`title`, `address`))");
        // This table is keyed by the pair (order_id, session_id), and validation gives these
        // columns key positions 1 and 2 in that order.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mas_spec` (`order_id` TEXT NOT NULL, `session_id` INTEGER NOT NULL, `certificate_chain` TEXT NOT NULL, `entrance_backup_code` TEXT, `entrance_start_time` INTEGER NOT NULL, `entrance_end_time` INTEGER NOT NULL, `exitBackupCode` TEXT, `gateId` TEXT NOT NULL, `originator` TEXT NOT NULL, `support_asset_name` TEXT NOT NULL, `support_category_id` TEXT NOT NULL, `support_identifier` TEXT NOT NULL, `zoneId` TEXT NOT NULL, PRIMARY KEY(`order_id`, `session_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_order` (`id` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The nullable columns here are car_expiration, asset_max_height_meters and the four asset
        // info and code texts. These are exactly the ones validated with notNull false below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `active_parking_session` (`id` INTEGER NOT NULL, `start_time` TEXT NOT NULL, `car_id` TEXT NOT NULL, `car_plate_number` TEXT NOT NULL, `car_pin_code` TEXT NOT NULL, `car_display_name` TEXT NOT NULL, `car_expiration` INTEGER, `asset_id` INTEGER NOT NULL, `asset_name` TEXT NOT NULL, `asset_owner_name` TEXT NOT NULL, `asset_owner_id` TEXT NOT NULL, `asset_access_controls` TEXT NOT NULL, `asset_amenities` TEXT NOT NULL, `asset_location_name` TEXT NOT NULL, `asset_location_latitude` REAL NOT NULL, `asset_location_longitude` REAL NOT NULL, `asset_location_type` TEXT NOT NULL, `asset_max_height_meters` REAL, `asset_type` TEXT NOT NULL, `asset_access_info` TEXT, `asset_leave_info` TEXT, `asset_where_to_park` TEXT, `asset_pedestrian_code` TEXT, PRIMARY KEY(`id`))");
        // _id is the autoincrementing key, while session_id is a plain NOT NULL column with no
        // uniqueness. The schema therefore lets one session id appear on several rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `active_session_trunk` (`session_id` INTEGER NOT NULL, `start_time` TEXT NOT NULL, `end_time` TEXT, `linked_order_id` TEXT, `linked_order_type` TEXT, `linked_order_name` TEXT, `linked_order_price_amount` REAL NOT NULL, `linked_order_price_currency` TEXT NOT NULL, `isOnStreet` INTEGER NOT NULL, `onstreet_can_extend` INTEGER NOT NULL, `onstreet_can_stop` INTEGER NOT NULL, `onstreet_zone_name` TEXT NOT NULL, `onstreet_rate_name` TEXT NOT NULL, `onstreet_zone_id` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `payment_source` (`id` INTEGER NOT NULL, `card_number` TEXT NOT NULL, `expiration` INTEGER NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `completionUrl` TEXT, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `address` (`id` INTEGER NOT NULL, `addressName` TEXT, `firstName` TEXT, `lastName` TEXT, `street` TEXT, `city` TEXT, `postalCode` TEXT, `state` TEXT, `countryCode` TEXT, `nif` TEXT, `vat` TEXT, `companyName` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds one row with a fixed id. INSERT OR REPLACE overwrites that row
        // when this runs again instead of failing or adding a second row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc712aeceedea248802043f604308365')");
      }

      // Drops the eight entity tables but keeps room_master_table. Room uses this in a destructive
      // migration and then recreates the tables through createAllTables. A table added there but
      // not here would survive that migration with its old columns, and validation would reject it
      // if those columns had changed.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `mas_session_operation`");
        db.execSQL("DROP TABLE IF EXISTS `places_history`");
        db.execSQL("DROP TABLE IF EXISTS `mas_spec`");
        db.execSQL("DROP TABLE IF EXISTS `product_order`");
        db.execSQL("DROP TABLE IF EXISTS `active_parking_session`");
        db.execSQL("DROP TABLE IF EXISTS `active_session_trunk`");
        db.execSQL("DROP TABLE IF EXISTS `payment_source`");
        db.execSQL("DROP TABLE IF EXISTS `address`");
        // mCallbacks is null when no callbacks were registered. Otherwise each callback is told,
        // in registration order, after every table is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Room runs this only for a file that had no schema yet, after createAllTables. Registered
      // callbacks therefore see the new, empty tables.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set first, so the invalidation tracker and any onOpen callback that works
        // through this database find an open handle.
        mDatabase = db;
        // The tracker is set up on this connection before callbacks run, so it is ready for any
        // writes they make.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration step and removes FTS sync triggers. This schema passes an empty
      // shadow-table map to its tracker.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: nothing is scheduled to run once migrations finish.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Checks the tables in the same order as createAllTables and returns at the first mismatch,
      // so the message names only one table even when several differ. Each expected TableInfo is
      // built from a column map and empty foreign-key and index sets, then compared by equals with
      // TableInfo.read of the file. For example, if address on disk lacked vat, the result would
      // be false, and its text would start with address(com.bravabex.data.account.dao.DBAddress)
      // followed by the expected and found descriptions.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsMasSessionOperation = new HashMap<String, TableInfo.Column>(6);
        // The arguments are column name, SQL type, not-null flag, primary-key position and
        // default. Position 1 makes id the sole key column, and notNull is false to match its
        // CREATE definition.
        _columnsMasSessionOperation.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsMasSessionOperation.put("op_time_epoch_seconds", new TableInfo.Column("op_time_epoch_seconds", "INTEGER", true, 0, null, 1));
        _columnsMasSessionOperation.put("operation", new TableInfo.Column("operation", "TEXT", true, 0, null, 1));
        _columnsMasSessionOperation.put("originatorId", new TableInfo.Column("originatorId", "TEXT", true, 0, null, 1));
        _columnsMasSessionOperation.put("originatorType", new TableInfo.Column("originatorType", "TEXT", true, 0, null, 1));
        _columnsMasSessionOperation.put("codeRevealed", new TableInfo.Column("codeRevealed", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMasSessionOperation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMasSessionOperation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMasSessionOperation = new TableInfo("mas_session_operation", _columnsMasSessionOperation, _foreignKeysMasSessionOperation, _indicesMasSessionOperation);
        final TableInfo _existingMasSessionOperation = TableInfo.read(db, "mas_session_operation");
        // The failure text pairs the table with its entity class and prints both descriptions, so
        // the differing column can be read from it.
        if (!_infoMasSessionOperation.equals(_existingMasSessionOperation)) {
          return new RoomOpenHelper.ValidationResult(false, "mas_session_operation(com.bravabex.data.session.DBMasSessionOperation).\n"
                  + " Expected:\n" + _infoMasSessionOperation + "\n"
                  + " Found:\n" + _existingMasSessionOperation);
        }
        final HashMap<String, TableInfo.Column> _columnsPlacesHistory = new HashMap<String, TableInfo.Column>(6);
        // Key positions 1 and 2 record the order of the composite key, title then address, as
        // declared in PRIMARY KEY(title, address).
        _columnsPlacesHistory.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, 1));
        _columnsPlacesHistory.put("address", new TableInfo.Column("address", "TEXT", true, 2, null, 1));
        _columnsPlacesHistory.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsPlacesHistory.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsPlacesHistory.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsPlacesHistory.put("inserted_at", new TableInfo.Column("inserted_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlacesHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlacesHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlacesHistory = new TableInfo("places_history", _columnsPlacesHistory, _foreignKeysPlacesHistory, _indicesPlacesHistory);
        final TableInfo _existingPlacesHistory = TableInfo.read(db, "places_history");
        if (!_infoPlacesHistory.equals(_existingPlacesHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "places_history(com.bravabex.data.places.dao.DBPlacesHistoryItem).\n"
                  + " Expected:\n" + _infoPlacesHistory + "\n"
                  + " Found:\n" + _existingPlacesHistory);
        }
        // The capacity matches the 13 columns. entrance_backup_code and exitBackupCode are the
        // only nullable ones, as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsMasSpec = new HashMap<String, TableInfo.Column>(13);
        _columnsMasSpec.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 1, null, 1));
        _columnsMasSpec.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 2, null, 1));
        _columnsMasSpec.put("certificate_chain", new TableInfo.Column("certificate_chain", "TEXT", true, 0, null, 1));
        _columnsMasSpec.put("entrance_backup_code", new TableInfo.Column("entrance_backup_code", "TEXT", false, 0, null, 1));
        _columnsMasSpec.put("entrance_start_time", new TableInfo.Column("entrance_start_time", "INTEGER", true, 0, null, 1));
        _columnsMasSpec.put("entrance_end_time", new TableInfo.Column("entrance_end_time", "INTEGER", true, 0, null, 1));
        _columnsMasSpec.put("exitBackupCode", new TableInfo.Column("exitBackupCode", "TEXT", false, 0, null, 1));
        _columnsMasSpec.put("gateId", new TableInfo.Column("gateId", "TEXT", true, 0, null, 1));
        _columnsMasSpec.put("originator", new TableInfo.Column("originator", "TEXT", true, 0, null, 1));
        _columnsMasSpec.put("support_asset_name", new TableInfo.Column("support_asset_name", "TEXT", true, 0, null, 1));
        _columnsMasSpec.put("support_category_id", new TableInfo.Column("support_category_id", "TEXT", true, 0, null, 1));
        _columnsMasSpec.put("support_identifier", new TableInfo.Column("support_identifier", "TEXT", true, 0, null, 1));
        _columnsMasSpec.put("zoneId", new TableInfo.Column("zoneId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMasSpec = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMasSpec = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMasSpec = new TableInfo("mas_spec", _columnsMasSpec, _foreignKeysMasSpec, _indicesMasSpec);
        final TableInfo _existingMasSpec = TableInfo.read(db, "mas_spec");
        if (!_infoMasSpec.equals(_existingMasSpec)) {
          return new RoomOpenHelper.ValidationResult(false, "mas_spec(com.bravabex.data.mas.dao.DBMasSpec).\n"
                  + " Expected:\n" + _infoMasSpec + "\n"
                  + " Found:\n" + _existingMasSpec);
        }
        // id is a TEXT key, and all six columns, including the data text, must be NOT NULL on
        // disk.
        final HashMap<String, TableInfo.Column> _columnsProductOrder = new HashMap<String, TableInfo.Column>(6);
        _columnsProductOrder.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsProductOrder.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, 1));
        _columnsProductOrder.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, 1));
        _columnsProductOrder.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsProductOrder.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsProductOrder.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductOrder = new TableInfo("product_order", _columnsProductOrder, _foreignKeysProductOrder, _indicesProductOrder);
        final TableInfo _existingProductOrder = TableInfo.read(db, "product_order");
        if (!_infoProductOrder.equals(_existingProductOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "product_order(com.bravabex.data.order.dao.DBOrder).\n"
                  + " Expected:\n" + _infoProductOrder + "\n"
                  + " Found:\n" + _existingProductOrder);
        }
        // All 23 columns are listed, and only id has a nonzero key position. Changing a column's
        // nullability in the CREATE statement without changing it here makes every open of an
        // existing file fail validation.
        final HashMap<String, TableInfo.Column> _columnsActiveParkingSession = new HashMap<String, TableInfo.Column>(23);
        _columnsActiveParkingSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsActiveParkingSession.put("start_time", new TableInfo.Column("start_time", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("car_id", new TableInfo.Column("car_id", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("car_plate_number", new TableInfo.Column("car_plate_number", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("car_pin_code", new TableInfo.Column("car_pin_code", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("car_display_name", new TableInfo.Column("car_display_name", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("car_expiration", new TableInfo.Column("car_expiration", "INTEGER", false, 0, null, 1));
        _columnsActiveParkingSession.put("asset_id", new TableInfo.Column("asset_id", "INTEGER", true, 0, null, 1));
        _columnsActiveParkingSession.put("asset_name", new TableInfo.Column("asset_name", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("asset_owner_name", new TableInfo.Column("asset_owner_name", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("asset_owner_id", new TableInfo.Column("asset_owner_id", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("asset_access_controls", new TableInfo.Column("asset_access_controls", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("asset_amenities", new TableInfo.Column("asset_amenities", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("asset_location_name", new TableInfo.Column("asset_location_name", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("asset_location_latitude", new TableInfo.Column("asset_location_latitude", "REAL", true, 0, null, 1));
        _columnsActiveParkingSession.put("asset_location_longitude", new TableInfo.Column("asset_location_longitude", "REAL", true, 0, null, 1));
        _columnsActiveParkingSession.put("asset_location_type", new TableInfo.Column("asset_location_type", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("asset_max_height_meters", new TableInfo.Column("asset_max_height_meters", "REAL", false, 0, null, 1));
        _columnsActiveParkingSession.put("asset_type", new TableInfo.Column("asset_type", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("asset_access_info", new TableInfo.Column("asset_access_info", "TEXT", false, 0, null, 1));
        _columnsActiveParkingSession.put("asset_leave_info", new TableInfo.Column("asset_leave_info", "TEXT", false, 0, null, 1));
        _columnsActiveParkingSession.put("asset_where_to_park", new TableInfo.Column("asset_where_to_park", "TEXT", false, 0, null, 1));
        _columnsActiveParkingSession.put("asset_pedestrian_code", new TableInfo.Column("asset_pedestrian_code", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveParkingSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActiveParkingSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveParkingSession = new TableInfo("active_parking_session", _columnsActiveParkingSession, _foreignKeysActiveParkingSession, _indicesActiveParkingSession);
        final TableInfo _existingActiveParkingSession = TableInfo.read(db, "active_parking_session");
        if (!_infoActiveParkingSession.equals(_existingActiveParkingSession)) {
          return new RoomOpenHelper.ValidationResult(false, "active_parking_session(com.bravabex.data.session.dao.DBActiveParkingSession).\n"
                  + " Expected:\n" + _infoActiveParkingSession + "\n"
                  + " Found:\n" + _existingActiveParkingSession);
        }
        // The map is unordered, so _id can come last even though it is the key column.
        final HashMap<String, TableInfo.Column> _columnsActiveSessionTrunk = new HashMap<String, TableInfo.Column>(15);
        _columnsActiveSessionTrunk.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, 1));
        _columnsActiveSessionTrunk.put("start_time", new TableInfo.Column("start_time", "TEXT", true, 0, null, 1));
        _columnsActiveSessionTrunk.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, 1));
        _columnsActiveSessionTrunk.put("linked_order_id", new TableInfo.Column("linked_order_id", "TEXT", false, 0, null, 1));
        _columnsActiveSessionTrunk.put("linked_order_type", new TableInfo.Column("linked_order_type", "TEXT", false, 0, null, 1));
        _columnsActiveSessionTrunk.put("linked_order_name", new TableInfo.Column("linked_order_name", "TEXT", false, 0, null, 1));
        _columnsActiveSessionTrunk.put("linked_order_price_amount", new TableInfo.Column("linked_order_price_amount", "REAL", true, 0, null, 1));
        _columnsActiveSessionTrunk.put("linked_order_price_currency", new TableInfo.Column("linked_order_price_currency", "TEXT", true, 0, null, 1));
        _columnsActiveSessionTrunk.put("isOnStreet", new TableInfo.Column("isOnStreet", "INTEGER", true, 0, null, 1));
        _columnsActiveSessionTrunk.put("onstreet_can_extend", new TableInfo.Column("onstreet_can_extend", "INTEGER", true, 0, null, 1));
        _columnsActiveSessionTrunk.put("onstreet_can_stop", new TableInfo.Column("onstreet_can_stop", "INTEGER", true, 0, null, 1));
        _columnsActiveSessionTrunk.put("onstreet_zone_name", new TableInfo.Column("onstreet_zone_name", "TEXT", true, 0, null, 1));
        _columnsActiveSessionTrunk.put("onstreet_rate_name", new TableInfo.Column("onstreet_rate_name", "TEXT", true, 0, null, 1));
        _columnsActiveSessionTrunk.put("onstreet_zone_id", new TableInfo.Column("onstreet_zone_id", "TEXT", true, 0, null, 1));
        // _id gets key position 1 with notNull true, matching INTEGER PRIMARY KEY AUTOINCREMENT
        // NOT NULL.
        _columnsActiveSessionTrunk.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveSessionTrunk = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActiveSessionTrunk = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveSessionTrunk = new TableInfo("active_session_trunk", _columnsActiveSessionTrunk, _foreignKeysActiveSessionTrunk, _indicesActiveSessionTrunk);
        final TableInfo _existingActiveSessionTrunk = TableInfo.read(db, "active_session_trunk");
        if (!_infoActiveSessionTrunk.equals(_existingActiveSessionTrunk)) {
          return new RoomOpenHelper.ValidationResult(false, "active_session_trunk(com.bravabex.data.session.dao.DBActiveSessionTrunk).\n"
                  + " Expected:\n" + _infoActiveSessionTrunk + "\n"
                  + " Found:\n" + _existingActiveSessionTrunk);
        }
        // completionUrl is the only nullable column. The others, including isFavorite, must be NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsPaymentSource = new HashMap<String, TableInfo.Column>(7);
        _columnsPaymentSource.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPaymentSource.put("card_number", new TableInfo.Column("card_number", "TEXT", true, 0, null, 1));
        _columnsPaymentSource.put("expiration", new TableInfo.Column("expiration", "INTEGER", true, 0, null, 1));
        _columnsPaymentSource.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsPaymentSource.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsPaymentSource.put("completionUrl", new TableInfo.Column("completionUrl", "TEXT", false, 0, null, 1));
        _columnsPaymentSource.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentSource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentSource = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentSource = new TableInfo("payment_source", _columnsPaymentSource, _foreignKeysPaymentSource, _indicesPaymentSource);
        final TableInfo _existingPaymentSource = TableInfo.read(db, "payment_source");
        if (!_infoPaymentSource.equals(_existingPaymentSource)) {
          return new RoomOpenHelper.ValidationResult(false, "payment_source(com.bravabex.data.account.dao.DBPaymentSource).\n"
                  + " Expected:\n" + _infoPaymentSource + "\n"
                  + " Found:\n" + _existingPaymentSource);
        }
        // Every column except id is nullable, so a valid row may hold nothing but its id.
        final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(12);
        _columnsAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAddress.put("addressName", new TableInfo.Column("addressName", "TEXT", false, 0, null, 1));
        _columnsAddress.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsAddress.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsAddress.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, 1));
        _columnsAddress.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsAddress.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, 1));
        _columnsAddress.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsAddress.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
        _columnsAddress.put("nif", new TableInfo.Column("nif", "TEXT", false, 0, null, 1));
        _columnsAddress.put("vat", new TableInfo.Column("vat", "TEXT", false, 0, null, 1));
        _columnsAddress.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddress = new TableInfo("address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
        final TableInfo _existingAddress = TableInfo.read(db, "address");
        if (!_infoAddress.equals(_existingAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "address(com.bravabex.data.account.dao.DBAddress).\n"
                  + " Expected:\n" + _infoAddress + "\n"
                  + " Found:\n" + _existingAddress);
        }
        // Reached only after all eight tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dc712aeceedea248802043f604308365", "11186047b5287f8b4eed3e02ddb89e30");
    // The file name comes from the configuration, and the callback is the RoomOpenHelper above.
    // Creating, upgrading and opening the file all pass through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(openCallback)
        .build();
    // The factory from the configuration picks the concrete helper. The file is opened when a
    // database is first requested from it, for example by getWritableDatabase in clearAllTables.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Without FTS shadow tables or views, both maps stay empty. The eight names must match the
   * created tables, because a table missing here could not be observed for changes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mas_session_operation","places_history","mas_spec","product_order","active_parking_session","active_session_trunk","payment_source","address");
  }

  /**
   * Deletes every row from the eight entity tables but keeps the tables and room_master_table, so
   * the schema and identity hash survive.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes, checkpoint and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction. If any execSQL throws, setTransactionSuccessful
      // is skipped and endTransaction rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `mas_session_operation`");
      _db.execSQL("DELETE FROM `places_history`");
      _db.execSQL("DELETE FROM `mas_spec`");
      _db.execSQL("DELETE FROM `product_order`");
      _db.execSQL("DELETE FROM `active_parking_session`");
      _db.execSQL("DELETE FROM `active_session_trunk`");
      _db.execSQL("DELETE FROM `payment_source`");
      _db.execSQL("DELETE FROM `address`");
      super.setTransactionSuccessful();
    } finally {
      // Closing the transaction in finally ensures it ends even when a delete fails; the
      // checkpoint and VACUUM run in that case too.
      super.endTransaction();
      // Checkpoint the WAL, then vacuum when no transaction is still open
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // When this call is nested in a caller's transaction, endTransaction leaves the outer one
      // open. VACUUM, which SQLite refuses inside a transaction, is then skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns an empty list because no automatic migrations are declared. Moving an older file to
   * version 13 therefore depends on migrations or destructive fallback set in the configuration.
   */
  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Empty because no auto migration needs a spec. A new mutable set is returned on each call.
   */
  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each of the seven DAO interfaces to the converter classes its implementation reports
   * needing. Room uses this to check that those converters were supplied when the database is
   * built.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MasSessionOperationDAO.class, MasSessionOperationDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlacesHistoryDao.class, PlacesHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MasSpecsDao.class, MasSpecsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalActiveSessionDao.class, LocalActiveSessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuabeVioDao.class, QuabeVioDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddressDao.class, AddressDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation. After the first call, the unsynchronized read returns the cached
   * DAO without locking. The second null check under synchronized(this) ensures that two threads
   * racing on the first call end up with one instance.
   */
  @Override
  public MasSessionOperationDAO masOperationDAO() {
    if (_masSessionOperationDAO != null) {
      return _masSessionOperationDAO;
    } else {
      synchronized(this) {
        if(_masSessionOperationDAO == null) {
          _masSessionOperationDAO = new MasSessionOperationDAO_Impl(this);
        }
        return _masSessionOperationDAO;
      }
    }
  }

  /**
   * Uses the same pattern as masOperationDAO. All seven getters lock on this database, so
   * concurrent first calls to different getters run one at a time.
   */
  @Override
  public PlacesHistoryDao placesHistoryDAO() {
    if (_placesHistoryDao != null) {
      return _placesHistoryDao;
    } else {
      synchronized(this) {
        if(_placesHistoryDao == null) {
          _placesHistoryDao = new PlacesHistoryDao_Impl(this);
        }
        return _placesHistoryDao;
      }
    }
  }

  /**
   * MasSpecsDao_Impl is created on the first call only; later calls return the cached instance
   * without locking.
   */
  @Override
  public MasSpecsDao masSpecsDAO() {
    if (_masSpecsDao != null) {
      return _masSpecsDao;
    } else {
      synchronized(this) {
        if(_masSpecsDao == null) {
          _masSpecsDao = new MasSpecsDao_Impl(this);
        }
        return _masSpecsDao;
      }
    }
  }

  /**
   * The null check is repeated inside the lock so that a thread that waited for it does not
   * replace an instance another thread just stored.
   */
  @Override
  public OrderDao orderDAO() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  /**
   * Builds QuabeVioDao_Impl with this database on first use and caches it in the volatile field.
   */
  @Override
  public QuabeVioDao quabeVioDAO() {
    if (_quabeVioDao != null) {
      return _quabeVioDao;
    } else {
      synchronized(this) {
        if(_quabeVioDao == null) {
          _quabeVioDao = new QuabeVioDao_Impl(this);
        }
        return _quabeVioDao;
      }
    }
  }

  /**
   * Returns the single LocalActiveSessionDao_Impl for this database, creating it under the lock if
   * no thread has yet.
   */
  @Override
  public LocalActiveSessionDao activeSessionDAO() {
    if (_localActiveSessionDao != null) {
      return _localActiveSessionDao;
    } else {
      synchronized(this) {
        if(_localActiveSessionDao == null) {
          _localActiveSessionDao = new LocalActiveSessionDao_Impl(this);
        }
        return _localActiveSessionDao;
      }
    }
  }

  /**
   * Lazily creates AddressDao_Impl the same way; once the field is set it never changes, so the
   * fast path returns it directly.
   */
  @Override
  public AddressDao addressDAO() {
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new AddressDao_Impl(this);
        }
        return _addressDao;
      }
    }
  }
}
