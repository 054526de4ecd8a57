/*
 * Opens the legacy home screen for a signed-in account and checks where each tap leads. The test
 * clicks every button and menu entry in turn and compares the class of the activity it starts with
 * the expected one. Menu entries need the main looper advanced first, because their start comes
 * after a delay. Other tests cover the running-session card, the debt warning for an account that
 * owes money, and a rotation after which the menu's purchase badge must reach only the new views.
 */
package com.bravabex.ui.legacy

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bravabex.AppTest
import com.bravabex.live.R
import com.bravabex.ui.account.AccountFlowActivity
import com.bravabex.ui.account.wallet.WalletFlowActivity
import com.bravabex.ui.booking.BookingFlowActivity
import com.bravabex.ui.burger.BurgerNavigationFragment
import com.bravabex.ui.burger.BurgerNavigationViewModel
import com.bravabex.ui.car.CarActivity
import com.bravabex.ui.consents.ConsentsActivity
import com.bravabex.ui.debt.DebtWarningDialogFragment
import com.bravabex.ui.event.ListEventsActivity
import com.bravabex.ui.expensereport.ExpenseReportActivity
import com.bravabex.ui.fps.FpsActivity
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.hasText
import com.bravabex.ui.onstreet.OnStreetFlowActivity
import com.bravabex.ui.promo.PromoCodesActivity
import com.bravabex.ui.referral.ReferralActivity
import com.bravabex.ui.session.unclosed.SessionFlowActivity
import com.bravabex.ui.subscription.SubscriptionActivity
import com.bravabex.ui.tos.TosActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Job 41: the legacy burger-menu home greets the user, and its buttons and menu entries open their screens. */
class LegacyHomeTest : AppTest() {

    private fun open(email: String = DEFAULT_EMAIL): GS13Activity {
        signedIn(email)
        return launch(GS13Activity::class.java, GS13Activity.createIntent(app))
    }

    private fun GS13Activity.opens(view: View, delayed: Boolean = false): String? {
        view.performClick()
        // Advancing the main looper by 200 ms runs work posted after the click, such as a delayed
        // navigation. Without it nothing would have started yet when the next start is read.
        if (delayed) ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        return nextStarted(this).component?.className
    }

    @Test
    fun buttonsAndMenuEntriesOpenTheirScreens() {
        val home = open()
        waitUntil { home.hasText("Hello Camille") }
        // The default account owes nothing, so no debt warning is up before the buttons are tried.
        assertNull(home.fragment(DebtWarningDialogFragment::class.java))
        mapOf(R.id.payOnStreet to OnStreetFlowActivity::class.java, R.id.bookPark to BookingFlowActivity::class.java,
            R.id.subscribePark to SubscriptionActivity::class.java, R.id.myPurchases to HomeActivity::class.java,
            R.id.view_all_events to ListEventsActivity::class.java).forEach { (id, screen) ->
            assertEquals(screen.name, home.opens(home.findViewById(id)))
        }
        // The search buttons also store a flag in shared preferences. It is read back with false
        // as the default, so a missing key fails the assertion.
        assertTrue(app.getSharedPreferences("GS13Activity", 0).getBoolean("userClickedSearchGS13Activity", false))

        home.findViewById<View>(R.id.menu_button).performClick()
        // Opening the menu lays out its entries, and idling lets that finish before the entries
        // are looked up by tag.
        idle()
        // Each entry is found by its view tag. The tag doubles as the assertion message, so a
        // failure names the entry.
        mapOf("ACCOUNT" to AccountFlowActivity::class.java, "VEHICLE" to CarActivity::class.java, "WALLET" to WalletFlowActivity::class.java,
            "PURCHASE" to HomeActivity::class.java, "PROMO_CODE" to PromoCodesActivity::class.java, "REFERRAL" to ReferralActivity::class.java,
            "PAY_FINE" to FpsActivity::class.java, "EXPENSE_REPORT" to ExpenseReportActivity::class.java, "HELP" to A23HelpActivity::class.java,
            "ABOUT" to A24AboutActivity::class.java, "LEGAL" to TosActivity::class.java, "ALERTS" to ConsentsActivity::class.java,
        ).forEach { (tag, screen) ->
            assertEquals(tag, screen.name, home.opens(home.window.decorView.findViewWithTag(tag), delayed = true))
        }
        // The FAQ entry opens no app screen: the intent it starts carries a link whose address
        // begins with the static endpoint from resources.
        home.window.decorView.findViewWithTag<View>("FAQ").performClick()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertTrue(nextStarted(home).dataString!!.startsWith(app.getString(R.string.api_statics_endpoint)))
    }

    @Test
    fun aRunningSessionOpensFromItsCard() {
        val id = backend.parkOnStreet(DEFAULT_EMAIL, "EF-456-GH", "PAR-R8-VISITOR", Duration.ofHours(1))
        val home = open()
        waitUntil { home.hasText(app.getString(R.string.ongoing_session_1_running)) }
        home.findViewById<View>(R.id.home_sessions).performClick()
        val next = nextStarted(home)
        assertEquals(SessionFlowActivity::class.java.name, next.component?.className)
        // Bundles have no content equality, so the extras are compared through their string forms,
        // against the intent the session flow itself builds for that session id.
        assertEquals(SessionFlowActivity.createIntent(app, id).extras.toString(), next.extras.toString())
    }

    @Test
    fun anUnpaidDebtIsWarnedOfOnStart() {
        val home = open("lucas.bernard@example.fr")
        // This account has an unpaid debt on the backend, so the warning dialog appears on start
        // without any tap.
        waitUntil { home.fragment(DebtWarningDialogFragment::class.java) != null }
    }

    @Test
    fun aRotatedMenuBadgesOnlyItsNewViews() {
        signedIn(DEFAULT_EMAIL)
        val controller = started(GS13Activity::class.java, GS13Activity.createIntent(app))
        waitUntil { controller.get().hasText("Hello Camille") }
        // The entry is taken from the first activity, so after the rotation it belongs to a view
        // tree that is no longer shown.
        val oldEntry = controller.get().window.decorView.findViewWithTag<TextView>("PURCHASE")
        controller.recreate()
        idle()
        val badge = ColorDrawable(Color.RED)
        // The badge goes through the menu fragment's view model. It lands in
        // compoundDrawablesRelative[2], which is the end drawable.
        ViewModelProvider(controller.get().fragment(BurgerNavigationFragment::class.java)!!)[BurgerNavigationViewModel::class.java].ordersBadge.set(badge)
        assertSame(badge, controller.get().window.decorView.findViewWithTag<TextView>("PURCHASE").compoundDrawablesRelative[2])
        // The old view must not pick up the badge, which it would if bindings made before the
        // rotation were still attached.
        assertNotSame(badge, oldEntry.compoundDrawablesRelative[2])
    }
}
