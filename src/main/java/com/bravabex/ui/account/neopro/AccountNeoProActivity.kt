/*
 * Hosts the Compose NeoPro account screen and carries out its navigation requests. onCreate builds
 * the view model through the injected factory, adds it as a lifecycle observer so its ON_CREATE
 * handler starts loading, and sets the content. onResume hands this activity to the view model as
 * its Navigator. Navigator calls either show the unsubscribe dialog or launch the subscribe flow.
 */
package com.bravabex.ui.account.neopro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ui.base.BaseLoginActivity
import com.bravabex.ui.neopro.NeoProSubscribeActivity
import di.ViewModelFactory

class AccountNeoProActivity : BaseLoginActivity(), AccountNeoProViewModel.Navigator {

    private lateinit var viewModel: AccountNeoProViewModel
    private lateinit var neoProFlowLauncher: ActivityResultLauncher<Unit>

    /**
     * Must be assigned before onCreate runs, because the factory below reads it there; nothing in
     * this class assigns it.
     */
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.create() as T
        }).get(AccountNeoProViewModel::class.java).apply {
            if (this is LifecycleObserver) {
                lifecycle.addObserver(this)
            }
        }
        setContent {
            AccountNeoProScreen(viewModel = viewModel)
        }
        // Registered inside onCreate, before the activity starts, as the Activity Result API
        // requires; the empty callback means the flow's result is ignored.
        neoProFlowLauncher = registerForActivityResult(NeoProSubscribeActivity.CONTRACT) { }
    }

    override fun onResume() {
        super.onResume()
        viewModel.setNavigator(this)
    }

    override fun requestUnsubscribe(configId: String) {
        UnsubscribeDialog.newInstance(configId)
            .show(supportFragmentManager, "UNSUBSCRIBE_DIALOG")
    }

    override fun openNeoProFlow() {
        neoProFlowLauncher.launch(Unit)
    }

    companion object {

        fun newIntent(context: Context) =
            Intent(context, AccountNeoProActivity::class.java)
    }
}
