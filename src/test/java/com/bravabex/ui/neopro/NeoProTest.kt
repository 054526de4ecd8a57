/*
 * Robolectric tests of the NeoPro subscription flow and of the account's NeoPro page, driven
 * through the Compose test rule and checked against the fake backend's account state. open() signs
 * in and launches the flow through its contract. companyAddress() completes the billing step with
 * company details, and subscribe() adds the final tap and waits for the activity to finish; tests
 * build on these in that order. Waits poll the UI through shows(), which turns a missing node into
 * false rather than a failure.
 */
package com.bravabex.ui.neopro

import android.app.Activity
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bravabex.ui.account.neopro.AccountNeoProActivity
import com.bravabex.ui.misc.views
import java.time.Duration
import org.robolectric.shadows.ShadowDialog
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.bravabex.AppTest
import com.bravabex.live.R
import com.bravabex.ui.booking.purchase.ThreeDsDialogFragment
import com.bravabex.ui.misc.fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 29: NeoPro subscription, billing address (a checked company address) then payment by direct debit or by card through the bank's page. */
class NeoProTest : AppTest() {

    /**
     * An empty rule: it attaches to the Compose content of whatever activities the tests launch
     * instead of launching one itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun s(id: Int) = app.getString(id)
    /**
     * assertExists throws when no node carries the text; runCatching turns that into false so it
     * can be polled inside waitUntil.
     */
    private fun shows(text: String) = runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess

    /** The flow as its callers start it, through its launch contract, at the billing address step. */
    private fun open(email: String = DEFAULT_EMAIL): NeoProSubscribeActivity {
        signedIn(email)
        // The intent comes from the launch contract with Unit input, the way callers start the
        // flow.
        val flow = launch(NeoProSubscribeActivity::class.java, NeoProSubscribeActivity.CONTRACT.createIntent(app, Unit))
        waitUntil { shows(s(R.string.neopro_continue)) }
        return flow
    }

    private fun type(label: Int, text: String) = compose.onNodeWithText(s(label)).performTextReplacement(text)
    private fun next() = compose.onNodeWithText(s(R.string.neopro_continue)).performClick()

    /** Turns Camille's saved home address into her company's and goes on to the payment step. */
    private fun NeoProSubscribeActivity.companyAddress() {
        // Waits for the saved address to be filled in. The first continue does not advance: the
        // step shows the message asking for a professional address, and only after the company
        // name and VAT number are typed does continue reach the payment step.
        waitUntil { shows("8 rue des Lilas") }
        next()
        waitUntil { shows(s(R.string.neo_pro_requires_pro_address)) }
        type(R.string.neopro_company_name, "Martin Conseil")
        type(R.string.neopro_vat, "FR40303265045")
        next()
        waitUntil { shows(s(R.string.neopro_subscribe)) }
    }

    private fun NeoProSubscribeActivity.subscribe() {
        companyAddress()
        compose.onNodeWithText(s(R.string.neopro_subscribe)).performClick()
        // Success is seen as the activity finishing; callers read its result code afterwards.
        waitUntil { isFinishing }
    }

    @Test
    fun subscribesByDirectDebitWithTheCompanyAddress() {
        val flow = open()
        flow.subscribe()
        assertEquals(Activity.RESULT_OK, shadowOf(flow).resultCode)
        // single() fails unless exactly one NeoPro config was stored for the account.
        val config = backend.defaultAccount().neoPro.values.single()
        assertEquals("FR40303265045", config.getAsJsonObject("billingAddress").get("vat").asString)
        // Direct debit is shown by a non-null sdd entry in the stored config.
        assertTrue(config.has("sdd") && !config.get("sdd").isJsonNull)
    }

