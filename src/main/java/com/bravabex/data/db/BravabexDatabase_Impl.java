package com.bravabex.data.db;

import a4.g_2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import c4.i_2;
import c4.j_2;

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

public final class BravabexDatabase_Impl extends BravabexDatabase {
  /**
   * Each DAO field is volatile because it is read outside the lock in its accessor and written
   * inside it.
   */
  private volatile PlacesHistoryDao _placesHistoryDao;

  private volatile MasSessionOperationDAO _masSessionOperationDAO;

  private volatile AddressDao _addressDao;

  private volatile MasSpecsDao _masSpecsDao;

  private volatile OrderDao _orderDao;

  private volatile QuabeVioDao _quabeVioDao;

  private volatile LocalActiveSessionDao _localActiveSessionDao;

  @Override
  protected j_2 createOpenHelper(DatabaseConfiguration configuration) {
    // The 13 is the schema version. Raising it without a matching migration makes RoomOpenHelper
    // use whatever the configuration allows for a missing migration path.
    final RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(i_2 db) {
        // Each table is created with IF NOT EXISTS, so running this on a file that already holds
        // some of the tables does not fail.
        db.E("CREATE TABLE IF NOT EXISTS `mas_session_operation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `op_time_epoch_seconds` INTEGER NOT NULL, `operation` TEXT NOT NULL, `originatorId` TEXT NOT NULL, `originatorType` TEXT NOT NULL, `codeRevealed` INTEGER NOT NULL)");
        db.E("CREATE TABLE IF NOT EXISTS `places_history` (`title` TEXT NOT NULL, `address` TEXT NOT NULL, `type` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `inserted_at` INTEGER NOT NULL, PRIMARY KEY(`title`, `address`))");
        db.E("CREATE TABLE IF NOT EXISTS `mas_spec` (`order_id` TEXT NOT NULL, `session_id` INTEGER NOT NULL, `certificate_chain` TEXT NOT NULL, `entrance_backup_code` TEXT, `entrance_start_time` INTEGER NOT NULL, `entrance_end_time` INTEGER NOT NULL, `exitBackupCode` TEXT, `gateId` TEXT NOT NULL, `originator` TEXT NOT NULL, `support_asset_name` TEXT NOT NULL, `support_category_id` TEXT NOT NULL, `support_identifier` TEXT NOT NULL, `zoneId` TEXT NOT NULL, PRIMARY KEY(`order_id`, `session_id`))");
        db.E("CREATE TABLE IF NOT EXISTS `product_order` (`id` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.E("CREATE TABLE IF NOT EXISTS `active_parking_session` (`id` INTEGER NOT NULL, `start_time` TEXT NOT NULL, `car_id` TEXT NOT NULL, `car_plate_number` TEXT NOT NULL, `car_pin_code` TEXT NOT NULL, `car_display_name` TEXT NOT NULL, `car_expiration` INTEGER, `asset_id` INTEGER NOT NULL, `asset_name` TEXT NOT NULL, `asset_owner_name` TEXT NOT NULL, `asset_owner_id` TEXT NOT NULL, `asset_access_controls` TEXT NOT NULL, `asset_amenities` TEXT NOT NULL, `asset_location_name` TEXT NOT NULL, `asset_location_latitude` REAL NOT NULL, `asset_location_longitude` REAL NOT NULL, `asset_location_type` TEXT NOT NULL, `asset_max_height_meters` REAL, `asset_type` TEXT NOT NULL, `asset_access_info` TEXT, `asset_leave_info` TEXT, `asset_where_to_park` TEXT, `asset_pedestrian_code` TEXT, PRIMARY KEY(`id`))");
        db.E("CREATE TABLE IF NOT EXISTS `active_session_trunk` (`session_id` INTEGER NOT NULL, `start_time` TEXT NOT NULL, `end_time` TEXT, `linked_order_id` TEXT, `linked_order_type` TEXT, `linked_order_name` TEXT, `linked_order_price_amount` REAL NOT NULL, `linked_order_price_currency` TEXT NOT NULL, `isOnStreet` INTEGER NOT NULL, `onstreet_can_extend` INTEGER NOT NULL, `onstreet_can_stop` INTEGER NOT NULL, `onstreet_zone_name` TEXT NOT NULL, `onstreet_rate_name` TEXT NOT NULL, `onstreet_zone_id` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.E("CREATE TABLE IF NOT EXISTS `payment_source` (`id` INTEGER NOT NULL, `card_number` TEXT NOT NULL, `expiration` INTEGER NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `completionUrl` TEXT, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.E("CREATE TABLE IF NOT EXISTS `address` (`id` INTEGER NOT NULL, `addressName` TEXT, `firstName` TEXT, `lastName` TEXT, `street` TEXT, `city` TEXT, `postalCode` TEXT, `state` TEXT, `countryCode` TEXT, `nif` TEXT, `vat` TEXT, `companyName` TEXT, PRIMARY KEY(`id`))");
        // room_master_table is created and filled last. The identity row is present only once
        // every entity table has been created.
        db.E("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here must equal the first hash string passed to RoomOpenHelper
        // below. If the entity definitions change without the two being kept in step, opening an
        // existing file is treated as a schema mismatch.
        db.E("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc712aeceedea248802043f604308365')");
      }

      @Override
      public void dropAllTables(i_2 db) {
        db.E("DROP TABLE IF EXISTS `mas_session_operation`");
        db.E("DROP TABLE IF EXISTS `places_history`");
        db.E("DROP TABLE IF EXISTS `mas_spec`");
        db.E("DROP TABLE IF EXISTS `product_order`");
        db.E("DROP TABLE IF EXISTS `active_parking_session`");
        db.E("DROP TABLE IF EXISTS `active_session_trunk`");
        db.E("DROP TABLE IF EXISTS `payment_source`");
        db.E("DROP TABLE IF EXISTS `address`");
        // Callbacks are invoked after all tables are dropped, in registration order. mCallbacks
        // may be null when no callbacks were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(i_2 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(i_2 db) {
        // mDatabase has to be set before the invalidation tracker is initialised. Callbacks run
        // last, so they see a fully usable database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(i_2 db) {
        a4.c_2.a(db);
      }

      @Override
      public void onPostMigrate(i_2 db) {
      }

      // Compares each table's live shape against the expected columns, key positions and
      // nullability, in a fixed table order. It stops at the first mismatch, so the message names
      // only the first table that differs. A column added to a CREATE statement above but not
      // listed here, or listed here but not created, fails validation for every fresh install.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(i_2 db) {
        final HashMap<String, g_2.a_2> _columnsMasSessionOperation = new HashMap<String, g_2.a_2>(6);
        // The id column is declared without NOT NULL because it is AUTOINCREMENT. The `false` here
        // has to match that declaration.
        _columnsMasSessionOperation.put("id", new g_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsMasSessionOperation.put("op_time_epoch_seconds", new g_2.a_2("op_time_epoch_seconds", "INTEGER", true, 0, null, 1));
        _columnsMasSessionOperation.put("operation", new g_2.a_2("operation", "TEXT", true, 0, null, 1));
        _columnsMasSessionOperation.put("originatorId", new g_2.a_2("originatorId", "TEXT", true, 0, null, 1));
        _columnsMasSessionOperation.put("originatorType", new g_2.a_2("originatorType", "TEXT", true, 0, null, 1));
        _columnsMasSessionOperation.put("codeRevealed", new g_2.a_2("codeRevealed", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysMasSessionOperation = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesMasSessionOperation = new HashSet<g_2.d_2>(0);
        final g_2 _infoMasSessionOperation = new g_2("mas_session_operation", _columnsMasSessionOperation, _foreignKeysMasSessionOperation, _indicesMasSessionOperation);
        final g_2 _existingMasSessionOperation = g_2.a(db, "mas_session_operation");
        if (!_infoMasSessionOperation.equals(_existingMasSessionOperation)) {
          return new RoomOpenHelper.ValidationResult(false, "mas_session_operation(com.bravabex.data.session.DBMasSessionOperation).\n"
                  + " Expected:\n" + _infoMasSessionOperation + "\n"
                  + " Found:\n" + _existingMasSessionOperation);
        }
        final HashMap<String, g_2.a_2> _columnsPlacesHistory = new HashMap<String, g_2.a_2>(6);
        // title and address form a composite key in that order. Position 1 and 2 must agree with
        // PRIMARY KEY(`title`, `address`) in the CREATE statement, or validation fails.
        _columnsPlacesHistory.put("title", new g_2.a_2("title", "TEXT", true, 1, null, 1));
        _columnsPlacesHistory.put("address", new g_2.a_2("address", "TEXT", true, 2, null, 1));
        _columnsPlacesHistory.put("type", new g_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsPlacesHistory.put("latitude", new g_2.a_2("latitude", "REAL", true, 0, null, 1));
        _columnsPlacesHistory.put("longitude", new g_2.a_2("longitude", "REAL", true, 0, null, 1));
        _columnsPlacesHistory.put("inserted_at", new g_2.a_2("inserted_at", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysPlacesHistory = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesPlacesHistory = new HashSet<g_2.d_2>(0);
        final g_2 _infoPlacesHistory = new g_2("places_history", _columnsPlacesHistory, _foreignKeysPlacesHistory, _indicesPlacesHistory);
        final g_2 _existingPlacesHistory = g_2.a(db, "places_history");
        if (!_infoPlacesHistory.equals(_existingPlacesHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "places_history(com.bravabex.data.places.dao.DBPlacesHistoryItem).\n"
                  + " Expected:\n" + _infoPlacesHistory + "\n"
                  + " Found:\n" + _existingPlacesHistory);
        }
        final HashMap<String, g_2.a_2> _columnsMasSpec = new HashMap<String, g_2.a_2>(13);
        // The key order is order_id then session_id. A row is unique per pair, so the same order
        // may appear once for each session.
        _columnsMasSpec.put("order_id", new g_2.a_2("order_id", "TEXT", true, 1, null, 1));
        _columnsMasSpec.put("session_id", new g_2.a_2("session_id", "INTEGER", true, 2, null, 1));
        _columnsMasSpec.put("certificate_chain", new g_2.a_2("certificate_chain", "TEXT", true, 0, null, 1));
        _columnsMasSpec.put("entrance_backup_code", new g_2.a_2("entrance_backup_code", "TEXT", false, 0, null, 1));
        _columnsMasSpec.put("entrance_start_time", new g_2.a_2("entrance_start_time", "INTEGER", true, 0, null, 1));
        _columnsMasSpec.put("entrance_end_time", new g_2.a_2("entrance_end_time", "INTEGER", true, 0, null, 1));
        _columnsMasSpec.put("exitBackupCode", new g_2.a_2("exitBackupCode", "TEXT", false, 0, null, 1));
        _columnsMasSpec.put("gateId", new g_2.a_2("gateId", "TEXT", true, 0, null, 1));
        _columnsMasSpec.put("originator", new g_2.a_2("originator", "TEXT", true, 0, null, 1));
        _columnsMasSpec.put("support_asset_name", new g_2.a_2("support_asset_name", "TEXT", true, 0, null, 1));
        _columnsMasSpec.put("support_category_id", new g_2.a_2("support_category_id", "TEXT", true, 0, null, 1));
        _columnsMasSpec.put("support_identifier", new g_2.a_2("support_identifier", "TEXT", true, 0, null, 1));
        _columnsMasSpec.put("zoneId", new g_2.a_2("zoneId", "TEXT", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysMasSpec = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesMasSpec = new HashSet<g_2.d_2>(0);
        final g_2 _infoMasSpec = new g_2("mas_spec", _columnsMasSpec, _foreignKeysMasSpec, _indicesMasSpec);
        final g_2 _existingMasSpec = g_2.a(db, "mas_spec");
        if (!_infoMasSpec.equals(_existingMasSpec)) {
          return new RoomOpenHelper.ValidationResult(false, "mas_spec(com.bravabex.data.mas.dao.DBMasSpec).\n"
                  + " Expected:\n" + _infoMasSpec + "\n"
                  + " Found:\n" + _existingMasSpec);
        }
        final HashMap<String, g_2.a_2> _columnsProductOrder = new HashMap<String, g_2.a_2>(6);
        _columnsProductOrder.put("id", new g_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsProductOrder.put("start", new g_2.a_2("start", "INTEGER", true, 0, null, 1));
        _columnsProductOrder.put("end", new g_2.a_2("end", "INTEGER", true, 0, null, 1));
        _columnsProductOrder.put("type", new g_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsProductOrder.put("status", new g_2.a_2("status", "TEXT", true, 0, null, 1));
        _columnsProductOrder.put("data", new g_2.a_2("data", "TEXT", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysProductOrder = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesProductOrder = new HashSet<g_2.d_2>(0);
        final g_2 _infoProductOrder = new g_2("product_order", _columnsProductOrder, _foreignKeysProductOrder, _indicesProductOrder);
        final g_2 _existingProductOrder = g_2.a(db, "product_order");
        if (!_infoProductOrder.equals(_existingProductOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "product_order(com.bravabex.data.order.dao.DBOrder).\n"
                  + " Expected:\n" + _infoProductOrder + "\n"
                  + " Found:\n" + _existingProductOrder);
        }
        final HashMap<String, g_2.a_2> _columnsActiveParkingSession = new HashMap<String, g_2.a_2>(23);
        _columnsActiveParkingSession.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsActiveParkingSession.put("start_time", new g_2.a_2("start_time", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("car_id", new g_2.a_2("car_id", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("car_plate_number", new g_2.a_2("car_plate_number", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("car_pin_code", new g_2.a_2("car_pin_code", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("car_display_name", new g_2.a_2("car_display_name", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("car_expiration", new g_2.a_2("car_expiration", "INTEGER", false, 0, null, 1));
        _columnsActiveParkingSession.put("asset_id", new g_2.a_2("asset_id", "INTEGER", true, 0, null, 1));
        _columnsActiveParkingSession.put("asset_name", new g_2.a_2("asset_name", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("asset_owner_name", new g_2.a_2("asset_owner_name", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("asset_owner_id", new g_2.a_2("asset_owner_id", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("asset_access_controls", new g_2.a_2("asset_access_controls", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("asset_amenities", new g_2.a_2("asset_amenities", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("asset_location_name", new g_2.a_2("asset_location_name", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("asset_location_latitude", new g_2.a_2("asset_location_latitude", "REAL", true, 0, null, 1));
        _columnsActiveParkingSession.put("asset_location_longitude", new g_2.a_2("asset_location_longitude", "REAL", true, 0, null, 1));
        _columnsActiveParkingSession.put("asset_location_type", new g_2.a_2("asset_location_type", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("asset_max_height_meters", new g_2.a_2("asset_max_height_meters", "REAL", false, 0, null, 1));
        _columnsActiveParkingSession.put("asset_type", new g_2.a_2("asset_type", "TEXT", true, 0, null, 1));
        _columnsActiveParkingSession.put("asset_access_info", new g_2.a_2("asset_access_info", "TEXT", false, 0, null, 1));
        _columnsActiveParkingSession.put("asset_leave_info", new g_2.a_2("asset_leave_info", "TEXT", false, 0, null, 1));
        _columnsActiveParkingSession.put("asset_where_to_park", new g_2.a_2("asset_where_to_park", "TEXT", false, 0, null, 1));
        _columnsActiveParkingSession.put("asset_pedestrian_code", new g_2.a_2("asset_pedestrian_code", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysActiveParkingSession = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesActiveParkingSession = new HashSet<g_2.d_2>(0);
        final g_2 _infoActiveParkingSession = new g_2("active_parking_session", _columnsActiveParkingSession, _foreignKeysActiveParkingSession, _indicesActiveParkingSession);
        final g_2 _existingActiveParkingSession = g_2.a(db, "active_parking_session");
        if (!_infoActiveParkingSession.equals(_existingActiveParkingSession)) {
          return new RoomOpenHelper.ValidationResult(false, "active_parking_session(com.bravabex.data.session.dao.DBActiveParkingSession).\n"
                  + " Expected:\n" + _infoActiveParkingSession + "\n"
                  + " Found:\n" + _existingActiveParkingSession);
        }
        final HashMap<String, g_2.a_2> _columnsActiveSessionTrunk = new HashMap<String, g_2.a_2>(15);
        _columnsActiveSessionTrunk.put("session_id", new g_2.a_2("session_id", "INTEGER", true, 0, null, 1));
        _columnsActiveSessionTrunk.put("start_time", new g_2.a_2("start_time", "TEXT", true, 0, null, 1));
        _columnsActiveSessionTrunk.put("end_time", new g_2.a_2("end_time", "TEXT", false, 0, null, 1));
        _columnsActiveSessionTrunk.put("linked_order_id", new g_2.a_2("linked_order_id", "TEXT", false, 0, null, 1));
        _columnsActiveSessionTrunk.put("linked_order_type", new g_2.a_2("linked_order_type", "TEXT", false, 0, null, 1));
        _columnsActiveSessionTrunk.put("linked_order_name", new g_2.a_2("linked_order_name", "TEXT", false, 0, null, 1));
        _columnsActiveSessionTrunk.put("linked_order_price_amount", new g_2.a_2("linked_order_price_amount", "REAL", true, 0, null, 1));
        _columnsActiveSessionTrunk.put("linked_order_price_currency", new g_2.a_2("linked_order_price_currency", "TEXT", true, 0, null, 1));
        _columnsActiveSessionTrunk.put("isOnStreet", new g_2.a_2("isOnStreet", "INTEGER", true, 0, null, 1));
        _columnsActiveSessionTrunk.put("onstreet_can_extend", new g_2.a_2("onstreet_can_extend", "INTEGER", true, 0, null, 1));
        _columnsActiveSessionTrunk.put("onstreet_can_stop", new g_2.a_2("onstreet_can_stop", "INTEGER", true, 0, null, 1));
        _columnsActiveSessionTrunk.put("onstreet_zone_name", new g_2.a_2("onstreet_zone_name", "TEXT", true, 0, null, 1));
        _columnsActiveSessionTrunk.put("onstreet_rate_name", new g_2.a_2("onstreet_rate_name", "TEXT", true, 0, null, 1));
        _columnsActiveSessionTrunk.put("onstreet_zone_id", new g_2.a_2("onstreet_zone_id", "TEXT", true, 0, null, 1));
        // `_id` is the primary key of this table, at position 1, and `session_id` is an ordinary
        // column. Several rows may therefore share one session_id. The CREATE statement declares
        // `_id` last, and the expected columns must follow that.
        _columnsActiveSessionTrunk.put("_id", new g_2.a_2("_id", "INTEGER", true, 1, null, 1));
        final HashSet<g_2.b_2> _foreignKeysActiveSessionTrunk = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesActiveSessionTrunk = new HashSet<g_2.d_2>(0);
        final g_2 _infoActiveSessionTrunk = new g_2("active_session_trunk", _columnsActiveSessionTrunk, _foreignKeysActiveSessionTrunk, _indicesActiveSessionTrunk);
        final g_2 _existingActiveSessionTrunk = g_2.a(db, "active_session_trunk");
        if (!_infoActiveSessionTrunk.equals(_existingActiveSessionTrunk)) {
          return new RoomOpenHelper.ValidationResult(false, "active_session_trunk(com.bravabex.data.session.dao.DBActiveSessionTrunk).\n"
                  + " Expected:\n" + _infoActiveSessionTrunk + "\n"
                  + " Found:\n" + _existingActiveSessionTrunk);
        }
        final HashMap<String, g_2.a_2> _columnsPaymentSource = new HashMap<String, g_2.a_2>(7);
        _columnsPaymentSource.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPaymentSource.put("card_number", new g_2.a_2("card_number", "TEXT", true, 0, null, 1));
        _columnsPaymentSource.put("expiration", new g_2.a_2("expiration", "INTEGER", true, 0, null, 1));
        _columnsPaymentSource.put("type", new g_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsPaymentSource.put("status", new g_2.a_2("status", "TEXT", true, 0, null, 1));
        _columnsPaymentSource.put("completionUrl", new g_2.a_2("completionUrl", "TEXT", false, 0, null, 1));
        _columnsPaymentSource.put("isFavorite", new g_2.a_2("isFavorite", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysPaymentSource = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesPaymentSource = new HashSet<g_2.d_2>(0);
        final g_2 _infoPaymentSource = new g_2("payment_source", _columnsPaymentSource, _foreignKeysPaymentSource, _indicesPaymentSource);
        final g_2 _existingPaymentSource = g_2.a(db, "payment_source");
        if (!_infoPaymentSource.equals(_existingPaymentSource)) {
          return new RoomOpenHelper.ValidationResult(false, "payment_source(com.bravabex.data.account.dao.DBPaymentSource).\n"
                  + " Expected:\n" + _infoPaymentSource + "\n"
                  + " Found:\n" + _existingPaymentSource);
        }
        final HashMap<String, g_2.a_2> _columnsAddress = new HashMap<String, g_2.a_2>(12);
        _columnsAddress.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAddress.put("addressName", new g_2.a_2("addressName", "TEXT", false, 0, null, 1));
        _columnsAddress.put("firstName", new g_2.a_2("firstName", "TEXT", false, 0, null, 1));
        _columnsAddress.put("lastName", new g_2.a_2("lastName", "TEXT", false, 0, null, 1));
        _columnsAddress.put("street", new g_2.a_2("street", "TEXT", false, 0, null, 1));
        _columnsAddress.put("city", new g_2.a_2("city", "TEXT", false, 0, null, 1));
        _columnsAddress.put("postalCode", new g_2.a_2("postalCode", "TEXT", false, 0, null, 1));
        _columnsAddress.put("state", new g_2.a_2("state", "TEXT", false, 0, null, 1));
        _columnsAddress.put("countryCode", new g_2.a_2("countryCode", "TEXT", false, 0, null, 1));
        _columnsAddress.put("nif", new g_2.a_2("nif", "TEXT", false, 0, null, 1));
        _columnsAddress.put("vat", new g_2.a_2("vat", "TEXT", false, 0, null, 1));
        _columnsAddress.put("companyName", new g_2.a_2("companyName", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysAddress = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAddress = new HashSet<g_2.d_2>(0);
        final g_2 _infoAddress = new g_2("address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
        final g_2 _existingAddress = g_2.a(db, "address");
        if (!_infoAddress.equals(_existingAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "address(com.bravabex.data.account.dao.DBAddress).\n"
                  + " Expected:\n" + _infoAddress + "\n"
                  + " Found:\n" + _existingAddress);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dc712aeceedea248802043f604308365", "11186047b5287f8b4eed3e02ddb89e30");
    // The name and the open callback come from the configuration and the RoomOpenHelper above.
    // Without this callback, neither table creation nor validation runs on open.
    final j_2.b_2 _sqliteConfig = j_2.b_2.a(configuration.context)
        .c(configuration.name)
        .b(openCallback)
        .a();
    final j_2 _helper = configuration.sqliteOpenHelperFactory.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These table names must list every table created above. A table left out here is not observed
    // for changes, so queries that watch it are never refreshed. There are no views or shadow
    // tables, so both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mas_session_operation","places_history","mas_spec","product_order","active_parking_session","active_session_trunk","payment_source","address");
  }

  @Override
  public void clearAllTables() {
    // Clearing all tables blocks on disk I/O, so calling it from the main thread is rejected.
    super.assertNotMainThread();
    final i_2 _db = super.getOpenHelper().t0();
    try {
      // All eight DELETE statements share one transaction. Either every table is emptied or, if
      // one statement throws, none of the deletes is committed.
      super.beginTransaction();
      _db.E("DELETE FROM `mas_session_operation`");
      _db.E("DELETE FROM `places_history`");
      _db.E("DELETE FROM `mas_spec`");
      _db.E("DELETE FROM `product_order`");
      _db.E("DELETE FROM `active_parking_session`");
      _db.E("DELETE FROM `active_session_trunk`");
      _db.E("DELETE FROM `payment_source`");
      _db.E("DELETE FROM `address`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended in the finally block even when a delete throws, so the connection
      // is never left inside an open transaction.
      super.endTransaction();
      // Checkpoint the WAL, then vacuum when no transaction is still open
      _db.x0("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when one is still open, for
      // example an outer transaction held by the caller.
      if (!_db.h1()) {
        _db.E("VACUUM");
      }
    }
  }

  @Override
  public List<y3.b_2> getAutoMigrations(
      Map<Class<? extends y3.a_2>, y3.a_2> autoMigrationSpecs) {
    // No auto-migrations are declared. Upgrades between schema versions rely only on migrations
    // supplied through the configuration.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends y3.a_2>> getRequiredAutoMigrationSpecs() {
    // The set is empty because no auto-migration needs a spec class.
    final HashSet<Class<? extends y3.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends y3.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO reports the converter classes it needs. The map is keyed by the DAO interface, not
    // by its implementation.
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
   * Double-checked lazy creation. The volatile field makes the first unsynchronised read see a
   * fully built instance, and the second null check under the lock stops two threads from each
   * creating a DAO. Every DAO accessor below follows the same pattern and returns one instance per
   * database object.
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
