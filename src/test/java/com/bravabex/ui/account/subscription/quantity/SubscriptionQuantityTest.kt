/*
 * Tests the flow that changes how many vehicles a subscription covers: quote, vehicle choice,
 * purchase page and success. Each test seeds a subscription in the backend, reads it back through
 * the app's SubscriptionRepository and starts the activity with it. Compose nodes are found by
 * text, with a scroll attempt before each click. QUANTITY orders in the backend show whether a
 * purchase was sent, and in the paid case the subscription's quantity changes only once that order
 * is paid.
 */
package com.bravabex.ui.account.subscription.quantity

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onAllNodesWithText
import com.bravabex.AppTest
import com.bravabex.data.subscription.SubscriptionRepository
import com.bravabex.live.R
import com.bravabex.page
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * Job 21: changing a subscription's number of vehicles (quote, vehicles, purchase, success). Nothing in
 * the app opens the flow yet, so the test starts it as its createIntent does, with the subscription
 * the app's repository reads.
 */
class SubscriptionQuantityTest : AppTest() {

    /**
     * An empty compose rule finds the Compose content of the activity the test launches itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Returns the launched activity together with the seeded subscription id, so tests can check
     * the backend record.
     */
    private fun open(product: String = "SUB-1001-CAR"): Pair<AppCompatActivity, String> {
        signedIn()
        val id = backend.addSubscription(DEFAULT_EMAIL, product, "AB-123-CD")
        // Reads the subscription through the app's repository so the intent carries what the app
        // would build; blockingGet() waits for the read.
        val subscription = provided<SubscriptionRepository>("subscriptionRepositoryProvider").getById(id).blockingGet()
        return launch(SubscriptionQuantityActivity::class.java, SubscriptionQuantityActivity.createIntent(app, subscription)) to id
    }

    /**
     * substring = true lets short labels such as "+1" match inside longer text, and query errors
     * count as not shown.
     */
    private fun shows(text: String) = runCatching { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)
    /**
     * Nodes outside a scrollable container make performScrollTo() throw, so that failure is
     * ignored before the click.
     */
    private fun click(text: String) = compose.onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()
    private fun s(id: Int) = app.getString(id)

    /** Adds one vehicle, picks EF-456-GH and reaches the purchase page. */
    private fun addASecondVehicle(activity: AppCompatActivity) {
        waitUntil { shows(s(R.string.subscription_quantity_unchanged)) }
        // One tap on "+" should show the difference "+1" against the unchanged quantity.
        click("+")
        waitUntil { shows("+1") }
        click(s(R.string.validate))
        waitUntil { activity.page<androidx.fragment.app.Fragment>() is SubscriptionQuantityChooseVehiclesFragment && shows("EF-456-GH") }
        // Picks the second plate; the order's plates later list it after the original one.
        click("EF-456-GH")
        click(s(R.string.validate))
        waitUntil { activity.page<androidx.fragment.app.Fragment>() is SubscriptionQuantityPreparePurchaseFragment }
    }