    @Test
    fun aCardWaitsForTheBankPage() {
        val flow = open()
        flow.companyAddress()
        compose.onNodeWithText(s(R.string.neopro_pay_by_card)).performClick()
        compose.onNodeWithText(s(R.string.neopro_subscribe)).performClick()
        lateinit var page: WebView
        // Polls until the 3-D Secure dialog fragment has a view holding its web view, and keeps
        // that web view in page for the later steps.
        waitUntil { flow.fragment(ThreeDsDialogFragment::class.java)?.view?.findViewById<WebView>(R.id.webview)?.also { page = it } != null }
        assertTrue(shadowOf(page).lastLoadedUrl.contains("payment/challenge/"))
        // Nothing is stored while the bank page is still pending.
        assertTrue(backend.defaultAccount().neoPro.isEmpty())
        // The bank accepts the card; its page ends on the success address and the app sends the subscription again.
        backend.setPaymentsSucceed(true)
        // Takes the success address from the finalize fragment's view model, then hands the web
        // view client a navigation to it with a query appended, as the bank's page would end.
        val success = ViewModelOf(flow).paymentDetails().successUrl
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "$success?ok")
        waitUntil { flow.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(flow).resultCode)
        assertTrue(backend.defaultAccount().neoPro.values.single().get("cardId").asLong > 0)
    }

    @Test
    fun anIncompleteCompanyAddressIsRefused() {
        val flow = open()
        // Continue is not pressed before editing, so clearing the city alone must make the step
        // show its missing-field message.
        waitUntil { shows("8 rue des Lilas") }
        type(R.string.neopro_company_name, "Martin Conseil")
        type(R.string.neopro_vat, "FR40303265045")
        type(R.string.neopro_city, "")
        waitUntil { shows(s(R.string.neo_pro_address_missing_field)) }
        next()
        // Lets any navigation posted by the click run before checking that the finalize step never
        // appeared.
        idle()
        assertNull(flow.fragment(NeoProFinalizeFragment::class.java))
    }

    @Test
    fun withNoSavedAddressTheStepAsksForOne() {
        // A second account; pressing continue must ask for an address and store nothing.
        val flow = open(lucas)
        next()
        waitUntil { shows(s(R.string.purchase_fill_address_error)) }
        assertTrue(backend.account(lucas).neoPro.isEmpty())
        assertNull(flow.fragment(NeoProFinalizeFragment::class.java))
    }

    /** The account's NeoPro page offers the subscription, then shows it, and ends it. */
    @Test
    fun accountPageSubscribesAndEnds() {
        signedIn()
        val page = launch(AccountNeoProActivity::class.java, AccountNeoProActivity.newIntent(app))
        waitUntil { shows(s(R.string.neo_pro_advantages_cta)) }
        compose.onNodeWithText(s(R.string.neo_pro_advantages_cta)).performClick()
        // Robolectric records started intents without starting them, so the subscribe screen is
        // launched from the recorded intent.
        val started = nextStarted(page)
        assertEquals(NeoProSubscribeActivity::class.java.name, started.component?.className)
        launch(NeoProSubscribeActivity::class.java, started).subscribe()
        waitUntil { shows(s(R.string.neopro_unsubscribe)) }
        compose.onNodeWithText(s(R.string.neopro_unsubscribe)).performClick()
        confirm()
        waitUntil { backend.defaultAccount().neoPro.isEmpty() }
        waitUntil { shows(s(R.string.neo_pro_advantages_cta)) }
    }

    @Test
    fun neoProStaysWhilePurchasesBilledThroughItRun() {
        signedIn()
        launch(AccountNeoProActivity::class.java, AccountNeoProActivity.newIntent(app))
        launch(NeoProSubscribeActivity::class.java, NeoProSubscribeActivity.CONTRACT.createIntent(app, Unit)).subscribe()
        // A purchase billed through NeoPro is running when the subscription is ended, so ending it
        // must be refused.
        backend.parkOnStreet(DEFAULT_EMAIL, "EF-456-GH", "PAR-R8-VISITOR", Duration.ofHours(1))
        waitUntil { shows(s(R.string.neopro_unsubscribe)) }
        compose.onNodeWithText(s(R.string.neopro_unsubscribe)).performClick()
        confirm()
        // Waits for an AlertDialog whose views hold exactly the ongoing-purchases text.
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.window?.decorView?.let { views(it) }
            ?.any { it is TextView && it.text.toString() == s(R.string.neopro_ongoing_purchases) } == true }
        // Still one config and the unsubscribe action still shown: the subscription stayed.
        assertEquals(1, backend.defaultAccount().neoPro.size)
        assertTrue(shows(s(R.string.neopro_unsubscribe)))
    }

    private fun confirm() {
        // The dialog may appear only after asynchronous work, so the test waits for it to show
        // before pressing its positive button, then runs what the press posted.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private val lucas = "lucas.bernard@example.fr"

    /**
     * Named like a type so it reads as a constructor; the suppression silences the naming check.
     * It throws when the finalize fragment is absent.
     */
    @Suppress("FunctionName")
    private fun ViewModelOf(flow: NeoProSubscribeActivity) =
        androidx.lifecycle.ViewModelProvider(flow.fragment(NeoProFinalizeFragment::class.java)!!)[NeoProFinalizeViewModel::class.java]
}
