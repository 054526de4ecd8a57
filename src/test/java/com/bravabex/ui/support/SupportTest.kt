package com.bravabex.ui.support

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import app.di2.NetworkModule
import com.bravabex.AppTest
import com.bravabex.data.order.api.OrderApi
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.support.SupportTopicType
import com.bravabex.live.R
import com.bravabex.ui.misc.all
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.first
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.hasText
import com.bravabex.ui.support.forms.CancelSubscriptionFragment
import com.bravabex.ui.support.forms.CancelSubscriptionViewModel
import com.bravabex.ui.support.forms.ChangePlateSubscriptionFragment
import com.bravabex.ui.support.forms.InvoiceDisputeFormFragment
import com.bravabex.ui.support.invoices.SupportActivity
import com.bravabex.ui.util.view.LoadingButton
import com.bravabex.ui.view.UserVehiclesSpinner
import androidx.lifecycle.ViewModelProvider
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.Backend
import java.io.File

/** Job 36: from an order's help topics to an invoice dispute with an attachment, a free-form message, a cancellation and a plate change; forms check their fields. */
class SupportTest : AppTest() {

    /**
     * Filters the backend's recorded support requests by their kind field.
     */
    private fun requests(kind: String) = backend.supportRequests().filter { it["kind"].asString == kind }