    @Test
    fun addsAVehicleAndPays() {
        val (activity, id) = open()
        addASecondVehicle(activity)
        click(s(R.string.order_and_pay))
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)   // the withdrawal box is not ticked
        ShadowDialog.getLatestDialog().dismiss()
        // No QUANTITY order exists while the withdrawal box is unticked.
        assertTrue(backend.ordersOf(DEFAULT_EMAIL).none { it.kind == "QUANTITY" })
        click(s(R.string.subscription_quantity_retractation))
        click(s(R.string.subscription_quantity_tos))
        click(s(R.string.order_and_pay))
        waitUntil { backend.ordersOf(DEFAULT_EMAIL).any { it.kind == "QUANTITY" && it.status == "PENDING" } }
        // A pending order does not change the quantity yet.
        assertEquals(1, backend.subscription(id).quantity)
        assertTrue(backend.markPaid(backend.ordersOf(DEFAULT_EMAIL).first { it.kind == "QUANTITY" }.id))
        // The success page appears only once the payment is seen, so this wait allows up to 60
        // seconds.
        waitUntil(60_000) { activity.page<androidx.fragment.app.Fragment>() is SubscriptionQuantitySuccessFragment }
        assertEquals(2, backend.subscription(id).quantity)
        // Plates are kept in order, the original one first.
        assertEquals(listOf("AB-123-CD", "EF-456-GH"), backend.subscription(id).plates)
    }

    @Test
    fun aKeptMandateTheQuoteDoesNotAllowIsRefused() {
        signedIn()
        val id = backend.addSubscription(DEFAULT_EMAIL, "SUB-1001-CAR", "AB-123-CD")
        // Removing the card and setting an SDD account leaves a mandate as the subscription's kept
        // payment method.
        backend.subscription(id).apply { cardId = null; sddAccount = "FR76 **** **** **** **** *042" }
        val subscription = provided<SubscriptionRepository>("subscriptionRepositoryProvider").getById(id).blockingGet()
        val activity = launch(SubscriptionQuantityActivity::class.java, SubscriptionQuantityActivity.createIntent(app, subscription))
        addASecondVehicle(activity)
        click(s(R.string.subscription_quantity_retractation))
        click(s(R.string.subscription_quantity_tos))
        click(s(R.string.order_and_pay))
        idle()
        // The quote takes cards only, so the kept SEPA mandate is refused.
        val refusal = s(R.string.payment_method_unauthorized_for_amount_explanation)
        assertTrue(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            ?.let { com.bravabex.ui.misc.views(it).filterIsInstance<android.widget.TextView>().any { v -> v.text.contains(refusal) } } == true)
        assertTrue(backend.ordersOf(DEFAULT_EMAIL).none { it.kind == "QUANTITY" })
    }

    @Test
    fun bikeSkipsTheVehiclesAndRemovingAPlaceIsFree() {
        signedIn()
        val id = backend.addSubscription(DEFAULT_EMAIL, "SUB-1003-BIKE", "AB-123-CD")
        // Starting from two bikes, one tap on minus leaves one.
        backend.subscription(id).quantity = 2
        val subscription = provided<SubscriptionRepository>("subscriptionRepositoryProvider").getById(id).blockingGet()
        val activity = launch(SubscriptionQuantityActivity::class.java, SubscriptionQuantityActivity.createIntent(app, subscription))
        waitUntil { shows(s(R.string.subscription_quantity_unchanged)) }
        // The decrease button's label is the minus sign character, not the hyphen that appears in
        // the "-1" difference.
        click("−")
        waitUntil { shows("-1") && shows(s(R.string.warn_quantity_change_application_later)) }
        click(s(R.string.validate))
        waitUntil { activity.page<androidx.fragment.app.Fragment>() is SubscriptionQuantityPreparePurchaseFragment }
        click(s(R.string.confirm))
        waitUntil { activity.page<androidx.fragment.app.Fragment>() is SubscriptionQuantitySuccessFragment }
        assertEquals(1, backend.subscription(id).quantity)
        // Removing a place still creates a QUANTITY order, priced at zero.
        assertEquals(0.0, backend.ordersOf(DEFAULT_EMAIL).first { it.kind == "QUANTITY" }.price(), 0.0)
    }

    @Test
    fun aTerminatedSubscriptionCanNoLongerChange() {
        val (_, id) = open()
        waitUntil { shows(s(R.string.subscription_quantity_unchanged)) }
        // The current quantity is shown without asking the server.
        assertTrue(backend.requestLog().none { "quantity" in it })
        // Ending the subscription yesterday makes the next server quote fail with the
        // no-longer-available message.
        backend.subscription(id).terminationDate = backend.now().minusDays(1)
        click("+")
        waitUntil { shows(s(R.string.quantity_product_no_more_available)) }
        // The retry button must not exist: assertExists() throwing is the expected outcome.
        assertTrue(runCatching { compose.onNodeWithText(s(R.string.common_retry)).assertExists() }.isFailure)
    }
}
