/*
 * Drives the account flow activity for a signed-in account and checks what each profile action
 * leaves in the test backend. open() signs in and launches the flow, and waitFor() waits until the
 * current page is of the wanted type. account() also waits until the profile has loaded. On
 * EditAccountViewModel, onSaveClick leads to the email page, onEmailClick to the phone page and
 * onPasswordClick to the deletion; name holds the sign-in email and email holds the phone number.
 * Results are read from the backend's accounts and support requests, or from the dialog and page
 * that follow.
 */
package com.bravabex.ui.account

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.amplifyframework.auth.cognito.UserPoolStandIn
import com.bravabex.AppTest
import com.bravabex.live.R
import com.bravabex.page
import com.bravabex.ui.account.gdpr.AccountGdprGetDataFragment
import com.bravabex.ui.account.gdpr.AccountGdprOtherRequestFragment
import com.bravabex.ui.account.gdpr.AccountGdprRouterFragment
import com.bravabex.ui.account.gdpr.AccountGdprSuccessFragment
import com.bravabex.ui.account.gdpr.AccountGdprUpdateDataFragment
import com.bravabex.ui.login.LoginFlowActivity
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.views
import com.bravabex.ui.util.view.LoadingButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Jobs 22 and 23: the account page shows the sign-in email, changes the phone and the email (the
 * account keeps its data), deletes the account (not while an order is upcoming),
 * and sends personal data requests; an empty correction request is not sent, an invalid email is
 * refused.
 */
class AccountProfileTest : AppTest() {

    private fun open(email: String = DEFAULT_EMAIL): AppCompatActivity {
        signedIn(email)
        return launch(AccountFlowActivity::class.java, AccountFlowActivity.createIntent(app))
    }

    /**
     * Reified so the is-check inside the wait can use F; page() is then read as F.
     */
    private inline fun <reified F : Fragment> AppCompatActivity.waitFor(): F {
        waitUntil { page<Fragment>() is F }
        return page()
    }

    private fun account(activity: AppCompatActivity, email: String = DEFAULT_EMAIL): EditAccountViewModel {
        val model = ViewModelProvider(activity.waitFor<EditAccountFragment>())[EditAccountViewModel::class.java]
        // Waits until name holds the sign-in email, so later actions start from a loaded profile.
        waitUntil { model.name.get() == email }
        return model
    }

    /** Opens the email change from the profile and submits [value]. */
    private fun submitEmail(activity: AppCompatActivity, value: String): EditEmailViewModel {
        account(activity).onSaveClick()
        val email = ViewModelProvider(activity.waitFor<EditAccountEmailFragment>())[EditEmailViewModel::class.java]
        email.email.set(value)
        // Returns without waiting; callers then wait for the next page or read the error message.
        email.submit()
        return email
    }

    @Test
    fun changesPhone() {
        val activity = open()
        val model = account(activity)
        assertEquals("+33612345678", model.email.get())

        model.onEmailClick()
        val phone = ViewModelProvider(activity.waitFor<EditAccountPhoneFragment>())[EditPhoneViewModel::class.java]
        phone.phone.set("+33698765432")
        phone.submitEnabled.set(true)
        phone.submit()
        // The backend holds the new number once the submit has gone through; the flow then returns
        // to the profile page.
        waitUntil { backend.defaultAccount().phone == "+33698765432" }
        activity.waitFor<EditAccountFragment>()
    }

    @Test
    fun aPhoneWithoutCountryCodeIsShownWhole() {
        // A number with no leading country code, stored before the flow opens.
        backend.defaultAccount().phone = "0633445566"
        val activity = open()
        account(activity).onEmailClick()
        val field = activity.waitFor<EditAccountPhoneFragment>().requireView().findViewById<EditText>(R.id.phone_number)
        // The field shows all ten digits, with nothing split off as a country code.
        assertEquals("0633445566", field.text.toString())
    }

    @Test
    fun deletesAccount() {
        val email = "new.customer@example.fr"
        val activity = open(email)
        // This account has no upcoming order, so deletion goes ahead: the login flow starts next
        // and the backend no longer holds the account.
        account(activity, email).onPasswordClick()
        assertEquals(LoginFlowActivity::class.java.name, nextStarted(activity).component?.className)
        assertNull(backend.account(email))
    }

