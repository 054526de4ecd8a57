/*
 * Exercises resident-right files against the stub backend: listing them from the account tab,
 * renewing with attachments, the terms check, asking again for another vehicle, deletion, a
 * renewal that is not open yet, and document checks. Rights are seeded with grantRight under a
 * clock shifted back, so the right's age decides whether renewal is offered. Compose content is
 * queried through the empty compose rule, while classic views, menus and dialogs go through
 * Robolectric shadows. The newest file is found by probing ids, so assertions on the latest file
 * rely on the backend numbering files RF-1, RF-2 and so on.
 */
package com.bravabex.ui.account.right

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.bravabex.AppTest
import com.bravabex.activity.LauncherActivity
import com.bravabex.live.R
import com.bravabex.ui.account.AccountFragment
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.misc.all
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.first
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.hasText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Clock
import java.time.Duration

/** Job 30: resident rights from the account page: list, renew a file, attach documents, submit; delete; the rules on the way. */
class RightsTest : AppTest() {

    /**
     * An empty compose rule hosts no activity of its own; it finds Compose content in whatever
     * activity the test launches, which is how screens started through launch can be queried.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The account's first vehicle; every right here is granted on it, except in the test that
     * takes the last key instead.
     */
    private val plate get() = backend.account(DEFAULT_EMAIL).vehicles.keys.first()

    /**
     * Querying before any Compose hierarchy exists throws, so failures become false and the check
     * can be polled by waitUntil.
     */
    private fun shown(text: String) = runCatching { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)

    /** A right the back office validated [daysAgo] days ago (valid one year, renewable in its last month). */
    private fun grantedDaysAgo(daysAgo: Long): String {
        // Moving the backend clock back by daysAgo makes the grant that old. For example, 340 days
        // leaves 25 of the year's 365, which falls within the last month, so renewal is open.
        backend.setClock(Clock.offset(Clock.systemUTC(), Duration.ofDays(-daysAgo)))
        // The finally block restores the real clock even if grantRight throws, so later backend
        // calls never run on the shifted time.
        try { return backend.grantRight(DEFAULT_EMAIL, plate, "RES-PAR8") } finally { backend.setClock(null) }
    }

    /** From the app's start: account tab, then its rights entry; returns the rights screen. */
    private fun rightsFromAccount(): RightManagementActivity {
        signedIn()
        // nextStarted takes the intent the launcher started, so home opens with what the app
        // itself routed to.
        val home = launch(HomeActivity::class.java, nextStarted(launch(LauncherActivity::class.java)))
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.my_account_entry
        waitUntil { home.fragment(AccountFragment::class.java)?.isResumed == true }
        val found = ArrayList<View>()
        // The rights entry is found by its label; the single() cast that follows fails if the
        // label appears on more than one view or on a view that is not a Button.
        home.fragment(AccountFragment::class.java)!!.requireView().findViewsWithText(found, app.getString(R.string.account_rights), View.FIND_VIEWS_WITH_TEXT)
        (found.single() as Button).performClick()
        // The button's click only records a start intent in Robolectric, so the rights screen is
        // launched from that intent.
        return launch(RightManagementActivity::class.java, nextStarted(home))
    }

    private fun fileScreen(intent: Intent): RightManagementActivity {
        val screen = launch(RightManagementActivity::class.java, intent)
        // Waiting for the plate as well as for the resume confirms the file's data has loaded, not
        // only the fragment.
        waitUntil { screen.fragment(RightManagementFragment::class.java)?.isResumed == true && screen.hasText(plate) }
        return screen
    }

    /** Adds a document the way the picker hands it back: a content the user chose. */
    private fun attach(screen: RightManagementActivity, name: String, bytes: Int = 16) {
        screen.clickText(app.getString(R.string.right_attachment_add))
        // The add action shows a dialog first, and its positive button is what sends the picker
        // request.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling lets the click's activity request be recorded before nextStartedActivityForResult
        // reads it.
        idle()
        val pick = shadowOf(screen).nextStartedActivityForResult
        // Writes a file of `bytes` zero bytes so its size is what the app sees; the 11 MiB call in
        // documentsAreCheckedAndCanBeRemoved relies on this.
        val doc = File(app.cacheDir, name).apply { writeBytes(ByteArray(bytes)) }
        // Answers the recorded picker request with RESULT_OK and a file URI, the shape the
        // screen's result handling reads.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(doc)))
    }

