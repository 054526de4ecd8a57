/*
 * Checks debt payment for an account that starts with debts. It covers the list, paying through
 * the bank's 3-D Secure page, a payment accepted at once, the warning on entry and paying without
 * a card. debts signs in as that account and waits for the list to show a given number of rows.
 * payFirstDebtByCard opens a debt by its zone text, picks card payment and presses pay. The
 * backend is told to add debts, accept payments or mark an order paid, and each test checks the
 * account's debt count at the end.
 */
package com.bravabex.ui.debt

import android.view.KeyEvent
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.booking.debtpayment.DebtPaymentDialogFragment
import com.bravabex.AppTest
import com.bravabex.activity.LauncherActivity
import com.bravabex.live.R
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.first
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.hasText
import com.bravabex.ui.misc.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 31: unpaid debts are listed, one is picked, paid by card (through the bank's page if asked), and the list shrinks. */
class DebtTest : AppTest() {

    private val lucas = "lucas.bernard@example.fr"
    /** The zone of each debt's order, shown on its row. */
    private val zone = "Paris 8e — rotatif"

    /** The debt list as the account screen opens it, once [count] debts show. */
    private fun debts(count: Int): DebtActivity {
        signedIn(lucas)
        val screen = launch(DebtActivity::class.java, DebtActivity.createShowRecentsIntent(app))
        // Waits for exactly count rows, so a caller that adds a debt first must pass the new
        // total.
        waitUntil { screen.first(RecyclerView::class.java).childCount == count }
        return screen
    }

    private fun DebtActivity.payFirstDebtByCard() {
        clickText(zone)
        waitUntil { fragment(DebtResumeFragment::class.java)?.isResumed == true }
        // R.id.by_card selects card payment; without it, pay asks for a card, as the last test
        // shows.
        findViewById<android.view.View>(R.id.by_card).performClick()
        clickText(app.getString(R.string.debt_pay_now))
    }

    @Test
    fun paysOneOfTwoDebtsThroughTheBankPage() {
        // A second debt is added, so two rows show and one is left after the payment.
        backend.addDebt(lucas, 12.5, 3)
        val screen = debts(2)
        screen.payFirstDebtByCard()
        // The new card's payment waits for the bank's 3-D Secure page, shown in the app.
        lateinit var page: WebView
        // The bank page is a WebView inside the fragment that the payment dialog adds under
        // TAG_CHALLENGE_WINDOW. also keeps the WebView for the steps below, and the chain turns
        // non-null once it exists.
        waitUntil { screen.fragment(DebtPaymentDialogFragment::class.java)?.childFragmentManager?.findFragmentByTag("TAG_CHALLENGE_WINDOW")
            ?.view?.findViewById<WebView>(R.id.webview)?.also { page = it } != null }
        val bankPage = shadowOf(page).lastLoadedUrl
        // The URL is also the failure message, so a wrong page shows up in the test output.
        assertTrue(bankPage, bankPage.contains("payment/challenge/"))
        // The last path segment of the challenge URL is the id that the backend marks paid.
        assertTrue(backend.markPaid(bankPage.substringAfterLast('/')))
        // Calling the WebView client directly with a success URL plays the bank redirecting back
        // to the app.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://payments.example/success?ok")
        // The message for other debts is expected because one debt is still unpaid.
        waitUntil { screen.hasText(app.getString(R.string.debt_payment_success_with_other_debt)) }
        assertEquals(1, backend.account(lucas).debts.size)
    }

    @Test
    fun aCardTheBankAcceptsAtOncePaysTheLastDebt() {
        // Payments succeed at once, so no bank page comes up.
        backend.setPaymentsSucceed(true)
        val screen = debts(1)
        screen.payFirstDebtByCard()
        waitUntil { screen.hasText(app.getString(R.string.debt_payment_success_without_other_debt)) }
        assertTrue(backend.account(lucas).debts.isEmpty())
    }

    @Test
    fun theWarningOnEntryStaysOnTheBackKey() {
        signedIn(lucas)
        // The intent started by the launcher is launched as home, the way the app's start opens
        // it.
        val home = launch(HomeActivity::class.java, nextStarted(launch(LauncherActivity::class.java)))
        waitUntil { home.fragment(DebtWarningDialogFragment::class.java)?.isResumed == true }
        val dialog = home.fragment(DebtWarningDialogFragment::class.java)!!.requireDialog()
        // A back press is a down event followed by an up event, both sent to the dialog's window.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) dialog.window!!.decorView.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        idle()
        // The dialog still showing means the back key does not close it.
        assertTrue(dialog.isShowing)
    }

    @Test
    fun payingWithoutChoosingACardAsksForOne() {
        val screen = debts(1)
        screen.clickText(zone)
        waitUntil { screen.fragment(DebtResumeFragment::class.java)?.isResumed == true }
        // Pay is pressed without by_card, so no card has been chosen.
        screen.clickText(app.getString(R.string.debt_pay_now))
        idle()
        // withText is called for its lookup of the prompt, and the debt count staying at 1 shows
        // that nothing was paid.
        screen.withText(app.getString(R.string.purchase_please_select_a_card))
        assertEquals(1, backend.account(lucas).debts.size)
    }
}