    /** The past order as the order details screen holds it: read through the app's order API and mapping. */
    private fun pastOrder(): ProductOrder {
        // The issued order with the earliest start; !! fails the test if the account has none.
        val id = backend.ordersOf(DEFAULT_EMAIL).filter { it.status == "ISSUED" }.minByOrNull { it.start }!!.id
        // Adds the default account's bearer token to every call, as a signed-in app would.
        val client = OkHttpClient.Builder().addInterceptor {
            it.proceed(it.request().newBuilder().header("Authorization", "Bearer " + Backend.tokenFor(DEFAULT_EMAIL)).build())
        }.build()
        // Uses the app's own endpoint string and Gson setup, so the response parses as it does in
        // the app. blockingGet waits for the single result.
        val ws = Retrofit.Builder().baseUrl(app.getString(R.string.api_bravabex_endpoint)).client(client)
            .addConverterFactory(GsonConverterFactory.create(NetworkModule().provideGson()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build()
            .create(OrderApi::class.java).getOrder(id).blockingGet()
        val toDomain = Class.forName("com.bravabex.data.order.OrderRepositoryKt").getDeclaredMethod("toDomain", ws.javaClass)
        // isAccessible is set so the call works even if the function is not public.
        return toDomain.apply { isAccessible = true }.invoke(null, ws) as ProductOrder
    }

    private fun disputeForm(): SupportActivity {
        signedIn()
        val screen = launch(SupportActivity::class.java, SupportActivity.createIntent(app, pastOrder(), SupportTopicType.BOOKING_PAST))
        waitUntil { screen.hasText(app.getString(R.string.got_problem_with_invoice)) }
        screen.clickText(app.getString(R.string.got_problem_with_invoice))
        // Lets the topic's options appear before the dispute choice is clicked by its id.
        idle()
        screen.findViewById<android.view.View>(R.id.dispute_problem).performClick()
        waitUntil { screen.fragment(InvoiceDisputeFormFragment::class.java)?.isResumed == true }
        return screen
    }

    @Test
    fun anInvoiceDisputeGoesWithItsAttachment() {
        val screen = disputeForm()
        screen.first(EditText::class.java).setText("The parking was closed that day.")
        // The first card opens the attachment prompt, and the prompt's positive button starts the
        // file picker.
        screen.first(CardView::class.java).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The picker was started for a result, which the test answers with a local file.
        val pick = shadowOf(screen).nextStartedActivityForResult
        // A small file in the app's cache, starting with a PDF header and named as the upload is
        // expected to be.
        val receipt = File(app.cacheDir, "receipt.pdf").apply { writeText("%PDF-1.4 receipt") }
        // The receipt's file Uri is returned as if the user had picked it.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(receipt)))
        waitUntil { screen.hasText("receipt.pdf") }
        screen.first(LoadingButton::class.java).performClick()
        waitUntil { screen.hasText(app.getString(R.string.support_form_sent)) }
        // single fails unless exactly one upload was recorded. Its body carries the file name and
        // a token.
        val upload = requests("upload").single()["body"].asJsonObject
        assertEquals("receipt.pdf", upload["name"].asString)
        val dispute = requests("invoiceDispute.owner").single()["body"].asJsonObject
        // The dispute refers to the upload by that token, which is what ties the attachment to it.
        assertEquals(upload["token"].asString, dispute["attachmentToken"].asString)
    }

    @Test
    fun aDisputeWithoutExplanationIsNotSent() {
        val screen = disputeForm()
        // Submits with the explanation still empty.
        screen.first(LoadingButton::class.java).performClick()
        idle()
        assertTrue(screen.hasText(app.getString(R.string.field_required)))
        // Nothing at all reached support, not even an upload.
        assertTrue(backend.supportRequests().isEmpty())
    }

    @Test
    fun aFreeFormMessageReachesSupport() {
        signedIn()
        val screen = launch(SupportActivity::class.java, SupportActivity.factory.createFreeFormIntent(app))
        // Waits for both fields before destructuring them.
        waitUntil { screen.all(EditText::class.java).size >= 2 }
        // The first field is taken as the title and the second as the message, as the assertion on
        // title checks.
        val (first, second) = screen.all(EditText::class.java)
        first.setText("Barrier stuck")
        second.setText("The exit barrier did not open.")
        screen.first(LoadingButton::class.java).performClick()
        waitUntil { screen.hasText(app.getString(R.string.support_form_sent)) }
        val body = requests("freeform").single()["body"].asJsonObject
        assertEquals("Barrier stuck", body["title"].asString)
    }

    @Test
    fun aSubscriptionIsCancelledAndItsPlateChanged() {
        signedIn()
        val order = pastOrder()
        // The cancellation topic for an ongoing off-street subscription, opened on the same past
        // order.
        val cancel = launch(SupportActivity::class.java, SupportActivity.createIntent(app, order, SupportTopicType.SUBSCRITPION_OFFSTREET_ONGOING))
        waitUntil { cancel.hasText(app.getString(R.string.cancel_sub_title)) }
        cancel.clickText(app.getString(R.string.cancel_sub_title))
        waitUntil { cancel.fragment(CancelSubscriptionFragment::class.java)?.isResumed == true }
        val form = ViewModelProvider(cancel.fragment(CancelSubscriptionFragment::class.java)!!)[CancelSubscriptionViewModel::class.java]
        // Validating the empty form sets errorMessage to the required-field string id.
        form.onValidForm()
        waitUntil { form.errorMessage.value == R.string.field_required }
        // errorText holds the reason; once it is filled, the second validation sends the request.
        form.errorText.value = "Moving to another city"
        form.onValidForm()
        waitUntil { cancel.hasText(app.getString(R.string.support_form_sent)) }
        // The cancellation request carries the order's id.
        assertEquals(order.id, requests("cancelSubscription").single()["body"].asJsonObject["orderId"].asString)

        val plate = launch(SupportActivity::class.java, SupportActivity.createIntent(app, order, SupportTopicType.SUBSCRITPION_ONSTREET_ONGOING))
        waitUntil { plate.hasText(app.getString(R.string.change_plate_title_onstreet)) }
        plate.clickText(app.getString(R.string.change_plate_title_onstreet))
        // The spinner starts on the order's own car, so submitting without a change is refused
        // with the same-vehicle message.
        waitUntil { plate.fragment(ChangePlateSubscriptionFragment::class.java)?.isResumed == true &&
            plate.first(UserVehiclesSpinner::class.java).selectedItem?.plateNumber == order.car.plateNumber }
        plate.first(LoadingButton::class.java).performClick()
        waitUntil { plate.hasText(app.getString(R.string.plate_change_same_vehicle)) }
        // Opens the vehicle list to pick the other car, whose plate EF-456-GH the request must
        // carry.
        plate.first(UserVehiclesSpinner::class.java).openSelector(null)
        waitUntil { plate.hasText("Zoé") }
        plate.clickText("Zoé")
        plate.first(LoadingButton::class.java).performClick()
        waitUntil { plate.hasText(app.getString(R.string.support_form_sent)) }
        assertEquals("EF-456-GH", requests("plateModification").single()["body"].asJsonObject["plateNumber"].asString)
    }
}
