/*
 * Robolectric tests of the purchases tab and an order's details: listing, cancelling, the receipt,
 * practical information and the vehicle QR code. openOrder() starts the app from the launcher,
 * switches the bottom bar to purchases, taps an order row in the Compose list and launches the
 * details activity from the intent that tap started. Each test goes on from there, and dialog
 * checks read the views of the latest dialog still showing.
 */
package com.bravabex.ui.order

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.bravabex.AppTest
import com.bravabex.activity.LauncherActivity
import com.bravabex.live.R
import com.bravabex.ui.account.CarQRCodeDialogFragment
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.hasText
import com.bravabex.ui.misc.views
import android.widget.TextView
import com.bravabex.ui.order.listing.ListOrdersFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 19: the purchases tab lists the account's orders; an order opens its details, which cancel it or download its invoice. */
class PurchasesTest : AppTest() {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Counts nodes instead of asserting, so a missing text, or a tree not yet set, gives false
     * rather than an error.
     */
    private fun shown(text: String) = runCatching { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)

    /** Opens the purchases tab from the app's start and taps the order at [carPark]; returns the order screen. */
    private fun openOrder(carPark: String): OrdersActivity {
        signedIn()
        // Home is launched from the intent the launcher started, following the app's real start
        // path.
        val home = launch(HomeActivity::class.java, nextStarted(launch(LauncherActivity::class.java)))
        // Setting selectedItemId selects the purchases tab as a tap on the bar would.
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.my_purchase_entry
        waitUntil { home.fragment(ListOrdersFragment::class.java)?.isResumed == true }
        waitUntil { shown(carPark) }
        compose.onNodeWithText(carPark).performClick()
        // Robolectric records the started intent without starting it, so the details screen is
        // launched from it.
        val next = nextStarted(home)
        assertEquals(OrdersActivity::class.java.name, next.component?.className)
        val screen = launch(OrdersActivity::class.java, next)
        waitUntil { screen.fragment(OrderDetailsFragment::class.java)?.isResumed == true && screen.hasText(carPark) }
        return screen
    }

    /**
     * Only a dialog still showing counts, and its texts are matched by substring.
     */
    private fun dialogShows(text: String) = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        ?.let { views(it).filterIsInstance<TextView>().any { v -> v.text.contains(text) } } == true

    private fun positive() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun anUpcomingOrderIsCancelledFromItsDetails() {
        // Found by asset before cancelling, so its status can be read back by id afterwards.
        val order = backend.ordersOf(DEFAULT_EMAIL).first { it.assetId == 1002L }
        val screen = openOrder("Parking Bellecour")
        screen.clickText(app.getString(R.string.order_cancel_action))
        // Lets the confirmation dialog show before its positive button is pressed.
        idle()
        positive()
        waitUntil { backend.order(order.id).status == "CANCELLED" }
        waitUntil { dialogShows(app.getString(R.string.order_cancel_success)) }
    }

    @Test
    fun aPastOrderCannotBeCancelledButItsInvoiceOpens() {
        val order = backend.ordersOf(DEFAULT_EMAIL).first { it.assetId == 1001L }
        val screen = openOrder("Parking Saint-Lazare Europe")
        screen.clickText(app.getString(R.string.order_cancel_action))
        // Only the part before the first format placeholder is matched, since the dialog shows the
        // string with its argument filled in.
        waitUntil { dialogShows(app.getString(R.string.cancel_not_possible).substringBefore("%")) }
        assertEquals("ISSUED", backend.order(order.id).status)
        screen.clickText(app.getString(R.string.order_display_receipt))
        // The receipt opens as a view intent for a PDF.
        val pdf = nextStarted(screen)
        assertEquals(Intent.ACTION_VIEW, pdf.action)
        assertEquals("application/pdf", pdf.type)
    }

    @Test
    fun moreInfoShowsHowToGetInAndOut() {
        val screen = openOrder("Parking Bellecour")
        screen.clickText(app.getString(R.string.order_more_info))
        waitUntil { screen.fragment(OrderPracticalInformationFragment::class.java)?.isResumed == true }
        waitUntil { screen.hasText("Entrée véhicules par la rampe principale") && screen.hasText("Sortez par la même rampe") }
    }

    @Test
    fun theVehiclesQrCodeOpensWhenTheBarrierDoesNotOpen() {
        val screen = openOrder("Parking Saint-Lazare Europe")
        screen.clickText(app.getString(R.string.barrier_doesnt_open))
        // Waits until the dialog's view model holds QR content, not merely until the fragment is
        // resumed.
        waitUntil { screen.fragment(CarQRCodeDialogFragment::class.java)?.let { it.isResumed && it.binding.viewModel?.qrContent?.get() != null } == true }
    }
}
