/*
 * Drives the legacy hands-free access screen against the in-test backend. The screen first marks
 * the account's vehicle and wallet items as checked, and only then does its continue button read
 * Activate. activateGiving clears the account's country so activation passes through a
 * confirmation dialog and an address form. The tests then check the stored onDemand configuration
 * and its removal on a second visit, or the NIF error given for Spain.
 */
package com.bravabex.ui.legacy

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.bravabex.AppTest
import com.bravabex.live.R
import com.bravabex.ui.account.address.AddressDialogs
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.views
import com.bravabex.view.PersonalItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job 42: the legacy hands-free access screen checks the account's vehicles and cards, then turns hands-free on and off. */
class LegacyHandsFreeTest : AppTest() {

    private fun open() = launch(A33HandsFreeAccessActivity::class.java, A33HandsFreeAccessActivity.createIntent(app))

    private fun A33HandsFreeAccessActivity.button() = findViewById<Button>(R.id.activity_hands_free_continue_button)

    @Test
    fun theAccountsVehiclesAndCardsAreChecked() {
        signedIn()
        val screen = open()
        waitUntil { screen.findViewById<PersonalItemView>(R.id.a33_vehicle_item).isChecked }
        waitUntil { screen.findViewById<PersonalItemView>(R.id.a33_wallet_item).isChecked }
        waitUntil { screen.button().text == app.getString(R.string.a4_activate) }
    }

    /** Opens the screen for an account with no country, taps Activate and gives [country] in the details form. */
    private fun activateGiving(country: String): A33HandsFreeAccessActivity {
        // Emptying the country is what routes activation through the address form.
        backend.account(DEFAULT_EMAIL).country = ""
        signedIn()
        val screen = open()
        waitUntil { screen.findViewById<PersonalItemView>(R.id.a33_wallet_item).isChecked && screen.findViewById<PersonalItemView>(R.id.a33_vehicle_item).isChecked }
        waitUntil { screen.button().text == app.getString(R.string.a4_activate) }
        screen.button().performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val form = screen.fragment(AddressDialogs::class.java)!!.dialog as AlertDialog
        // The form's first EditText is taken as the country field.
        views(form.window!!.decorView).filterIsInstance<EditText>().first().setText(country)
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { backend.account(DEFAULT_EMAIL).country == country && screen.fragment(AddressDialogs::class.java) == null }
        // Advances the main looper 500 ms so delayed work posted after saving has run before the
        // outcome is checked.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        return screen
    }

    @Test
    fun activationAsksTheCountryThenTurnsHandsFreeOnAndOff() {
        val screen = activateGiving("FR")
        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // single fails unless exactly one configuration was stored; it lists both account plates
        // in order.
        val config = backend.account(DEFAULT_EMAIL).onDemand.values.single()
        assertEquals(listOf("AB-123-CD", "EF-456-GH"), config.getAsJsonArray("licensePlates").map { it.asString })

        // A fresh screen for the same account now offers Deactivate; using it finishes the screen
        // and empties onDemand.
        val again = open()
        waitUntil { again.button().text == app.getString(R.string.a4_deactivate) }
        again.button().performClick()
        waitUntil { again.isFinishing }
        assertTrue(backend.account(DEFAULT_EMAIL).onDemand.isEmpty())
    }

    @Test
    fun spainAlsoNeedsAValidNif() {
        val screen = activateGiving("ES")
        idle()
        // For ES the latest dialog carries the NIF format error, and the screen stays open with
        // nothing stored.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.nif_wrong_format), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        assertTrue(!screen.isFinishing && backend.account(DEFAULT_EMAIL).onDemand.isEmpty())
    }
}
