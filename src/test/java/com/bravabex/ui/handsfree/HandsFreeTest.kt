/*
 * Exercises the hands-free parking flow against the in-test backend, whose account onDemand map
 * holds the stored configurations. Every test reaches the flow through the home screen's account
 * tab, then activates, views, deactivates or re-carded a configuration. Tests that start from an
 * existing configuration seed it with configured before opening the flow, so the status screen has
 * it on launch. Compose nodes are found by text through helpers that scroll where they can, while
 * activity results and bank pages are driven through Robolectric shadows.
 */
package com.bravabex.ui.handsfree

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.fragment.app.Fragment
import com.bravabex.AppTest
import com.bravabex.live.R
import com.bravabex.page
import com.bravabex.ui.account.AccountFragment
import com.bravabex.ui.car.multiselector.SelectMultipleVehiclesActivity
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.misc.fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 28: hands-free parking from the account page: activate (country, vehicles, card, address, terms), status, deactivate. */
class HandsFreeTest : AppTest() {

    /**
     * An empty rule does not launch anything itself; it attaches to whichever Compose activity the
     * test launches, so the flow can be started from a recorded intent.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Matches substrings and turns an assertion failure into false instead of throwing, so it can
     * serve as a waitUntil condition.
     */
    private fun shows(text: String) = runCatching { compose.onAllNodesWithText(text, substring = true).onFirst().assertExists() }.isSuccess
    /**
     * Takes a string resource id, not text, and taps the first matching node after trying to
     * scroll it into view.
     */
    private fun click(text: Int) = compose.onAllNodesWithText(app.getString(text)).onFirst().scrolled().performClick()
    /**
     * performScrollTo fails on a node with no scrollable ancestor; that failure is ignored so the
     * tap still happens.
     */
    private fun SemanticsNodeInteraction.scrolled() = apply { runCatching { performScrollTo() } }

    /** Home's account tab, then its hands-free entry, as a user reaches hands-free. */
    private fun openFromAccount(): AppCompatActivity {
        signedIn()
        val home = launch(HomeActivity::class.java, HomeActivity.createIntent(app))
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.my_account_entry
        lateinit var account: Fragment
        // The account page is the primary navigation fragment of the nav host's child manager,
        // captured here so its view can be searched once it is an AccountFragment.
        waitUntil { home.supportFragmentManager.findFragmentById(R.id.activity_main_nav_host_fragment)?.childFragmentManager
            ?.primaryNavigationFragment?.also { account = it } is AccountFragment }
        val found = ArrayList<View>()
        account.requireView().findViewsWithText(found, app.getString(R.string.account_hands_free), View.FIND_VIEWS_WITH_TEXT)
        (found.single() as Button).performClick()
        val next = nextStarted(home)
        assertEquals(HandsFreeFlowActivity::class.java.name, next.component?.className)
        // Robolectric only records started intents, so the recorded one is relaunched as a real
        // activity.
        return launch(HandsFreeFlowActivity::class.java, next)
    }

