/*
 * Abstract store for address rows whose subclass supplies the actual insert and delete.
 * setAddressesList replaces every row by deleting and then inserting on the io scheduler once
 * subscribed, while logout deletes at once on the caller's thread.
 */
package com.bravabex.data.account.dao

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import schedulers.SchedulerProvider

abstract class AddressDao {

    protected open fun doSetAllAddresses(addresses: List<DBAddress>) {
        deleteAll()
        insertAll(addresses)
    }

    /**
     * An exception thrown inside create reaches subscribers as an error rather than a completion.
     */
    fun setAddressesList(addresses: List<DBAddress>): Completable =
        Completable.create { emitter ->
            doSetAllAddresses(addresses)
            emitter.onComplete()
        }.subscribeOn(SchedulerProvider.io)

    abstract fun observeAddresses(): Observable<List<DBAddress>>

    abstract fun getAddressById(id: Int): Single<DBAddress>

    fun logout() {
        deleteAll()
    }

    abstract fun update(address: DBAddress): Completable

    protected abstract fun insertAll(addresses: List<DBAddress>)

    protected abstract fun deleteAll()
}
