/*
 * Abstract store for payment source rows whose subclass supplies insert, delete, upsert and
 * observation. setAllCards replaces every row by deleting and then inserting on the io scheduler
 * once subscribed, while logout deletes at once on the caller's thread.
 */
package com.bravabex.data.account.dao

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import schedulers.SchedulerProvider

abstract class QuabeVioDao {

    /**
     * The delete runs before the insert, so after a replace only the given cards remain.
     */
    protected open fun doSetAllCards(cards: List<DBPaymentSource>) {
        deleteAll()
        insertAll(cards)
    }

    abstract fun observeCards(): Observable<List<DBPaymentSource>>

    fun setAllCards(cards: List<DBPaymentSource>): Completable =
        Completable.create { emitter ->
            doSetAllCards(cards)
            emitter.onComplete()
        }.subscribeOn(SchedulerProvider.io)

    fun logout() {
        deleteAll()
    }

    abstract fun upsert(card: DBPaymentSource): Completable

    protected abstract fun insertAll(cards: List<DBPaymentSource>)

    protected abstract fun deleteAll()
}
