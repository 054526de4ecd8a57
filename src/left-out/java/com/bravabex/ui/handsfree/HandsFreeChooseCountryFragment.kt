/*
 * Hosts the hands-free country step. It builds HandsFreeChooseCountryViewModel through the
 * injected factory, renders HandsFreeChooseCountryScreen, and registers as the view model's
 * listener only while resumed. It turns each selection into navigation that carries the country
 * and its rules.
 */
package com.bravabex.ui.handsfree

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bravabex.domain.handsfree.neo.HandsFreeRules
import base.BaseFragment
import handsfree.CountryViewModelFactory
import javax.inject.Inject

class HandsFreeChooseCountryFragment : BaseFragment(), HandsFreeChooseCountryViewModel.CountrySelectionListener {

    @Inject
    lateinit var viewModelFactory: CountryViewModelFactory

    private lateinit var viewModel: HandsFreeChooseCountryViewModel

    override fun onPause() {
        super.onPause()
        // Cleared while paused, so selections made then are not navigated and the view model keeps
        // no stale fragment.
        viewModel.listener = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.listener = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The requested class is ignored, so this provider must only be asked for
                // HandsFreeChooseCountryViewModel.
                return viewModelFactory.create() as T
            }
        }
        viewModel = ViewModelProvider(this, factory).get(HandsFreeChooseCountryViewModel::class.java)
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }

        setContent {
            HandsFreeChooseCountryScreen(viewModel)
        }
    }

    override fun onCountrySelected(country: String, rules: HandsFreeRules) {
        findNavController().navigate(CountryDirections.toBilling(country, rules))
    }
}
