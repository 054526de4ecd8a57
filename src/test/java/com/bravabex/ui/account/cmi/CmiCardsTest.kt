/*
 * Drives the wallet flow in Robolectric: it opens the wallet page, checks that the card form
 * rejects a blank number, adds two cards and removes one. Each form is opened by an action, and
 * the test then waits for a resumed edit fragment in the wallet's child fragment manager and reads
 * the view model of the newest one. Every change is checked against both the stub backend's
 * account and the wallet model's item list, and both must agree before the next step runs.
 */
package com.bravabex.ui.account.cmi

import androidx.lifecycle.ViewModelProvider
import app.cmi.CmiCardViewModel
import app.payment.addcard.SelectableCardItem
import com.bravabex.AppTest
import com.bravabex.live.R
import com.bravabex.page
import com.bravabex.ui.account.wallet.AccountWalletFragment
import com.bravabex.ui.account.wallet.AccountWalletViewModel
import com.bravabex.ui.account.wallet.WalletFlowActivity
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.hasText
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 26: the wallet adds personal (CMI) cards, refusing a blank number, lists them and removes one. */
class CmiCardsTest : AppTest() {

    @Test
    fun addsListsAndRemovesCards() {
        signedIn()
        val activity = launch(WalletFlowActivity::class.java, WalletFlowActivity.createIntent(app))
        val wallet = activity.page<AccountWalletFragment>()
        val model = ViewModelProvider(wallet)[AccountWalletViewModel::class.java]
        // Runs the opening action, then waits until an edit fragment is resumed so its view model
        // is tied to a live fragment; last() picks the newest form when the child manager holds
        // several.
        fun form(open: () -> Unit): CMIEditCardViewModel {
            open()
            waitUntil { wallet.childFragmentManager.fragments.any { it is CMIEditCardFragment && it.isResumed } }
            return ViewModelProvider(wallet.childFragmentManager.fragments.filterIsInstance<CMIEditCardFragment>().last())[CMIEditCardViewModel::class.java]
        }
        // A null list reads as empty, so waits built on it keep polling until the model has loaded
        // items.
        fun cards() = model.cmiItems.get().orEmpty().filterIsInstance<CmiCardViewModel>()
        // The add tile must appear exactly once; single() throws if the list ends up with none or
        // several after the wait.
        fun addTile(): SelectableCardItem { waitUntil { model.cmiItems.get().orEmpty().any { it is SelectableCardItem } }
            return model.cmiItems.get()!!.filterIsInstance<SelectableCardItem>().single() }

        val blank = form { addTile().performClick() }
        // A single space is the blank input; validate() is expected to set the invalid-number
        // resource on the error field rather than send anything.
        blank.cardNumber.set(" ")
        blank.validate()
        assertEquals(R.string.cmi_invalid_card_number, blank.cardNumberError.get())
        for (number in listOf("CMI2024001", "CMI2024002")) {
            val card = form { addTile().performClick() }
            card.cardNumber.set(number)
            card.noExpiryDate.set(true)
            card.tosAccepted.set(true)
            card.validate()
            // Both checks are polled together, so the loop moves on only when the server holds the
            // card and the wallet list shows it, and the next tile click lands on a refreshed
            // list.
            waitUntil { backend.defaultAccount().cmiCards.containsKey(number) && cards().any { it.maskedNumber == number } }
        }
        // The card's row shows its number; tapping it opens the card, which is removed.
        val edit = form { waitUntil { activity.hasText("CMI2024001") }; activity.clickText("CMI2024001") }
        edit.removeCard()
        waitUntil { backend.defaultAccount().cmiCards.keys == setOf("CMI2024002") }
        // The wallet's list is fetched again after the delete.
        waitUntil { cards().map { it.maskedNumber } == listOf("CMI2024002") }
    }
}
