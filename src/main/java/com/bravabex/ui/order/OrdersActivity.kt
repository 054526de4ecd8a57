package com.bravabex.ui.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import app.order.details.OrderDetailsFragmentArgs
import com.bravabex.domain.order.ProductOrder
import com.bravabex.live.R
import extensions.toolbar
import ui.base.BaseLoginActivity

/**
 * Shows one order's details, with the screens they lead to (practical information, payment card).
 */
class OrdersActivity : BaseLoginActivity() {

    companion object {
        fun createIntent(context: Context, orderId: String, order: ProductOrder?): Intent =
            Intent(context, OrdersActivity::class.java).putExtras(OrderDetailsFragmentArgs(order, null, orderId).toBundle())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_orders)
        setSupportActionBar(toolbar())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) findNavController(R.id.main_fragment_placeholder).setGraph(R.xml.orders_graph, intent.extras)
    }

    override fun onSupportNavigateUp(): Boolean =
        findNavController(R.id.main_fragment_placeholder).navigateUp() || super.onSupportNavigateUp().also { finish() }
}
