/*
 * Shows a splash screen, then on each resume waits for both the startup use case's next step and a
 * two-second timer before opening login, terms or the app. Login and terms launches share a scene
 * transition with the logo, the background and, when the feature flag is on, the extra splash
 * view, so onCreate must bind those views before onResume runs. Subscriptions live in
 * disposables2, which onPause clears, so leaving the screen cancels a pending navigation and the
 * next resume starts the wait over.
 */
package com.bravabex.activity

import android.app.ActivityOptions
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.core.view.ViewCompat
import ui.base.BaseLoginActivity
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.login.ProceedToStartupUseCase
import com.bravabex.live.R
import event.FeatureFlags
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import navigation.ActivityNavigator
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit

class LauncherActivity : BaseLoginActivity(false) {

    lateinit var analytics: Analytics
    lateinit var proceedToStartup: ProceedToStartupUseCase

    private lateinit var logoView: View
    /**
     * Always bound in onCreate, but it becomes a shared element only when the feature flag is on;
     * when off it is INVISIBLE, so it keeps its layout space.
     */
    private lateinit var olympicGamesView: View

    private val disposables2 = CompositeDisposable()

    private fun openLogin() {
        val bundle = makeTransitionOptions()
        startActivity(ActivityNavigator.loginIntent(this, intent), bundle)
    }

    private fun openTerms() {
        val bundle = makeTransitionOptions()
        startActivity(ActivityNavigator.termsIntent(this, intent), bundle)
    }

    private fun makeTransitionOptions(): Bundle {
        val backgroundView = findViewById<View>(R.id.backgroundView)
        // The flag-off entry is null and filterNotNull drops it, so the transition gets two pairs
        // or three.
        val sharedElements = arrayOf(
            Pair(logoView, ViewCompat.getTransitionName(logoView)),
            Pair(backgroundView, ViewCompat.getTransitionName(backgroundView)),
            if (FeatureFlags.isOlympicGamesEnabled()) {
                Pair(olympicGamesView, ViewCompat.getTransitionName(olympicGamesView))
            } else {
                null
            },
        )
            .filterNotNull()
            .toTypedArray()

        return ActivityOptions.makeSceneTransitionAnimation(
            this,
            *sharedElements
        ).toBundle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)

        logoView = findViewById(R.id.splash_still_imageView)
        olympicGamesView = findViewById(R.id.splash_olympic_games)

        olympicGamesView.visibility = if (FeatureFlags.isOlympicGamesEnabled()) View.VISIBLE else View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        // clear rather than dispose keeps the composite reusable, so onResume can add a fresh
        // subscription after each pause.
        disposables2.clear()
    }

    override fun onResume() {
        super.onResume()

        // The splash stays up for at least two seconds before the next step is opened.
        val disposable =
            Single.zip(
                proceedToStartup(),
                Observable.timer(2L, TimeUnit.SECONDS, SchedulerProvider.computation())
                    .first(0L),
                BiFunction { nextStep: ProceedToStartupUseCase.NextStep, _: Long -> nextStep }
            )
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe { nextStep ->
                    when (nextStep) {
                        // zip emits only once both sources have emitted: a use case answer after
                        // 0.5 s still navigates at 2 s, and one after 3 s navigates at 3 s.
                        ProceedToStartupUseCase.NextStep.LOGIN -> openLogin()
                        ProceedToStartupUseCase.NextStep.ENTER_APP -> openEnterApp()
                        ProceedToStartupUseCase.NextStep.VALIDATE_TOS -> openTerms()
                    }
                }

        disposables2.add(disposable)
        // Sent on every onResume, so coming back to this screen logs APP_OPEN again.
        analytics.trackEvent(
            Analytics.SegmentEvents.APP_OPEN,
            EventProperties.buildProperties("3322", "5.6.0.20240628152729")
        )
    }

    private fun openEnterApp() {
        // Unlike login and terms, this launch passes no shared-element transition bundle.
        startActivity(ActivityNavigator.enterAppIntent(this, intent))
    }
}