    /**
     * True only while the newest dialog is showing and one of its TextViews contains the text; no
     * dialog, or a dismissed one, gives false.
     */
    private fun dialogShows(text: String) = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        ?.let { com.bravabex.ui.misc.views(it).filterIsInstance<android.widget.TextView>().any { v -> v.text.contains(text) } } == true

    @Test
    fun aFileIsRenewedWithItsDocumentsAndSubmitted() {
        // The granted id is kept to check at the end that renewing leaves the original right
        // VALIDATED.
        val granted = grantedDaysAgo(340)
        val rights = rightsFromAccount()
        waitUntil { shown("Stationnement résidentiel Paris 8e") }
        compose.onNodeWithText("Stationnement résidentiel Paris 8e").performClick()
        waitUntil { rights.fragment(RightManagementFragment::class.java)?.isResumed == true && rights.hasText(plate) }
        rights.clickText(app.getString(R.string.right_file_renew))
        val renewal = fileScreen(nextStarted(rights))
        // Renewing creates a new file on the server, and latestFileId() picks it as the highest
        // existing id.
        val file = backend.rightFile(latestFileId())
        assertEquals("DRAFT", file.status)
        attach(renewal, "carte-grise.pdf")
        waitUntil { renewal.hasText("carte-grise.pdf") }
        attach(renewal, "domicile.pdf")
        waitUntil { renewal.hasText("domicile.pdf") }
        // Ticking the screen's first switch is what lets this submission through; the test that
        // skips it gets the terms warning and the file stays a draft.
        renewal.first(SwitchMaterial::class.java).isChecked = true
        renewal.clickText(app.getString(R.string.right_file_submit))
        waitUntil { renewal.fragment(RightFileSubmittedFragment::class.java)?.isResumed == true }
        assertEquals("SUBMITTED", backend.rightFile(file.id).status)
        // Attachment names come back in the order they were attached.
        assertEquals(listOf("carte-grise.pdf", "domicile.pdf"), backend.rightFile(file.id).attachments.map { it["name"].asString })
        assertEquals("VALIDATED", backend.rightFile(granted).status)
    }

    /**
     * Probes RF-1 to RF-20 and keeps the highest id that exists; last() throws
     * NoSuchElementException when none does.
     */
    private fun latestFileId() = (1..20).map { "RF-$it" }.last { backend.rightFile(it) != null }

    @Test
    fun submittingWithoutAcceptingTheTermsSendsNothing() {
        val renewal = renewal()
        attach(renewal, "carte-grise.pdf")
        waitUntil { renewal.hasText("carte-grise.pdf") }
        renewal.clickText(app.getString(R.string.right_file_submit))
        waitUntil { dialogShows(app.getString(R.string.warning_right_tos)) }
        assertEquals("DRAFT", backend.rightFile(latestFileId()).status)
    }

    /**
     * Presses the first Button in the newest dialog whose text equals the label exactly; first()
     * throws if there is none.
     */
    private fun dialogClick(text: String) = com.bravabex.ui.misc.views(ShadowDialog.getLatestDialog().window!!.decorView)
        .filterIsInstance<Button>().first { it.text.toString() == text }.performClick()

    private fun renewal(): RightManagementActivity {
        signedIn()
        grantedDaysAgo(340)
        // Opens the renewal straight from an identifier of plate and right code, skipping the
        // account tab.
        return fileScreen(RightManagementActivity.createIntentForIdentifier(app, FileRenewal(plate, "RES-PAR8")))
    }

