/*
 * Drives the wallet screen against the test backend. open signs in and launches the wallet flow.
 * cards waits on the list's view model for card rows, and options taps one card and returns the
 * view model of the page that then opens. The single test makes the second card the default,
 * checks that the backend agrees, then deletes that card through its confirmation dialog. It then
 * waits for the backend to hold one card and for the list page to return.
 */
package com.bravabex.ui.account.wallet

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bravabex.AppTest
import com.bravabex.page
import com.bravabex.ui.account.payment.UserPaymentSourceViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 25: the wallet lists the saved cards, sets the default one and deletes one; a card in use stays. */
class WalletTest : AppTest() {

    private fun open(): AppCompatActivity {
        signedIn()
        return launch(WalletFlowActivity::class.java, WalletFlowActivity.createIntent(app))
    }

    private fun cards(activity: AppCompatActivity): List<UserPaymentSourceViewModel> {
        // The view model comes from the fragment's own ViewModelProvider, so it is the instance
        // that page already holds, not a fresh one.
        val model = ViewModelProvider(activity.page<AccountWalletFragment>())[AccountWalletViewModel::class.java]
        // Rows load asynchronously and the list can hold other kinds of items, so this waits for
        // at least one card row; the !! below relies on that wait.
        waitUntil { model.creditCardItems.get().orEmpty().any { it is UserPaymentSourceViewModel } }
        return model.creditCardItems.get()!!.filterIsInstance<UserPaymentSourceViewModel>()
    }

    private fun options(activity: AppCompatActivity, index: Int): AccountWalletPaymentSourceViewModel {
        cards(activity)[index].selectCard()
        // selectCard navigates, so the current page is polled until the options fragment has
        // replaced the list.
        waitUntil { activity.page<Fragment>() is AccountWalletPaymentSourceFragment }
        return ViewModelProvider(activity.page<AccountWalletPaymentSourceFragment>())[AccountWalletPaymentSourceViewModel::class.java]
    }

    @Test
    fun setsDefaultAndDeletesCards() {
        val activity = open()
        assertEquals(2, cards(activity).size)
        // The last backend key is paired with list index 1, which relies on both listing the two
        // cards in the same order.
        val second = backend.defaultAccount().cards.keys.last()

        val card = options(activity, 1)
        card.setByDefault()
        waitUntil { card.isDefault.get() }
        assertEquals(second, backend.defaultAccount().defaultCardId)

        // onDelete opens a confirmation AlertDialog, which is Robolectric's latest dialog;
        // pressing its positive button confirms the deletion.
        card.onDelete()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The backend drops the card first, and then the page returns to the list.
        waitUntil { backend.defaultAccount().cards.size == 1 }
        waitUntil { activity.page<Fragment>() is AccountWalletFragment }
    }
}
