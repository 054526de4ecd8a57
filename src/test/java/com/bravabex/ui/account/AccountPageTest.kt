/*
 * Opens home on the account tab for a given account and drives the account page through its
 * buttons, checking which activity starts next. accountTab() selects the account entry of the
 * bottom navigation and waits until the nav host shows AccountFragment. page() reads the nav
 * host's primary navigation fragment, and click() finds a button by its visible text within that
 * page.
 */
package com.bravabex.ui.account

import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import com.bravabex.AppTest
import com.bravabex.live.R
import com.bravabex.ui.car.CarActivity
import com.bravabex.ui.debt.DebtActivity
import com.bravabex.ui.home.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 22: home's account tab lists the account's pages; the debt entry opens the single unpaid debt. */
class AccountPageTest : AppTest() {

    private fun accountTab(email: String): HomeActivity {
        signedIn(email)
        val home = launch(HomeActivity::class.java, HomeActivity.createIntent(app))
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.my_account_entry
        waitUntil { page(home) is AccountFragment }
        return home
    }

    private fun page(home: HomeActivity): Fragment? =
        home.supportFragmentManager.findFragmentById(R.id.activity_main_nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    private fun click(home: HomeActivity, text: Int) {
        val found = ArrayList<View>()
        // findViewsWithText matches the given string; single() fails when no view or several views
        // show it, and the cast requires a Button.
        page(home)!!.requireView().findViewsWithText(found, app.getString(text), View.FIND_VIEWS_WITH_TEXT)
        (found.single() as Button).performClick()
    }

    @Test
    fun opensTheVehiclesPage() {
        val home = accountTab(DEFAULT_EMAIL)
        click(home, R.string.account_vehicles)
        assertEquals(CarActivity::class.java.name, nextStarted(home).component?.className)
    }

    @Test
    fun singleUnpaidDebtOpensThatDebt() {
        val home = accountTab("lucas.bernard@example.fr")
        // Taken from the page's fragment, so it is the same ViewModel the page uses.
        val model = androidx.lifecycle.ViewModelProvider(page(home)!!)[AccountViewModel::class.java]
        // Waits until the model reports debts for this account before looking for the pay-now
        // button.
        waitUntil { model.hasDebts.get() }
        click(home, R.string.debt_pay_now)
        val next = nextStarted(home)
        assertEquals(DebtActivity::class.java.name, next.component?.className)
    }
}
