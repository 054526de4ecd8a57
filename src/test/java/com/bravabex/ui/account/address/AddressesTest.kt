/*
 * Works the address list flow on a small window: listing the saved address, correcting, deleting
 * or adding one, and the form's field errors. openList() signs in, launches the flow and waits
 * until its list has addresses. openSavedAddress() taps the only saved address and waits until its
 * form holds the stored street. Changes go through the form's ViewModel or by touching views by
 * their text. Results are read from the backend account's addresses, keyed by id with JSON fields,
 * and from the request log. Tests that check errors also read the form's data binding to find the
 * layout that shows each error.
 */
package com.bravabex.ui.account.address

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.EditAddressFragmentBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bravabex.AppTest
import com.bravabex.live.R
import com.bravabex.page
import com.bravabex.ui.account.EditAddressInfoFragment
import com.bravabex.ui.misc.all
import com.bravabex.ui.misc.hasText
import com.bravabex.ui.misc.touch
import com.bravabex.ui.misc.touchText
import com.bravabex.ui.misc.views
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** Job 27: the address list opens the saved address, which is corrected and saved, or deleted; a blank name is refused; a new address is saved. */
// A small phone's window (320x480dp), which the whole form does not fill without scrolling.
@Config(qualifiers = "w320dp-h480dp-mdpi")
class AddressesTest : AppTest() {

    /**
     * Set by openList() in each test; every helper and test reads the current page from it.
     */
    private lateinit var activity: AppCompatActivity

    private fun openList(): AddressListViewModel {
        signedIn()
        activity = launch(AddressListFlowActivity::class.java, AddressListFlowActivity.createIntent(app))
        waitUntil { activity.page<Fragment>() is AddressListFragment }
        val list = ViewModelProvider(activity.page<AddressListFragment>())[AddressListViewModel::class.java]
        // Waits until the list has loaded its addresses, so the tap that follows finds one.
        waitUntil { list.addresses.isNotEmpty() }
        return list
    }

    private fun openSavedAddress(): EditUserAddressViewModel {
        // single() requires exactly one saved address.
        openList().addresses.single().onAddressTapped()
        waitUntil { activity.page<Fragment>() is EditAddressInfoFragment }
        val form = ViewModelProvider(activity.page<EditAddressInfoFragment>())[EditUserAddressViewModel::class.java]
        // Waits until the form holds the saved street, so the edits below start from the loaded
        // address.
        waitUntil { form.street.get() == "8 rue des Lilas" }
        return form
    }

    @Test
    fun correctsTheSavedAddress() {
        val form = openSavedAddress()
        form.street.set("12 rue de la Paix")
        // Touching the button by its text goes through the view, where other tests call
        // onSaveClick on the model.
        activity.touchText("Validate address")
        // Address 101 is the saved one; the change is read from its streetAddress in the backend.
        waitUntil { backend.defaultAccount().addresses[101]?.get("streetAddress")?.asString == "12 rue de la Paix" }
    }

    /** A new address: the form saves it with the server's check (its postal code and city agree), and the list comes back. */
    @Test
    fun addsANewAddress() {
        openList()
        // The menu item opens an empty form.
        shadowOf(activity).clickMenuItem(R.id.add_address)
        waitUntil { activity.page<Fragment>() is EditAddressInfoFragment }
        val form = ViewModelProvider(activity.page<EditAddressInfoFragment>())[EditUserAddressViewModel::class.java]
        form.name.set("Camille"); form.surname.set("Martin"); form.street.set("3 avenue Hoche")
        form.postalCode.set("75008"); form.city.set("Paris"); form.country.set("FR")
        idle()
        // The city field, found by its hint among the form's text inputs, is part of the form
        // shown.
        assertTrue(activity.all(TextInputEditText::class.java).any { it.hint == app.getString(R.string.a11_city) })
        form.onSaveClick()
        // Both must hold: the flow is back on the list and the backend holds a second address.
        waitUntil { activity.page<Fragment>() is AddressListFragment && backend.defaultAccount().addresses.size == 2 }
        // A POST to the customer address endpoint shows the address was created as a new one.
        assertTrue(backend.requestLog().any { it.startsWith("POST") && it.contains("account/customer/address") })
    }

