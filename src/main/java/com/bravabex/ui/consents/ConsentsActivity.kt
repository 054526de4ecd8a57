/*
 * Hosts the consents screen, binding a ConsentsViewModel from the injected factory to the layout
 * and reacting to its Listener callbacks. The activity registers itself as listener in onResume
 * and clears it in onStop, so callbacks reach it only while it is visible. Callbacks open the
 * system notification settings, move to the terms screen on cancel, or close on success; the
 * toolbar's up arrow also closes it.
 */
package com.bravabex.ui.consents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ui.base.BaseLoginActivity
import com.bravabex.analytics.Analytics
import com.bravabex.data.util.NotificationHelper
import com.bravabex.live.R
import com.bravabex.ui.tos.TosActivity
import consents.ConsentsViewModelFactory
import app.databinding.ConsentsBinding
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import extensions.ToolbarHelper

class ConsentsActivity :
    BaseLoginActivity(), ConsentsViewModel.Listener {
    private lateinit var viewModel: ConsentsViewModel
    private lateinit var binding: ConsentsBinding

    @Inject lateinit var createViewModel: ConsentsViewModelFactory
    @Inject lateinit var notificationHelper: NotificationHelper
    @Inject lateinit var analytics: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_consents)

        // The provider keeps the view model across configuration changes, so the factory is only
        // called the first time.
        val viewModel: ConsentsViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return createViewModel.createViewModel() as T
            }
        }).get(ConsentsViewModel::class.java)

        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel)
        }

        this.viewModel = viewModel

        this.binding.setViewModel(this.viewModel)
        // Up navigation is handled in onSupportNavigateUp by finishing, not by going to a parent
        // activity.
        setSupportActionBar((ToolbarHelper.getToolbar(this)))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        analytics.screen(Analytics.ScreenName.CONSENTS)
        viewModel.listener = this
    }

    override fun onStop() {
        super.onStop()
        viewModel.listener = null
    }

    override fun openNotificationSettings() {
        notificationHelper.gotoNotificationCenter(this)
    }

    /**
     * Starts the terms screen without finishing this one, so it stays on the back stack.
     */
    override fun onCancel() {
        startActivity(TosActivity.createIntent(this))
    }

    override fun onSuccess() {
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        /**
         * Same intent as newIntent; both open this activity with no extras.
         */
        fun createIntent(context: Context): Intent = newIntent(context)

        fun newIntent(context: Context): Intent {
            return Intent(context, ConsentsActivity::class.java)
        }
    }
}
