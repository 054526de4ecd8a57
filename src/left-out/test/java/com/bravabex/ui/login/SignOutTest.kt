package com.bravabex.ui.login

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.bravabex.AppTest
import com.bravabex.ui.consents.ConsentsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 43: a refused session brings up the modal that signs in again. */
class SignOutTest : AppTest() {

    @Test
    fun refusedSessionAsksToSignInAgain() {
        val screen = launch(ConsentsActivity::class.java, ConsentsActivity.newIntent(app))
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val next = nextStarted(screen)
        assertEquals(LoginFlowActivity::class.java.name, next.component?.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
