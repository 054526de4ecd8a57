/*
 * Exercises the default account's promo code screen against the test backend. Each test signs in,
 * opens the screen and waits for the code the account already holds. It then adds a code by
 * typing, by feeding a drawn QR code to the capture activity, or through the intent built from a
 * link. Results are checked on the backend's own list of codes, sorted so their order does not
 * matter, and on the dialog or field error the screen shows. One test holds the backend's lock so
 * it can rotate while a request is still on its way.
 */
package com.bravabex.ui.promo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import com.bravabex.AppTest
import com.bravabex.live.R
import com.bravabex.ui.misc.all
import com.bravabex.ui.misc.first
import com.bravabex.ui.misc.hasText
import com.bravabex.ui.misc.texts
import com.bravabex.ui.util.view.LoadingButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.integration.android.CaptureActivity
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 32: promo codes are listed, added by typing, by scanning a QR code, or from a link; a wrong one is refused. */
class PromoCodesTest : AppTest() {

    /**
     * Sorting makes the comparisons independent of the backend's order: with two codes, the list
     * always reads BIENVENUE10 then PARKING5.
     */
    private fun promos() = backend.account(DEFAULT_EMAIL).promos.map { it.code }.sorted()

    private fun codes(intent: android.content.Intent = PromoCodesActivity.newIntent(app)): PromoCodesActivity {
        signedIn()
        val screen = launch(PromoCodesActivity::class.java, intent)
        waitUntil { screen.hasText("5 € offerts") }
        return screen
    }

    private fun PromoCodesActivity.submit(code: String) {
        first(EditText::class.java).setText(code)
        // The field is filled before the click, so the button sends the typed code.
        first(LoadingButton::class.java).performClick()
    }

    @Test
    fun aTypedCodeJoinsTheActiveOnes() {
        val screen = codes()
        // The listed code shows its validity dates.
        assertTrue(screen.texts().any { Regex("""\d\d/\d\d/\d{4}.+\d\d/\d\d/\d{4}""").containsMatchIn(it) })
        screen.submit("BIENVENUE10")
        waitUntil { screen.hasText("Bienvenue") }
        assertEquals(listOf("BIENVENUE10", "PARKING5"), promos())
    }

    @Test
    fun aScannedCodeIsAdded() {
        val screen = codes()
        // The bitmap is set as what the capture activity's camera sees before that activity is
        // built. Its content is a promo link carrying the code.
        CaptureActivity.showToCamera(qr("https://www.bravabex.example/promo-codes?code=BIENVENUE10"))
        // The scan button is taken to be the last image button on the screen.
        screen.all(AppCompatImageButton::class.java).last().performClick()
        idle()
        val scan = shadowOf(screen).nextStartedActivityForResult
        val camera = Robolectric.buildActivity(CaptureActivity::class.java, scan.intent).setup().get()
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        // The capture activity's result is delivered by hand to the promo screen, matched on the
        // intent the screen started it with.
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(camera).resultIntent)
        waitUntil { screen.hasText("Bienvenue") }
        assertEquals(listOf("BIENVENUE10", "PARKING5"), promos())
    }

    @Test
    fun aCodeFromALinkIsAppliedOnOpening() {
        // The link carries the code in lowercase, and the backend's list is expected to hold it in
        // uppercase.
        val screen = codes(PromoCodesActivity.createIntent(app, "bienvenue10"))
        waitUntil { screen.hasText("Bienvenue") }
        assertEquals(listOf("BIENVENUE10", "PARKING5"), promos())
    }

    @Test
    fun aCodeAlreadyEnteredIsRefused() {
        val screen = codes()
        // An empty code is refused on the field itself, shown as the field's error text.
        screen.submit("")
        waitUntil { screen.first(EditText::class.java).error?.toString() == app.getString(R.string.a11_err_product_invalid_code_message) }
        screen.submit("PARKING5")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.a11_promo_code_used), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // The refused code leaves the account's list unchanged.
        assertEquals(listOf("PARKING5"), promos())
    }

    @Test
    fun aCodeSentBeforeARotationIsConfirmed() {
        val screen = codes()
        // The server answers nothing while the test holds it, so the code is still on its way.
        synchronized(backend) {
            // Both the submit and the recreate run while the backend's monitor is held, so the
            // rotation happens before any answer comes back.
            screen.submit("BIENVENUE10")
            screen.recreate()
            idle()
        }
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The success message must reach the recreated activity, so the answer to the request sent
        // before the rotation is not lost.
        assertEquals(app.getString(R.string.promo_code_added_with_success), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }

    /** A QR code of [text], drawn as the camera would see it. */
    private fun qr(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        // The pixel array is row-major: index it maps to column it % 240 and row it / 240, so
        // index 241 is pixel (1, 1). createBitmap reads the array with a stride equal to the
        // width.
        val pixels = IntArray(240 * 240) { if (matrix[it % 240, it / 240]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888)
    }
}
