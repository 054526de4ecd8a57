package com.bravabex.ui.login

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bravabex.live.R
import ui.base.BaseLoginActivity

/**
 * Hosts the sign-in and sign-up screens; after sign-in it fires the pending intent it was given.
 */
class LoginFlowActivity : BaseLoginActivity(false) {

    val loginState: LoginState
        get() = intent.getSerializableExtra(EXTRA_LOGIN_STATE) as? LoginState ?: LoginState.SIGN_IN

    val nextIntent: PendingIntent?
        get() = intent.getParcelableExtra(EXTRA_NEXT_INTENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_flow)
    }

    companion object {
        private const val EXTRA_LOGIN_STATE = "EXTRA_LOGIN_STATE"
        private const val EXTRA_NEXT_INTENT = "EXTRA_NEXT_INTENT"

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, nextIntent: PendingIntent? = null): Intent =
            Intent(context, LoginFlowActivity::class.java).putExtra(EXTRA_NEXT_INTENT, nextIntent)

        @JvmStatic
        fun newIntent(context: Context, loginState: LoginState): Intent =
            createIntent(context).putExtra(EXTRA_LOGIN_STATE, loginState)

        @JvmStatic
        fun newIntent(context: Context, nextIntent: PendingIntent): Intent = createIntent(context, nextIntent)
    }
}
