/*
 * Shows the right file list as a Compose screen backed by a RightListViewModel and logs a screen
 * view when the view is created. The view model comes from an injected factory and is added as a
 * lifecycle observer only if it implements that interface. Choosing a file navigates to its action
 * destination by file id.
 */
package com.bravabex.ui.account.right

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import app.right.ui.ListRightsScreen
import app.right.ui.RightListViewModelFactory
import com.bravabex.domain.right.RightFile
import ui.commons.ComposeFragmentBase
import javax.inject.Inject

class ListRightsFragment : ComposeFragmentBase(), RightListViewModel.Navigator {

    @Inject lateinit var viewModelFactory: RightListViewModelFactory
    @Inject lateinit var analytics: Analytics

    private lateinit var viewModel : RightListViewModel

    override fun onResume() {
        super.onResume()
        // The navigator is attached only while the fragment is resumed and cleared on pause, so
        // the view model keeps no reference to a paused fragment.
        viewModel.setNavigator(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setNavigator(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.screen(
            Analytics.ScreenName.FILE_RIGHT_LIST,
            EventProperties.offStreetProperties()
        )

        // The provider keeps one instance per fragment across configuration changes, so the
        // factory is called only when none exists.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactory.createViewModel() as T
            }
        }).get(RightListViewModel::class.java).also {
            if (it is LifecycleObserver)
                lifecycle.addObserver(it)
        }

        setComposeContent {
            ListRightsScreen(viewModel)
        }
    }

    override fun showRightFile(rightFile: RightFile) {
        findNavController()
            .navigate(RightFlowDirections.toAction(rightFile.fileId))
    }
}