    /** A new address made in France, its country left as the device's: it is saved with the two-letter code. */
    @Test
    fun aNewAddressKeepsTheDevicesCountry() {
        // The default locale is saved here and restored in finally, so later tests get the
        // device's own again.
        val device = Locale.getDefault()
        Locale.setDefault(Locale.FRANCE)
        try {
            openList()
            shadowOf(activity).clickMenuItem(R.id.add_address)
            waitUntil { activity.page<Fragment>() is EditAddressInfoFragment }
            val form = ViewModelProvider(activity.page<EditAddressInfoFragment>())[EditUserAddressViewModel::class.java]
            form.name.set("Camille"); form.surname.set("Martin"); form.street.set("3 avenue Hoche")
            // No country is set on the model, so the form keeps the one it took from the locale.
            form.postalCode.set("75008"); form.city.set("Paris")
            form.onSaveClick()
            waitUntil { activity.page<Fragment>() is AddressListFragment && backend.defaultAccount().addresses.size == 2 }
            // Locale.FRANCE's country, stored as its two-letter code.
            assertEquals("FR", backend.defaultAccount().addresses.values.single { it["streetAddress"].asString == "3 avenue Hoche" }["countryCode"].asString)
        } finally {
            Locale.setDefault(device)
        }
    }

    /** A new address whose city does not match its postal code: the save's check proposes the code's city, which is confirmed and saved. */
    @Test
    fun aMismatchedNewAddressTakesTheProposedCity() {
        openList()
        shadowOf(activity).clickMenuItem(R.id.add_address)
        waitUntil { activity.page<Fragment>() is EditAddressInfoFragment }
        val form = ViewModelProvider(activity.page<EditAddressInfoFragment>())[EditUserAddressViewModel::class.java]
        form.name.set("Camille"); form.surname.set("Martin"); form.street.set("3 avenue Hoche")
        // Postal code 75008 with the city Lyon is the mismatch the check must catch.
        form.postalCode.set("75008"); form.city.set("Lyon"); form.country.set("FR")
        form.onSaveClick()
        waitUntil { activity.page<Fragment>() is AddressLookUpFragment }
        // Nothing is saved yet while the look-up page is shown.
        assertEquals(1, backend.defaultAccount().addresses.size)
        // Confirming takes the proposed address.
        ViewModelProvider(activity.page<AddressLookUpFragment>())[AddressLookUpViewModel::class.java].onConfirmClicked()
        waitUntil { activity.page<Fragment>() is AddressListFragment && backend.defaultAccount().addresses.size == 2 }
        // The saved locality is the proposed Paris, not the typed Lyon.
        assertEquals("Paris", backend.defaultAccount().addresses.values.single { it["streetAddress"].asString == "3 avenue Hoche" }["locality"].asString)
    }

    @Test
    fun blankNameIsRefused() {
        val form = openSavedAddress()
        // A single space stands for a blank name and a blank postal code.
        form.name.set(" ")
        form.postalCode.set(" ")
        activity.touchText("Validate address")
        // The name's error is held on the model; the postcode's is read from its layout below.
        assertEquals(R.string.a11_enter_name, form.nameError.get())
        // The postcode's error shows on its own field.
        val postcode = DataBindingUtil.findBinding<EditAddressFragmentBinding>(activity.page<EditAddressInfoFragment>().requireView())!!.layoutPostcode
        assertTrue(postcode.isShown && postcode.error.toString() == app.getString(R.string.a11_enter_postal_code))
        // No PUT was sent for the refused form.
        assertFalse(backend.requestLog().any { it.startsWith("PUT") })
        // That layout holds the postcode field: what is typed there is the postcode.
        postcode.editText!!.setText("75011")
        assertEquals("75011", form.postalCode.get())
    }

