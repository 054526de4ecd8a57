/*
 * Checks the vehicles page: it lists the account's vehicles, adds one, refuses a blank plate and
 * deletes one, and it keeps a vehicle booked for an upcoming order. The list is Compose and is
 * reached through an empty compose rule. The add and edit form is a fragment whose
 * EditCarViewModel is driven directly. Each change is checked on screen and in the test backend's
 * account. delete taps a vehicle, starts its removal from the form and confirms the dialog.
 */
package com.bravabex.ui.car

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.bravabex.AppTest
import com.bravabex.live.R
import com.bravabex.page
import com.bravabex.ui.account.vehicle.RemoveCarDialogFragment
import com.bravabex.ui.account.vehicle.RemoveCarViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 24: the vehicles page lists the account's vehicles, adds one, refuses a blank plate and deletes one; a vehicle booked for an upcoming order stays. */
class VehiclesTest : AppTest() {

    /**
     * An empty compose rule hosts no content of its own; it finds Compose nodes in whatever
     * activity launch starts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun open(): AppCompatActivity {
        signedIn()
        return launch(CarActivity::class.java, CarActivity.createIntent(app))
    }

    private fun form(activity: AppCompatActivity): EditCarViewModel {
        // The form fragment replaces the list asynchronously after a tap, so the page is polled
        // before its view model is read.
        waitUntil { activity.page<androidx.fragment.app.Fragment>() is AddOrEditCarFragment }
        return ViewModelProvider(activity.page<AddOrEditCarFragment>())[EditCarViewModel::class.java]
    }

    @Test
    fun listsAddsAndDeletesVehicles() {
        val activity = open()
        // onNodeWithText throws while the node is absent, so runCatching turns it into a condition
        // that can be polled; EF-456-GH showing means the list has loaded.
        waitUntil { runCatching { compose.onNodeWithText("EF-456-GH").assertExists() }.isSuccess }
        compose.onNodeWithText("AB-123-CD").assertExists()

        compose.onNodeWithText(app.getString(R.string.add_vehicle)).performClick()
        val added = form(activity)
        // contact holds the plate and name holds the display name, as the backend check below
        // reads them.
        added.contact.set("GH-789-IJ")
        added.name.set("Kangoo")
        added.create()
        waitUntil { activity.page<androidx.fragment.app.Fragment>() is CarListFragment }
        // The backend keys vehicles by plate, so the new entry is looked up by the plate that was
        // entered.
        assertEquals("Kangoo", backend.defaultAccount().vehicles["GH-789-IJ"]?.displayName)
        waitUntil { runCatching { compose.onNodeWithText("GH-789-IJ").assertExists() }.isSuccess }

        // The vehicle is deleted by its display name, which is the text the list shows for it.
        delete(activity, "Kangoo")
        waitUntil { !backend.defaultAccount().vehicles.containsKey("GH-789-IJ") }
        waitUntil { activity.page<androidx.fragment.app.Fragment>() is CarListFragment }
    }

    @Test
    fun vehicleOfAnUpcomingOrderIsKept() {
        val activity = open()
        // Clio is the vehicle booked for an upcoming order; the check below finds it under plate
        // AB-123-CD.
        waitUntil { runCatching { compose.onNodeWithText("Clio").assertExists() }.isSuccess }
        delete(activity, "Clio")
        // The removal dialog is a child of the form fragment, so it is read from that fragment's
        // childFragmentManager; single fails unless exactly one is open.
        val dialog = activity.page<AddOrEditCarFragment>().childFragmentManager.fragments.filterIsInstance<RemoveCarDialogFragment>().single()
        val model = ViewModelProvider(dialog)[RemoveCarViewModel::class.java]
        // errorResId stays 0 until the refusal arrives, so any non-zero value means the backend
        // has answered.
        waitUntil { model.errorResId.get() != 0 }
        assertEquals(R.string.error_car_in_use, model.errorResId.get())
        assertTrue(backend.defaultAccount().vehicles.containsKey("AB-123-CD"))
    }

    private fun delete(activity: AppCompatActivity, name: String) {
        compose.onNodeWithText(name).performClick()
        // cancelBooking on the form starts the removal and opens an AlertDialog; its positive
        // button is pressed next.
        form(activity).cancelBooking()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // idle runs pending main-thread work, so the confirmation has taken effect before the
        // caller goes on.
        idle()
    }

    @Test
    fun blankPlateIsRefusedBeforeAnyCall() {
        val activity = open()
        // Waits for Compose to settle so the add button exists before it is clicked.
        compose.waitForIdle()
        compose.onNodeWithText(app.getString(R.string.add_vehicle)).performClick()
        val model = form(activity)
        // A plate made only of spaces counts as blank.
        model.contact.set("  ")
        model.name.set("Sans plaque")
        model.create()
        idle()
        // The plate error is read from count, which holds a string resource id.
        assertEquals(R.string.error_plate_required, model.count.get())
        // The account still has its two seeded vehicles and no vehicle POST was logged, so the
        // form refused before it called the backend.
        assertEquals(2, backend.defaultAccount().vehicles.size)
        assertFalse(backend.requestLog().any { it.contains("POST") && it.contains("account/vehicle") })
    }
}