    @Test
    fun activatesWithACardAfterTheBankPage() {
        val flow = openFromAccount()
        waitUntil { shows(app.getString(R.string.handsfree_activate)) }
        click(R.string.handsfree_activate)
        waitUntil { flow.page<Fragment>() is ConfigureHandsFreeFragment && shows(app.getString(R.string.hands_free_no_vehicle)) }

        // Vehicles: the multi-selector screen returns the plates ticked there.
        click(R.string.hands_free_no_vehicle)
        // The intent fired by the vehicle entry is launched as the selector and also reused as the
        // request when its result is fed back.
        val pick = nextStarted(flow)
        val selector = launch(SelectMultipleVehiclesActivity::class.java, pick)
        waitUntil { shows("AB-123-CD") }
        compose.onAllNodesWithText("AB-123-CD").onFirst().performClick()
        idle()
        selector.onNavigateUp()
        // After navigating up, the selector's recorded result intent is delivered to the flow with
        // RESULT_OK, as if the selector had finished.
        shadowOf(flow).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector).resultIntent)
        waitUntil { shows("AB-123-CD") }

        // onNode fails if more than one node on the form is toggleable.
        compose.onNode(isToggleable()).scrolled().performClick()
        click(R.string.confirm)
        // The card asks for the bank's page; the bank then confirms it.
        lateinit var page: WebView
        // The card step puts the bank page in a child fragment tagged 3DS; the test waits for its
        // WebView before driving it.
        waitUntil { flow.page<Fragment>().childFragmentManager.findFragmentByTag("3DS")?.view?.findViewById<WebView>(R.id.webview)?.also { page = it } != null }
        assertEquals(0, backend.defaultAccount().onDemand.size)
        // Payments are made to succeed first; the WebView client is then handed a success URL as
        // if the bank page had redirected there.
        backend.setPaymentsSucceed(true)
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://app.example/success")
        waitUntil { backend.defaultAccount().onDemand.size == 1 }
        // The stored configuration carries exactly the plate ticked in the selector, as a JSON
        // array.
        assertEquals("[\"AB-123-CD\"]", backend.defaultAccount().onDemand.values.single().get("licensePlates").toString())
        waitUntil { flow.page<Fragment>() is CurrentHandsFreeStatusFragment && shows(app.getString(R.string.a4_deactivate)) }
    }

    /** A configuration the account already holds: its vehicles, paid by the default card. */
    private fun configured(vararg plates: String) {
        val a = backend.defaultAccount()
        // Seeds the configuration under the fixed id OD-9, paid by the account's default card, and
        // replaces any entry already under that id. The plates list's toString gives the JSON
        // array: for AB-123-CD it renders as ["AB-123-CD"].
        a.onDemand["OD-9"] = com.google.gson.JsonParser.parseString("""{"id":"OD-9","countryCode":"FR","licensePlates":${plates.map { "\"$it\"" }},
            "cardId":${a.defaultCardId},"sdd":null,"billingAddress":{"firstName":"Camille","lastName":"Martin","streetAddress":"8 rue de Rivoli",
            "locality":"Paris","postalCode":"75004","countryCode":"FR"}}""").asJsonObject
    }

    private fun deactivate(flow: AppCompatActivity) {
        waitUntil { shows(app.getString(R.string.a4_deactivate)) }
        click(R.string.a4_deactivate)
        waitUntil { shows(app.getString(R.string.handsfree_delete_warning)) }
        // The warning's confirm button has the same text as the status screen's button, so the
        // last match is tapped.
        compose.onAllNodesWithText(app.getString(R.string.a4_deactivate)).onLast().performClick()
    }

    @Test
    fun statusShowsTheConfigurationAndDeactivates() {
        configured("AB-123-CD")
        val flow = openFromAccount()
        waitUntil { shows("AB-123-CD") }
        deactivate(flow)
        waitUntil { backend.defaultAccount().onDemand.isEmpty() }
        waitUntil { shows(app.getString(R.string.handsfree_activate)) }
    }

    @Test
    fun aRunningHandsFreeSessionKeepsTheConfiguration() {
        configured("AB-123-CD")
        backend.enterCarPark(DEFAULT_EMAIL, "AB-123-CD", 1001)
        val flow = openFromAccount()
        deactivate(flow)
        // With a car-park session open under the configured plate, deactivating shows a message
        // and the single configuration stays stored.
        waitUntil { shows(app.getString(R.string.handsfree_session_already_running)) }
        assertEquals(1, backend.defaultAccount().onDemand.size)
    }

    @Test
    fun theFormRefusesNoVehicleAndUnacceptedTermsBeforeAnyCall() {
        val flow = openFromAccount()
        waitUntil { shows(app.getString(R.string.handsfree_activate)) }
        click(R.string.handsfree_activate)
        waitUntil { flow.page<Fragment>() is ConfigureHandsFreeFragment && shows(app.getString(R.string.confirm)) }
        click(R.string.confirm)
        waitUntil { shows(app.getString(R.string.error_handsfree_vehicle_needed)) && shows(app.getString(R.string.ondemand_tos_is_mandatory)) }
        // Validation happens on the device: the request log holds no POST to onDemand.
        assertFalse(backend.requestLog().any { it.contains("POST") && it.contains("onDemand") })
    }

    @Test
    fun aNewCardTakesOverTheConfigurationOnceTheBankPagePasses() {
        configured("AB-123-CD")
        val flow = openFromAccount()
        waitUntil { shows("4242") }
        // the payment method's "Change"
        compose.onNode(hasText(app.getString(R.string.swappable_component_change)) and hasAnySibling(hasText("4242", substring = true)), useUnmergedTree = true)
            .performClick()
        waitUntil { shows(app.getString(R.string.feature_swap_card)) }
        click(R.string.payment_method_card)
        click(R.string.confirm)
        lateinit var page: WebView
        // The swap-card dialog hosts its bank page in a child fragment tagged CHALLENGE, not the
        // 3DS tag used on activation.
        waitUntil { flow.fragment(HandsFreeSwapCardDialogFragment::class.java)?.childFragmentManager?.findFragmentByTag("CHALLENGE")?.view
            ?.findViewById<WebView>(R.id.webview)?.also { page = it } != null }
        // The last path segment of the URL the page loaded is passed to markPaid, which must
        // report success.
        assertTrue(backend.markPaid(shadowOf(page).lastLoadedUrl.substringAfterLast('/')))
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://checkout.example/success")
        // the app polls the configuration, and the status screen shows the card the bank page added
        waitUntil { shows("0002") && !shows("4242") }
        val card = backend.defaultAccount().onDemand["OD-9"]!!.get("cardId").asLong
        // The configuration's cardId now points at the newly added card, which is checked by its
        // full number in the backend's card map.
        assertEquals("4000000000000002", backend.defaultAccount().cards[card]!!.number)
    }
}
