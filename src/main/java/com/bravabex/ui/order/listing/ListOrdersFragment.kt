/*
 * Shows the purchases list as Compose content backed by a ListOrdersViewModel. It routes that view
 * model's callbacks to the parent fragment only while this page is resumed.
 */
package com.bravabex.ui.order.listing

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import com.bravabex.analytics.Analytics
import com.bravabex.utils.arch.wrapFactory
import ui.commons.ComposeFragmentBase
import app.order.ListOrdersScreen
import app.order.ListOrdersViewModelFactory

class ListOrdersFragment : ComposeFragmentBase() {

  private lateinit var viewModel: ListOrdersViewModel
  lateinit var analytics: Analytics
  lateinit var factory: ListOrdersViewModelFactory

  override fun onPause() {
    super.onPause()
    viewModel.setListener(null)
  }

  override fun onResume() {
    super.onResume()
    // The parent fragment must implement ListOrdersViewModel.Listener or this cast throws.
    // Clearing the listener in onPause stops clicks from reaching the parent while the page is
    // paused.
    viewModel.setListener(parentFragment as ListOrdersViewModel.Listener)
    analytics.screen(Analytics.ScreenName.LIST_ORDERS)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val resolved = ViewModelProvider(this, wrapFactory { factory.createViewModel() })
      .get(ListOrdersViewModel::class.java)

    // Registering the view model as a lifecycle observer lets its ON_CREATE handler start watching
    // for sync completion.
    if (resolved is LifecycleObserver) {
      lifecycle.addObserver(resolved)
    }

    viewModel = resolved

    setComposeContent {
      ListOrdersScreen(
        model = viewModel,
      )
    }
  }

  companion object {
    fun newInstance(): ListOrdersFragment{
      return ListOrdersFragment()
    }
  }
}
