/*
 * Hosts a navigation graph in R.id.main_fragment_placeholder and links the toolbar and action bar
 * to it. On first creation it reads a destination id and an optional argument bundle from the
 * launching intent, as built by createIntent, and navigates there. Whenever navigation reaches the
 * origin destination, the activity starts the home screen and finishes.
 */
package com.bravabex.ui.session.unclosed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.bravabex.live.R
import com.bravabex.ui.home.HomeActivity
import androidx.navigation.ui.setupWithNavController
import ui.base.BaseLoginActivity
import extensions.toolbar
import app.parking.session.ParkingSessionFragmentArgs

class SessionFlowActivity : BaseLoginActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_session_flow)

    setSupportActionBar(toolbar())
    val nav = findNavController(R.id.main_fragment_placeholder)
    // With no openable layout and a fallback that returns false, up is handled only by the nav
    // controller, and navigateUp at a top-level destination reports nothing handled.
    val appBarConfig = AppBarConfiguration.Builder(nav.graph)
      .setOpenableLayout(null)
      .setFallbackOnNavigateUpListener { false }
      .build()
    toolbar().setupWithNavController(nav)
    setupActionBarWithNavController(nav, appBarConfig)

    if (savedInstanceState == null) {
      // Initial startup, forward the destination id and args to nav
      val dstId = intent.getIntExtra("EXTRA_DST_ID", 0)
      // An intent without EXTRA_DST_ID yields 0, so the graph's start destination stays shown.
      if (dstId != 0) {
        val args = intent.getBundleExtra("EXTRA_ARGS")
        nav.navigate(dstId, args)
      }
    }

    // Reaching the origin destination returns to the home screen
    nav.addOnDestinationChangedListener { _, dst, _ ->
      if (dst.id == R.id.origin) {
        // CLEAR_TOP removes any activities above an existing HomeActivity in the task rather than
        // stacking a second one.
        startActivity(HomeActivity.createIntent(this, false, null, null, null)
          .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
      }
    }
  }

  override fun onSupportNavigateUp(): Boolean {
    val nav = findNavController(R.id.main_fragment_placeholder)
    return nav.navigateUp()
  }

  companion object SessionIntents {
    /**
     * Example: createIntent(ctx, 42) targets R.id.session with args holding 42; createIntent(ctx)
     * targets R.id.active_session_list and puts no args, so getBundleExtra returns null and
     * navigate gets null args.
     */
    fun createIntent(context: Context, sessionId: Long? = null): Intent =
      Intent(context, SessionFlowActivity::class.java).apply {
        when {
          sessionId == null -> putExtra("EXTRA_DST_ID", R.id.active_session_list)
          else -> {
            putExtra("EXTRA_DST_ID", R.id.session)
            putExtra("EXTRA_ARGS", ParkingSessionFragmentArgs(sessionId).toBundle())
          }
        }
      }
  }
}
