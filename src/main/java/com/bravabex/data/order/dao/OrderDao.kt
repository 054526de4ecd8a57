/*
 * Reactive contract for stored orders: bulk insert, a one-shot read, a stream filtered by a
 * minimum end date, and a clear that returns nothing.
 */
package com.bravabex.data.order.dao

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface OrderDao {

    fun insertAll(orders: List<DBOrder>): Completable

    fun getAllOrders(): Single<List<DBOrder>>

    fun observeIncomingOrders(minEndDate: Long): Observable<List<DBOrder>>

    fun clear()
}
