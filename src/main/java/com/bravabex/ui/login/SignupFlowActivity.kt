/*
 * Shows ConsentsFragment over an empty view and waits for it to be destroyed. A fragment lifecycle
 * callback then calls enterApp, which passes the extras written by createIntent on to HomeActivity
 * and finishes this activity.
 */
package com.bravabex.ui.login

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.bravabex.ui.consents.ConsentsFragment
import com.bravabex.ui.home.HomeActivity
import ui.base.BaseLoginActivity

/**
 * The steps after a sign-up: the consents sheet, then the app (told it follows a sign-up, with
 * the promo code the sign-up carried).
 */
class SignupFlowActivity : BaseLoginActivity(false) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View(this))
        // The sheet closed while this screen shows (not torn down with it): the app opens.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is ConsentsFragment && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) enterApp()
            }
        }, false)
        // Runs only on first creation: after recreation the fragment manager restores the sheet
        // itself, and showing it again would add a second one.
        if (savedInstanceState == null) ConsentsFragment().show(supportFragmentManager, CONSENTS)
    }

    private fun enterApp() {
        startActivity(HomeActivity.createIntent(this, true, intent.getParcelableExtra(EXTRA_NEXT_INTENT),
            intent.getStringExtra(EXTRA_PROMO_CODE), intent.getStringExtra(EXTRA_PROMO_CODE_TYPE)))
        // Finished so that back from the home screen does not reopen the consents.
        finish()
    }

    companion object {
        private const val CONSENTS = "consents"
        private const val EXTRA_NEXT_INTENT = "EXTRA_NEXT_INTENT"
        private const val EXTRA_PROMO_CODE = "EXTRA_PROMO_CODE"
        private const val EXTRA_PROMO_CODE_TYPE = "EXTRA_PROMO_CODE_TYPE"

        /**
         * Null promo values are put as extras and read back as null.
         */
        fun createIntent(context: Context, nextIntent: PendingIntent?, promoCode: String?, promoCodeType: String?): Intent =
            Intent(context, SignupFlowActivity::class.java).putExtra(EXTRA_NEXT_INTENT, nextIntent)
                .putExtra(EXTRA_PROMO_CODE, promoCode).putExtra(EXTRA_PROMO_CODE_TYPE, promoCodeType)
    }
}
