package com.bravabex.ui.order

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.bravabex.AppTest
import com.bravabex.activity.LauncherActivity
import com.bravabex.live.R
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.order.listing.ListOrdersFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

/** Job 19: the purchases tab lists the account's orders from the server; a tap opens the order. */
class PurchasesTest : AppTest() {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shown(text: String) = runCatching { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)

    @Test
    fun thePurchasesTabListsTheOrdersAndOpensOne() {
        signedIn()
        val home = launch(HomeActivity::class.java, nextStarted(launch(LauncherActivity::class.java)))
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.my_purchase_entry
        waitUntil { home.fragment(ListOrdersFragment::class.java)?.isResumed == true }
        waitUntil { shown("Parking Saint-Lazare Europe") }
        val orders = backend.ordersOf(DEFAULT_EMAIL)
        assertEquals(2, orders.size)
        compose.onNodeWithText("Parking Saint-Lazare Europe").performClick()
        val next = nextStarted(home)
        assertEquals(OrdersActivity::class.java.name, next.component?.className)
    }
}
