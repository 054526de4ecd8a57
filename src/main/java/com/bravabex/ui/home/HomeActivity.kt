/*
 * Hosts the bottom-navigation home screen and decides, on a fresh start only, what else to show: a
 * promo-code dialog, a debt warning, a forwarded pending intent, or a preselected destination. The
 * companion builds intents that carry these choices as extras, and onCreate reads them back under
 * the same keys. The debt check runs as an Rx subscription held in its own CompositeDisposable,
 * which onPause disposes.
 */
package com.bravabex.ui.home

import ui.base.BaseLoginActivity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bravabex.analytics.Analytics
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.live.R
import com.bravabex.ui.debt.DebtWarningDialogFragment
import com.bravabex.ui.order.listing.OrderPage
import com.bravabex.ui.promo.AutoApplyPromoCodeDialog
import billing.debt.HasUnpaidDebtsUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.order.OrdersFragmentArgs
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider
import extensions.toolbar

class HomeActivity : BaseLoginActivity() {

    companion object {
        private const val EXTRA_IS_AFTER_SIGNUP = "EXTRA_IS_AFTER_SIGNUP"
        private const val EXTRA_PRESELECTED_DST = "EXTRA_PRESELECTED_DST"
        private const val EXTRA_PRESELECTED_ARGS = "EXTRA_PRESELECTED_ARGS"
        private const val EXTRA_NEXT_INTENT = "EXTRA_NEXT_INTENT"
        private const val EXTRA_PROMO_CODE = "EXTRA_PROMO_CODE"
        private const val EXTRA_PROMO_CODE_TYPE = "EXTRA_PROMO_CODE_TYPE"

        /**
         * Null nextIntent, promoCode and promoCodeType are still stored as extras. Reading them
         * back yields null, so onCreate skips each of those steps.
         */
        fun createIntent(
                context: Context,
                isAfterSignup: Boolean = false,
                nextIntent: PendingIntent? = null,
                promoCode: String? = null,
                promoCodeType: String? = null
        ): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                putExtra(EXTRA_IS_AFTER_SIGNUP, isAfterSignup)
                putExtra(EXTRA_NEXT_INTENT, nextIntent)
                putExtra(EXTRA_PROMO_CODE, promoCode)
                putExtra(EXTRA_PROMO_CODE_TYPE, promoCodeType)
            }
        }

        /** The plain home screen, as the deep-link handlers start it under their own intent. */
        fun newIntent(context: Context): Intent = createIntent(context)

        /**
         * Opens on the purchases tab with OrdersFragmentArgs built from true and the given page.
         * The end of onCreate reads back the destination id and the argument bundle and navigates
         * with them.
         */
        fun createMyPurchaseIntent(
                context: Context,
                page: OrderPage
        ): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                putExtra(EXTRA_PRESELECTED_DST, R.id.my_purchase_entry)
                putExtra(EXTRA_PRESELECTED_ARGS, OrdersFragmentArgs(true, page).toBundle())
            }
        }
    }

    /**
     * Must be set before onCreate runs observeDebt; reading it while unset throws.
     */
    lateinit var hasDebtUseCase: HasUnpaidDebtsUseCase

    lateinit var analytics: Analytics

    lateinit var abTestingCoordinator: ABTestingCoordinator

    /**
     * Read from the current intent on every access rather than cached.
     */
    private val nextIntent: PendingIntent?
        get() {
            return getIntent().getParcelableExtra(EXTRA_NEXT_INTENT)
        }

    /**
     * Holds only the debt subscription. onPause disposes it, which also cancels a check still in
     * flight.
     */
    private val disposables3 = CompositeDisposable()

    /**
     * A true result shows the debt dialog; errors are only logged.
     */
    private fun observeDebt() {
        disposables3.plusAssign(hasDebtUseCase()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.main())
                .subscribe(this::showDebtWarning, timber.log.Timber::e))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        setSupportActionBar(toolbar())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val navController = Navigation.findNavController(this, R.id.activity_main_nav_host_fragment)
        val bottomNav = findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        NavigationUI.setupWithNavController(bottomNav, navController)
        // These four destinations count as top level, so the action bar shows no Up arrow on them.
        // The fallback listener returning false leaves an unhandled Up unconsumed.
        val topLevelSet = setOf(R.id.parking_entry, R.id.onstreet_entry, R.id.my_purchase_entry, R.id.my_account_entry)
        val appBarConfiguration = androidx.navigation.ui.AppBarConfiguration.Builder(topLevelSet)
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        // Skipped when the activity is recreated from saved state, so the promo dialog, debt
        // check, intent forwarding and preselection run once per fresh launch.
        if (savedInstanceState == null) {
            val promoCode = intent?.getStringExtra(EXTRA_PROMO_CODE)
            val promoCodeType = intent?.getStringExtra(EXTRA_PROMO_CODE_TYPE)

            // The dialog is shown before the next intent is tried, so it appears even when that
            // intent is sent.
            if (promoCode != null) AutoApplyPromoCodeDialog.newInstance(promoCode, promoCodeType).show(supportFragmentManager, null)

            observeDebt()
            // A successfully sent next intent takes precedence over the preselected destination
            nextIntent?.let {
                try {
                    it.send()
                    // Returning here skips the preselected destination. If send throws, the error
                    // is logged and preselection still runs.
                    return
                } catch (exception: Exception) {
                    timber.log.Timber.e(exception)
                }
            }

            // 0 marks "no destination". With no extra, or a null intent, no navigation happens. An
            // intent from createMyPurchaseIntent carries my_purchase_entry and its args bundle, so
            // navigate is called with both.
            val postSelection = intent?.getIntExtra(EXTRA_PRESELECTED_DST, 0) ?: 0
            val postSelectionArgs = intent?.getBundleExtra(EXTRA_PRESELECTED_ARGS)
            if (postSelection != 0) navController.navigate(postSelection, postSelectionArgs)
        }
    }

    override fun onPause() {
        super.onPause()
        disposables3.dispose()
    }

    private fun showDebtWarning(hasDebt: Boolean) {
        if (hasDebt) {
            DebtWarningDialogFragment.newInstance().show(supportFragmentManager, "DEBT_WARNING")
        }
    }
}
