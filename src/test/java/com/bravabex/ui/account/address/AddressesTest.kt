package com.bravabex.ui.account.address

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bravabex.AppTest
import com.bravabex.live.R
import com.bravabex.page
import com.bravabex.ui.account.EditAddressInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 27: the address list opens the saved address, which is corrected and saved, or deleted; a blank name is refused. */
class AddressesTest : AppTest() {

    private lateinit var activity: AppCompatActivity

    private fun openSavedAddress(): EditUserAddressViewModel {
        signedIn()
        activity = launch(AddressListFlowActivity::class.java, AddressListFlowActivity.createIntent(app))
        waitUntil { activity.page<Fragment>() is AddressListFragment }
        val list = ViewModelProvider(activity.page<AddressListFragment>())[AddressListViewModel::class.java]
        waitUntil { list.addresses.isNotEmpty() }
        list.addresses.single().onAddressTapped()
        waitUntil { activity.page<Fragment>() is EditAddressInfoFragment }
        val form = ViewModelProvider(activity.page<EditAddressInfoFragment>())[EditUserAddressViewModel::class.java]
        waitUntil { form.street.get() == "8 rue des Lilas" }
        return form
    }

    @Test
    fun correctsTheSavedAddress() {
        val form = openSavedAddress()
        form.street.set("12 rue de la Paix")
        form.onSaveClick()
        waitUntil { backend.defaultAccount().addresses[101]?.get("streetAddress")?.asString == "12 rue de la Paix" }
    }

    @Test
    fun blankNameIsRefused() {
        val form = openSavedAddress()
        form.name.set(" ")
        form.onSaveClick()
        idle()
        assertEquals(R.string.a11_enter_name, form.nameError.get())
        assertFalse(backend.requestLog().any { it.startsWith("PUT") })
    }

    @Test
    fun deletesTheSavedAddress() {
        openSavedAddress().onDeleteClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { backend.defaultAccount().addresses.isEmpty() && activity.page<Fragment>() is AddressListFragment }
        val list = ViewModelProvider(activity.page<AddressListFragment>())[AddressListViewModel::class.java]
        waitUntil { list.screenState.get()?.titleRes == R.string.empty_state_address }
    }
}
