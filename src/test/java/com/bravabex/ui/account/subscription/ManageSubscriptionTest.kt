/*
 * Drives a subscription's details screen end to end against the stub backend. subscribe creates
 * and pays an order over HTTP. openSubscription walks from the launcher through the purchases tab
 * to the details screen. Each test then acts on the screen and checks the backend's subscription
 * state. Call subscribe before openSubscription, so the subscription is already on the server when
 * the purchases tab loads.
 */
package com.bravabex.ui.account.subscription

import android.webkit.WebView
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.bravabex.AppTest
import com.bravabex.activity.LauncherActivity
import com.bravabex.live.R
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.hasText
import com.bravabex.ui.misc.touchText
import com.bravabex.ui.misc.views
import com.bravabex.ui.order.payment.SubscriptionChangePaymentMethodDialogFragment
import com.bravabex.ui.view.CompositeButton
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.Backend

/** Job 20: a subscription's details, from the purchases tab: renewal, payment card, support. */
class ManageSubscriptionTest : AppTest() {

    /** Buys Bellecour's monthly car subscription through the server, as the app's purchase does, and the bank pays it; returns its id. */
    private fun subscribe(): String {
        // A client outside the app creates the order; each call carries the bearer token the
        // backend issues for DEFAULT_EMAIL.
        val http = OkHttpClient()
        val base = app.getString(R.string.api_bravabex_endpoint)
        fun call(r: Request.Builder) = http.newCall(r.header("Authorization", "Bearer " + Backend.tokenFor(DEFAULT_EMAIL)).build()).execute().body!!.string()
        // The quote's start date comes from the backend's clock, not the device's.
        val quote = JsonParser.parseString(call(Request.Builder().url(base + "quotes/product/SUB-1002-CAR?startDate=" + backend.now().toLocalDate())))
            .asJsonObject["quote"].asJsonObject["quoteId"].asString
        call(Request.Builder().url(base + "order").post("""{"quoteId":"$quote","vehiclePlate":"AB-123-CD","payment":{"mode":"REGISTERED_CARD"}}"""
            .toRequestBody("application/json".toMediaType())))
        // Reads the new order back from the backend, taking the account's last order as the one
        // just posted.
        val order = backend.ordersOf(DEFAULT_EMAIL).last()
        // Fails the test unless the backend accepts marking the order paid.
        assertTrue(backend.markPaid(order.id))
        return order.subscriptionId
    }

    /** From the app's start: purchases tab, subscriptions page, the subscription; returns its details screen. */
    private fun openSubscription(): AccountSubscriptionsActivity {
        signedIn()
        // Robolectric does not start activities by itself, so the intent the launcher starts is
        // taken with nextStarted and launched.
        val home = launch(HomeActivity::class.java, nextStarted(launch(LauncherActivity::class.java)))
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.my_purchase_entry
        waitUntil { home.findViewById<ViewPager>(R.id.order_pager) != null }
        // Page 1 of the order pager is the subscriptions page.
        home.findViewById<ViewPager>(R.id.order_pager).currentItem = 1
        waitUntil { home.findViewById<android.view.View>(R.id.cardView)?.isShown == true }
        home.findViewById<android.view.View>(R.id.cardView).performClick()
        // The card click starts the details activity the same way, through nextStarted.
        val screen = launch(AccountSubscriptionsActivity::class.java, nextStarted(home))
        waitUntil { screen.fragment(SubscriptionDetailsFragment::class.java)?.isResumed == true && screen.hasText("Parking Bellecour") }
        return screen
    }

    /**
     * Picks the first button in the latest dialog whose text matches exactly.
     */
    private fun clickInDialog(text: String) = views(ShadowDialog.getLatestDialog().window!!.decorView)
        .filterIsInstance<Button>().first { it.text.toString() == text }.performClick()

    @Test
    fun aSubscriptionFromThePurchasesTabStopsRenewing() {
        val sub = subscribe()
        val screen = openSubscription()
        // A fresh subscription renews by default, so the test starts from the on state.
        assertTrue(backend.subscription(sub).autoExtend)
        screen.touchText(app.getString(R.string.disable_auto_renew))
        clickInDialog(app.getString(R.string.a4_deactivate))
        // The change is checked on the backend, polling until the app's request has landed.
        waitUntil { !backend.subscription(sub).autoExtend }
        // the screen reloads the subscription: renewal can be turned on again
        waitUntil { screen.hasText(app.getString(R.string.activate_auto_renew)) && !screen.hasText(app.getString(R.string.disable_auto_renew)) }
        screen.touchText(app.getString(R.string.activate_auto_renew))
        // Turning renewal back on is confirmed with OK rather than the deactivate button.
        clickInDialog(app.getString(R.string.dialog_ok))
        waitUntil { backend.subscription(sub).autoExtend }
    }

