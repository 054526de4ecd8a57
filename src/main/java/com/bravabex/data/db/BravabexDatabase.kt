/*
 * Declares the Room database and the DAO getters through which the rest of the app reaches its
 * tables. Room's implementation class supplies each getter, and every DAO it returns works on this
 * one database.
 */
package com.bravabex.data.db

import androidx.room.RoomDatabase
import com.bravabex.data.account.dao.AddressDao
import com.bravabex.data.account.dao.QuabeVioDao
import com.bravabex.data.mas.dao.MasSpecsDao
import com.bravabex.data.order.dao.OrderDao
import com.bravabex.data.places.dao.PlacesHistoryDao
import com.bravabex.data.session.MasSessionOperationDAO
import com.bravabex.data.session.dao.LocalActiveSessionDao

/**
 * The app's Room database (schema version 13); Room.databaseBuilder finds the checked-in
 * BravabexDatabase_Impl by name.
 */
abstract class BravabexDatabase : RoomDatabase() {
    /**
     * Every abstract getter added here needs a matching override in the implementation class, or
     * that class no longer compiles.
     */
    abstract fun masOperationDAO(): MasSessionOperationDAO

    abstract fun placesHistoryDAO(): PlacesHistoryDao

    abstract fun masSpecsDAO(): MasSpecsDao

    abstract fun orderDAO(): OrderDao

    abstract fun quabeVioDAO(): QuabeVioDao

    abstract fun activeSessionDAO(): LocalActiveSessionDao

    abstract fun addressDAO(): AddressDao
}
