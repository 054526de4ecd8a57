/*
 * Sets up the login_flow navigation graph from intent extras: the start screen switches to the
 * terms when EXTRA_TERMS is set, and the login state goes to the first screen as its "state"
 * argument. Its fragments call enterApp, which forwards nextIntent either to the sign-up steps or
 * to HomeActivity and then finishes this activity.
 */
package com.bravabex.ui.login

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.bravabex.live.R
import com.bravabex.ui.home.HomeActivity
import ui.base.BaseLoginActivity

/**
 * Hosts the sign-in and sign-up screens (login_flow graph: the tabs, the terms to accept, the new
 * password that replaces a temporary one); once signed in it enters the app, which fires the
 * pending intent it was given.
 */
class LoginFlowActivity : BaseLoginActivity(false) {

    val loginState: LoginState
        get() = intent.getSerializableExtra(EXTRA_LOGIN_STATE) as? LoginState ?: LoginState.SIGN_IN

    val nextIntent: PendingIntent?
        get() = intent.getParcelableExtra(EXTRA_NEXT_INTENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_flow)
        val navController = findNavController(R.id.main_fragment_placeholder)
        val graph = navController.navInflater.inflate(R.xml.login_flow)
        if (intent.getBooleanExtra(EXTRA_TERMS, false)) graph.setStartDestination(R.id.loginTosFragment)
        // The graph is set after its start destination is changed, so the change takes effect
        // before the first screen is created.
        navController.setGraph(graph, bundleOf("state" to loginState))
    }

    /** Enters the app; after a sign-up, through the consents asked for then. */
    fun enterApp(afterSignUp: Boolean, promoCode: String? = null, promoCodeType: String? = null) {
        startActivity(
            if (afterSignUp) SignupFlowActivity.createIntent(this, nextIntent, promoCode, promoCodeType)
            else HomeActivity.createIntent(this, nextIntent = nextIntent)
        )
        // Finishing removes the sign-in screens from the back stack, so back from the next screen
        // does not return here.
        finish()
    }

    companion object {
        private const val EXTRA_LOGIN_STATE = "EXTRA_LOGIN_STATE"
        private const val EXTRA_NEXT_INTENT = "EXTRA_NEXT_INTENT"
        private const val EXTRA_TERMS = "EXTRA_TERMS"

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, nextIntent: PendingIntent? = null): Intent =
            Intent(context, LoginFlowActivity::class.java).putExtra(EXTRA_NEXT_INTENT, nextIntent)

        @JvmStatic
        fun newIntent(context: Context, loginState: LoginState): Intent =
            createIntent(context).putExtra(EXTRA_LOGIN_STATE, loginState)

        @JvmStatic
        fun newIntent(context: Context, nextIntent: PendingIntent): Intent = createIntent(context, nextIntent)

        /** Signed in, with terms still to accept: the flow opens on them. */
        @JvmStatic
        fun termsIntent(context: Context): Intent = createIntent(context).putExtra(EXTRA_TERMS, true)
    }
}