    @Test
    fun theHelpShowsEachAccessOfTheCarParkWithItsIcon() {
        subscribe()
        val screen = openSubscription()
        screen.touchText(app.getString(R.string.subscription_help))
        waitUntil { screen.fragment(SubscriptionAccessFragment::class.java)?.isResumed == true }
        // Bellecour opens by Bluetooth first, by PIN code second
        val access = views(screen.fragment(SubscriptionAccessFragment::class.java)!!.requireView()).filterIsInstance<CompositeButton>().toList()
        // access[1] and access[3] are the second and fourth CompositeButtons in view order. Each
        // is compared as its title paired with the resource its icon was made from, so both labels
        // and icons are checked in order.
        assertEquals(listOf(app.getString(R.string.access_bluetooth) to R.drawable.ic_access_bluetooth_dark, app.getString(R.string.access_pin_code) to R.drawable.ic_access_digicode_dark),
            listOf(access[1], access[3]).map { it.title.toString() to shadowOf(it.icon).createdFromResId })
    }

    @Test
    fun aCarParkReadingQrAndPinCodeShowsTheSubscriptionsCarForItsAccess() {
        // QR is added to car park 1002's access modes before subscribing.
        backend.carPark(1002).accessModes.add("QR")
        subscribe()
        val screen = openSubscription()
        screen.touchText(app.getString(R.string.subscription_help))
        waitUntil { screen.fragment(SubscriptionAccessFragment::class.java)?.isResumed == true }
        screen.touchText(app.getString(R.string.access_pin_code))
        // the car's QR and pin code sheet opens on the subscription's car
        waitUntil { screen.fragment(com.bravabex.ui.account.CarFallbackAccessDialogFragment::class.java)?.isResumed == true }
        // The dialog's EXTRA_CAR argument must carry the subscription's plate.
        assertEquals("AB-123-CD", screen.fragment(com.bravabex.ui.account.CarFallbackAccessDialogFragment::class.java)!!
            .requireArguments().getParcelable<com.bravabex.domain.account.car.Car>("EXTRA_CAR")!!.plateNumber)
    }

    @Test
    fun aNewCardTakesOverOnlyOnceTheBankPagePasses() {
        val sub = subscribe()
        // Keeps the card id from before the change, to show it holds until the bank page passes.
        val before = backend.subscription(sub).cardId
        val screen = openSubscription()
        // the payment method row's button
        views(screen.fragment(SubscriptionDetailsFragment::class.java)!!.requireView())
            .firstNotNullOf { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as? app.databinding.PaymentMethodBinding }.actionButton.performClick()
        waitUntil { screen.fragment(SubscriptionChangePaymentMethodDialogFragment::class.java)?.isResumed == true }
        val dialog = screen.fragment(SubscriptionChangePaymentMethodDialogFragment::class.java)!!
        dialog.requireView().findViewById<Button>(R.id.button_change).performClick()
        lateinit var page: WebView
        // Polling continues while the dialog has no child view; page is kept once a WebView
        // appears.
        waitUntil { views(dialog.childFragmentManager.fragments.firstOrNull()?.view ?: return@waitUntil false)
            .filterIsInstance<WebView>().firstOrNull()?.also { page = it } != null }
        val bankPage = shadowOf(page).lastLoadedUrl
        // The URL is the failure message.
        assertTrue(bankPage, bankPage.contains("payment/challenge/"))
        assertEquals(before, backend.subscription(sub).cardId)
        // The payment reference is the last path segment of the bank page URL.
        assertTrue(backend.markPaid(bankPage.substringAfterLast('/')))
        // Handing the WebViewClient a success URL acts as the bank page's redirect back to the
        // app.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://pay.example/success?ok")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && views(ShadowDialog.getLatestDialog().window!!.decorView)
            .any { it is android.widget.TextView && it.text.contains(app.getString(R.string.attached_payment_method_changed)) } }
        assertNotEquals(before, backend.subscription(sub).cardId)
    }

    @Test
    fun renewalCanNoLongerChangeTwoDaysBeforeThePeriodEnds() {
        val sub = subscribe()
        val screen = openSubscription()
        // Moves the backend clock 29 days ahead, into the last two days of the monthly period.
        backend.setClock(java.time.Clock.offset(java.time.Clock.systemUTC(), java.time.Duration.ofDays(29)))
        screen.touchText(app.getString(R.string.disable_auto_renew))
        clickInDialog(app.getString(R.string.a4_deactivate))
        // the renewal dialog stays open and tells why; the subscription keeps renewing
        waitUntil { screen.fragment(com.bravabex.ui.order.OrderAutoRenewDialog::class.java)?.view
            ?.let { views(it).any { v -> v is android.widget.TextView && v.isShown && v.text.isNotEmpty() } } == true }
        assertTrue(backend.subscription(sub).autoExtend)
    }
}
