/*
 * Hosts the city list screen. It binds activity_fps to an FpsViewModel from the injected factory,
 * adds an up arrow that finishes the activity, and opens the URL of a tapped city in a custom tab.
 * The ViewModel is registered as a lifecycle observer, which is what triggers its city load on
 * ON_CREATE. The listener is attached in onResume and cleared in onStop, so taps reported while
 * the activity is stopped are dropped.
 */
package com.bravabex.ui.fps

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mvvm.setDataBindingContentView
import ui.base.BaseLoginActivity
import app.databinding.FpsToolbarBinding
import com.bravabex.live.R
import extensions.BrowserUtils
import extensions.ToolbarHelper
import app.fps.FpsViewModelFactory
import javax.inject.Inject

class FpsActivity : BaseLoginActivity(), FpsViewModel.Listener {
    private lateinit var viewModel: FpsViewModel
    private lateinit var binding: FpsToolbarBinding

    @Inject
    lateinit var factory: FpsViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setDataBindingContentView(R.layout.activity_fps)
        setSupportActionBar(ToolbarHelper.getToolbar(this))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        createViewModel()
        binding.apply {
            setViewModel(this@FpsActivity.viewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
    }

    override fun onStop() {
        super.onStop()
        viewModel.setListener(null)
    }

    override fun onCitySelected(url: String) {
        BrowserUtils.openCustomTab(this, url)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun createViewModel() {
        val callback = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return factory.createViewModel() as T
            }
        }
        viewModel = ViewModelProvider(this, callback).get(FpsViewModel::class.java)
        // Each new activity instance adds the retained ViewModel as an observer again, so its
        // ON_CREATE load runs again after recreation.
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, FpsActivity::class.java)
        }
    }
}
