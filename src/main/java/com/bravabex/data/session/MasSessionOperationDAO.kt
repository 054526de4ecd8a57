package com.bravabex.data.session

import gk.a_2
import gk.r_2

/**
 * Insert and delete return a_2 and the read returns r_2 of a list.
 */
interface MasSessionOperationDAO {

    fun insertOperation(operation: DBMasSessionOperation): a_2

    fun getOperations(): r_2<List<DBMasSessionOperation>>

    fun deleteOperation(id: Long): a_2
}