    @Test
    fun aRightIsAskedAgainForAnotherVehicle() {
        signedIn()
        val granted = grantedDaysAgo(340)
        // The account's last vehicle, which differs from plate only when the account holds more
        // than one.
        val other = backend.account(DEFAULT_EMAIL).vehicles.keys.last()
        val screen = fileScreen(RightManagementActivity.createIntentForFileId(app, granted))
        screen.clickText(app.getString(R.string.right_file_duplicate))
        waitUntil { screen.fragment(RightDuplicateWithLicensePlateFragment::class.java)?.isResumed == true && shown(other) }
        // Chooses the no-file action on the duplicate page, which should bring back the file
        // screen for the other vehicle.
        compose.onNodeWithText(app.getString(R.string.vehicle_right_no_file_action)).performClick()
        waitUntil { screen.fragment(RightManagementFragment::class.java)?.isResumed == true && screen.hasText(other) }
        assertEquals("DRAFT", backend.rightFile(latestFileId()).status)
        assertEquals(other, backend.rightFile(latestFileId()).plate)
    }

    @Test
    fun aDraftFileIsDeletedButAValidatedOneIsKept() {
        val draft = renewal()
        val id = latestFileId()
        // The delete menu item shows a caution dialog first; nothing is removed until its delete
        // button is pressed.
        shadowOf(draft).clickMenuItem(R.id.delete)
        waitUntil { dialogShows(app.getString(R.string.right_file_delete_caution)) }
        dialogClick(app.getString(R.string.delete_file))
        // The screen finishes once the draft has been deleted on the server.
        waitUntil { draft.isFinishing }
        assertNull(backend.rightFile(id))

        // Opens the active right granted in renewal() for the same plate and code, which the
        // backend refuses to delete.
        val validated = fileScreen(RightManagementActivity.createIntentForActiveRight(app, plate, "RES-PAR8"))
        shadowOf(validated).clickMenuItem(R.id.delete)
        waitUntil { dialogShows(app.getString(R.string.right_file_delete_caution)) }
        dialogClick(app.getString(R.string.delete_file))
        waitUntil { dialogShows(app.getString(R.string.generic_error)) }
        // A refused delete shows the generic error, keeps the screen open and leaves the file
        // VALIDATED.
        assertTrue(!validated.isFinishing && backend.rightFile(latestFileId()).status == "VALIDATED")
    }

    @Test
    fun aRenewalNotYetOpenOffersTheActiveFile() {
        signedIn()
        // Granted on the real clock, so a full year remains and the renewal is not open yet.
        val granted = backend.grantRight(DEFAULT_EMAIL, plate, "RES-PAR8")
        val screen = launch(RightManagementActivity::class.java, RightManagementActivity.createIntentForIdentifier(app, FileRenewal(plate, "RES-PAR8")))
        waitUntil { screen.hasText(app.getString(R.string.right_not_yet_renewable)) }
        screen.clickText(app.getString(R.string.right_search))
        waitUntil { screen.hasText(plate) && screen.hasText(app.getString(R.string.right_file_renew)) }
        // No new file was created, so the newest id is still the granted one.
        assertEquals(granted, latestFileId())
    }

    @Test
    fun documentsAreCheckedAndCanBeRemoved() {
        val screen = renewal()
        val id = latestFileId()
        // 11 * 1024 * 1024 = 11,534,336 bytes, which the app refuses with the generic error, and
        // nothing reaches the file.
        attach(screen, "scan.pdf", 11 * 1024 * 1024)
        waitUntil { dialogShows(app.getString(R.string.generic_error)) }
        assertTrue(backend.rightFile(id).attachments.isEmpty())
        // The error box must be dismissed first, or attach()'s wait for a showing dialog would
        // pass on it instead of the add dialog.
        ShadowDialog.getLatestDialog().dismiss()
        attach(screen, "carte-grise.pdf")
        waitUntil { screen.hasText("carte-grise.pdf") }
        // The delete button of each attachment is told apart by a content description formatted
        // with the file name.
        screen.all(android.widget.ImageButton::class.java).single { it.contentDescription == app.getString(R.string.file_delete_attachment, "carte-grise.pdf") }.performClick()
        waitUntil { dialogShows("carte-grise.pdf") }
        dialogClick(app.getString(R.string.generic_delete))
        waitUntil { backend.rightFile(id).attachments.isEmpty() && !screen.hasText("carte-grise.pdf") }
    }

    @Test
    fun anAccountWithoutFilesSeesAnEmptyList() {
        // No right is granted here, so the account's list is empty.
        rightsFromAccount()
        waitUntil { shown(app.getString(R.string.right_file_list_empty)) }
    }
}
