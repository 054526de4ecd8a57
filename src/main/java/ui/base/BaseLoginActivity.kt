/*
 * Activity base that runs app initialization before creation and, while resumed, shows a
 * re-sign-in dialog each time the auth handler reports a failure.
 */
package ui.base

import android.os.Bundle
import com.bravabex.data.account.BravabexApiAuthHandler
import com.bravabex.ui.login.ReSignInDialog
import common.BaseActivity
import initialization.AppInitializer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject
import schedulers.SchedulerProvider

abstract class BaseLoginActivity(
    private val canDisplayLoginModal: Boolean = true
) : BaseActivity() {

    private val disposables = CompositeDisposable()

    @Inject
    lateinit var apiAuthHandler: BravabexApiAuthHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        // AppInitializer runs before super.onCreate so initialization is done before the base
        // activity's own creation.
        AppInitializer.initialize(this)
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Clearing disposes the failure subscription, so no dialog appears while paused; onResume
        // subscribes again each time.
        disposables.clear()
    }

    override fun onResume() {
        // Subclasses that pass false never listen for auth failures.
        if (canDisplayLoginModal) {
            disposables += apiAuthHandler.observeFail()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe {
                    // Each failure event shows a new dialog, tagged with an empty string.
                    ReSignInDialog.create().show(supportFragmentManager, "")
                }
        }
        super.onResume()
    }
}
