/*
 * Launches the help and about screens directly and checks the intents their taps start. The help
 * screen opens a chooser wrapping a mailto intent for the help email. The about screen opens a
 * view of the website string and the terms activity, and the legacy about screen is expected to
 * open the same website resource.
 */
package com.bravabex.ui.legacy

import android.content.Intent
import androidx.viewpager.widget.ViewPager
import com.bravabex.AppTest
import com.bravabex.live.R
import com.bravabex.ui.misc.first
import com.bravabex.ui.misc.hasText
import com.bravabex.ui.misc.withText
import com.bravabex.ui.tos.TosActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 37: help pages with the contact page, and the about page with the website and the terms. */
class HelpTest : AppTest() {

    @Test
    fun helpLeadsToTheContactPageAndItsEmail() {
        signedIn()
        val screen = launch(A23HelpActivity::class.java, A23HelpActivity.createIntent(app))
        assertTrue(screen.hasText(app.getString(R.string.a23_help_findaspace_title)))
        // The pager is moved straight to index 2, the page titled with the access help, where the
        // contact button is found.
        screen.first(ViewPager::class.java).currentItem = 2
        idle()
        assertTrue(screen.hasText(app.getString(R.string.a23_help_access_title)))
        screen.findViewById<android.view.View>(R.id.button_contact_us).performClick()
        idle()
        // The tap hides the contact button itself.
        assertFalse(screen.findViewById<android.view.View>(R.id.button_contact_us).isShown)
        screen.withText(app.getString(R.string.a23_help_email)).performClick()
        val mail = nextStarted(screen)
        assertEquals(Intent.ACTION_CHOOSER, mail.action)
        // The mail intent sits inside the chooser's EXTRA_INTENT. The email is URI-encoded after
        // the mailto scheme, so any reserved characters in it are compared in encoded form.
        assertEquals("mailto:" + android.net.Uri.encode(app.getString(R.string.a23_help_email)), mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheWebsiteAndTheTerms() {
        signedIn()
        val screen = launch(AboutActivity::class.java, AboutActivity.createIntent(app))
        assertTrue(screen.hasText("Version 1.0"))
        screen.findViewById<android.view.View>(R.id.about_website_link).performClick()
        assertEquals(app.getString(R.string.a23_help_website), nextStarted(screen).dataString)
        screen.findViewById<android.view.View>(R.id.about_terms_and_conditions).performClick()
        // The terms open in the app as TosActivity, not as a web address.
        assertEquals(TosActivity::class.java.name, nextStarted(screen).component?.className)
    }

    @Test
    fun theLegacyAboutPageOpensTheSameWebsite() {
        signedIn()
        val screen = launch(A24AboutActivity::class.java, A24AboutActivity.createIntent(app))
        screen.findViewById<android.view.View>(R.id.a24_website_link).performClick()
        assertEquals(app.getString(R.string.a23_help_website), nextStarted(screen).dataString)
    }
}