    @Test
    fun deletionWaitsForTheUpcomingOrder() {
        val activity = open()
        // The default account has an upcoming order, so the request ends in an alert dialog
        // instead.
        account(activity).onPasswordClick()
        // Waits for a showing AlertDialog, since the latest dialog may be none or of another type
        // at first.
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertEquals(app.getString(R.string.account_delete_error_pending_service), message.toString())
        assertNotNull(backend.account(DEFAULT_EMAIL))
    }

    @Test
    fun invalidEmailIsRefused() {
        val email = submitEmail(open(), "camille.martin@")
        // An address with nothing after @ leaves the email_not_valid message on the model.
        assertEquals(R.string.email_not_valid, email.errorMessage.get())
    }

    @Test
    fun aNewEmailKeepsTheAccountsData() {
        val activity = open()
        submitEmail(activity, "camille.durand@example.fr")
        // The code dialog appears once the new email has been accepted.
        waitUntil { activity.fragment(ConfirmEmailChangeOTPDialogFragment::class.java)?.isResumed == true }
        val otp = ViewModelProvider(activity.fragment(ConfirmEmailChangeOTPDialogFragment::class.java)!!)[EmailOtpViewModel::class.java]
        // The code issued for the new address goes into the model's email field; onLogoutClicked
        // is the action that sends it.
        otp.email.set(UserPoolStandIn.lastCodeFor("camille.durand@example.fr"))
        otp.onLogoutClicked()
        // loginUpdates counts login changes; 1 means the account moved to the new email exactly
        // once.
        waitUntil { backend.account("camille.durand@example.fr")?.loginUpdates == 1 }
        // Both vehicles still belong to the account under its new email, and nothing is left under
        // the old one.
        assertEquals(setOf("AB-123-CD", "EF-456-GH"), backend.account("camille.durand@example.fr").vehicles.keys)
        assertNull(backend.account(DEFAULT_EMAIL))
    }

    @Test
    fun sendsPersonalDataRequests() {
        val activity = open()
        account(activity)
        // The my_data button opens the router of personal data requests.
        activity.page<Fragment>().requireView().findViewById<Button>(R.id.my_data).performClick()
        activity.waitFor<AccountGdprRouterFragment>().requireView().buttonWith(R.string.gdpr_get_title).performClick()
        activity.waitFor<AccountGdprGetDataFragment>().requireView().findViewById<Button>(R.id.confirm_button).performClick()
        activity.waitFor<AccountGdprSuccessFragment>()
        // Each request sent is appended to supportRequests; its kind tells which form sent it.
        assertEquals("gdpr.READ", backend.supportRequests().last()["kind"].asString)

        // Two backs from the success page lead to the router again.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitFor<AccountGdprRouterFragment>().requireView().buttonWith(R.string.gdpr_update_title).performClick()
        val update = activity.waitFor<AccountGdprUpdateDataFragment>().requireView()
        update.buttonWith(R.string.gdpr_update_confirm).performClick()
        // Lets the click's handling run before the error is read.
        idle()
        val comments = update.findViewById<EditText>(R.id.gdpr_comments)
        assertEquals(app.getString(R.string.field_required), comments.error)
        // Still one request: the empty correction did not reach the backend.
        assertEquals(1, backend.supportRequests().size)
        comments.setText("Mon nom de famille est Martin-Durand")
        update.buttonWith(R.string.gdpr_update_confirm).performClick()
        activity.waitFor<AccountGdprSuccessFragment>()
        assertEquals("gdpr.MODIFY", backend.supportRequests().last()["kind"].asString)

        activity.onBackPressedDispatcher.onBackPressed()
        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitFor<AccountGdprRouterFragment>().requireView().buttonWith(R.string.gdpr_other_title).performClick()
        val other = activity.waitFor<AccountGdprOtherRequestFragment>().requireView()
        // The first two text fields, in view order, are taken as the title and the description.
        val (title, description) = views(other).filterIsInstance<EditText>().toList()
        title.setText("Data held by partners")
        description.setText("Which partners receive my data?")
        // The page's only LoadingButton sends the request.
        views(other).filterIsInstance<LoadingButton>().single().performClick()
        activity.waitFor<AccountGdprSuccessFragment>()
        assertEquals("freeform", backend.supportRequests().last()["kind"].asString)
    }

    private fun android.view.View.buttonWith(text: Int): Button {
        val found = ArrayList<android.view.View>()
        findViewsWithText(found, app.getString(text), android.view.View.FIND_VIEWS_WITH_TEXT)
        // first(), not single(): when several views show the text, the first one is taken as the
        // button.
        return found.first() as Button
    }
}
