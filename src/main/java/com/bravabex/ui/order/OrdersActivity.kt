/*
 * Hosts the orders navigation graph: createIntent packs the start screen's arguments as extras,
 * onCreate hands them to the graph, and up navigation walks back through the graph before closing
 * the activity.
 */
package com.bravabex.ui.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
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
        // Only on first creation; after recreation the NavHostFragment restores its own graph and
        // back stack.
        if (savedInstanceState == null) navController.setGraph(R.xml.orders_graph, intent.extras)
    }

    private val navController get() = (supportFragmentManager.findFragmentById(R.id.main_fragment_placeholder) as NavHostFragment).navController

    /**
     * At the graph's start screen navigateUp returns false, so the activity finishes, and the
     * result of super is still returned.
     */
    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp() || super.onSupportNavigateUp().also { finish() }
}