    @Test
    fun deletesTheSavedAddress() {
        openSavedAddress()
        activity.touchText("Delete")
        // The dialog's positive button confirms the deletion.
        touch((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitUntil { backend.defaultAccount().addresses.isEmpty() && activity.page<Fragment>() is AddressListFragment }
        val list = ViewModelProvider(activity.page<AddressListFragment>())[AddressListViewModel::class.java]
        // With no address left, the list shows its empty state, whose single action adds an
        // address.
        waitUntil { list.screenState.get()?.titleRes == R.string.empty_state_address }
        assertEquals(R.string.add_address, list.screenState.get()!!.actions.single().text)
    }

    /** A saved address's form offers Delete; a new address's form, with nothing saved to delete, does not. */
    @Test
    fun onlyASavedAddressOffersDelete() {
        openSavedAddress()
        activity.touchText("Delete")
        // The negative button cancels; back then returns to the list.
        touch((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.page<Fragment>() is AddressListFragment }
        shadowOf(activity).clickMenuItem(R.id.add_address)
        waitUntil { activity.page<Fragment>() is EditAddressInfoFragment }
        assertFalse(activity.hasText("Delete"))
    }

    /** A business address: a blank VAT number shows its error on the VAT field; one that matches the country picked is saved with the company's name. */
    @Test
    fun savesABusinessAddress() {
        openList()
        shadowOf(activity).clickMenuItem(R.id.add_address)
        waitUntil { activity.page<Fragment>() is EditAddressInfoFragment }
        val form = DataBindingUtil.findBinding<EditAddressFragmentBinding>(activity.page<EditAddressInfoFragment>().requireView())!!
        // Fields are found by their hints, and each hint must match exactly one field.
        fun field(hint: Int) = activity.all(TextInputEditText::class.java).single { it.hint == app.getString(hint) }
        field(R.string.address_first_name).setText("Camille"); field(R.string.a11_surname).setText("Martin")
        field(R.string.a11_street).setText("3 avenue Hoche"); field(R.string.a11_postal_code).setText("75008"); field(R.string.a11_city).setText("Paris")
        // France, picked in the country picker's list.
        form.pickerCountry.apply { requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true) }
        touch(form.pickerCountry)
        val countries = ShadowDialog.getLatestDialog()
        // The dialog's first text field filters the list of countries.
        views(countries.window!!.decorView).filterIsInstance<EditText>().first().setText("France")
        idle()
        // The list entry is the first shown text view, other than the filter field, whose text
        // starts with France.
        touch(views(countries.window!!.decorView).filterIsInstance<TextView>().first { it !is EditText && it.isShown && it.text.startsWith("France") })
        // Ticking the business option brings up the company and VAT fields used below.
        activity.touchText("This is a business address")
        field(R.string.company_name_hint).setText("Martin Conseil")
        activity.touchText("Validate address")
        // The error stands on the VAT field's layout.
        val vat = field(R.string.address_vat)
        // The VAT field sits in the layout bound as layoutLastName, so that layout carries its
        // error.
        assertTrue(form.layoutLastName.isShown && form.layoutLastName.editText === vat)
        assertEquals(app.getString(R.string.error_vat_required), form.layoutLastName.error.toString())
        // Nothing was posted while the VAT number was blank.
        assertFalse(backend.requestLog().any { it.startsWith("POST") })
        // A VAT number starting with FR, the country picked above.
        vat.setText("FR40303265045")
        activity.touchText("Validate address")
        waitUntil { activity.page<Fragment>() is AddressListFragment && backend.defaultAccount().addresses.size == 2 }
        val saved = backend.defaultAccount().addresses.values.single { it["streetAddress"].asString == "3 avenue Hoche" }
        // The country comes from the picker, and the company name and VAT from the business
        // fields.
        assertEquals("FR", saved["countryCode"].asString)
        assertEquals("Martin Conseil", saved["companyName"].asString)
        assertEquals("FR40303265045", saved["vat"].asString)
    }
}
