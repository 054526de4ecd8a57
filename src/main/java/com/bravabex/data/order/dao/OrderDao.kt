package com.bravabex.data.order.dao

import gk.a_2
import gk.l_2
import gk.r_2

interface OrderDao {

    fun insertAll(orders: List<DBOrder>): a_2

    fun getAllOrders(): r_2<List<DBOrder>>

    /**
     * Emits only orders whose end date is at or after minEndDate, given as a Long timestamp.
     */
    fun observeIncomingOrders(minEndDate: Long): l_2<List<DBOrder>>

    fun clear()
}
