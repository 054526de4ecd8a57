package com.bravabex.data.session

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Insert and delete return Completable and the read returns Single of a list.
 */
interface MasSessionOperationDAO {

    fun insertOperation(operation: DBMasSessionOperation): Completable

    fun getOperations(): Single<List<DBMasSessionOperation>>

    fun deleteOperation(id: Long): Completable
}
