/*
 * Pre-purchase screen for extending an on-street session. It builds its view model from the
 * session, proposal and duration in the navigation arguments through an injected factory, binds it
 * to the layout, and subscribes the model to the fragment lifecycle when the model is a lifecycle
 * observer. The fragment is set as the model's listener only between resume and pause. When an
 * order is placed it navigates to the success screen with that order, and going back pops the back
 * stack.
 */
package com.bravabex.ui.session.onstreet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.databinding.ExtendPrePurchaseBinding
import com.bravabex.analytics.Analytics
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.booking.purchase.PreparePurchaseFragment
import app.onstreet.extend.ExtendOnStreetPrePurchaseFragmentArgs
import app.onstreet.extend.ExtendOnStreetPrePurchaseViewModelFactory
import javax.inject.Inject
import androidx.navigation.fragment.findNavController

/**
 * Écran de pré-achat pour la prolongation d'une session sur voirie
 */
class ExtendOnStreetPrePurchaseFragment :
    PreparePurchaseFragment(), ExtendOnStreetPrePurchaseViewModel.PrePurchaseListener {

    @Inject
    lateinit var viewModelFactory: ExtendOnStreetPrePurchaseViewModelFactory
    /**
     * Assigned in onViewCreated; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: ExtendOnStreetPrePurchaseViewModel

    private lateinit var binding: ExtendPrePurchaseBinding
    private val args: ExtendOnStreetPrePurchaseFragmentArgs
            by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_onstreet_extend_prepurchase,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory ignores modelClass and always builds from the arguments. ViewModelProvider
        // returns an existing model from this fragment's store if there is one, so the factory
        // only runs when no model exists yet.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.createViewModel(args.session, args.proposal, args.userDuration) as T
            }
        }

        val model = ViewModelProvider(this, factory).get(ExtendOnStreetPrePurchaseViewModel::class.java)
        // le modèle suit le cycle de vie du fragment s'il l'observe
        if (model is LifecycleObserver) {
            lifecycle.addObserver(model)
        }
        viewModel = model

        binding.setViewModel(viewModel)
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun setAddress(address: UserPostalAddress?) {

    }

    override fun onPause() {
        super.onPause()
        // Passing null here and this in onResume keeps the fragment registered as listener only
        // while it is resumed.
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns to this screen from another one.
        analytics.screen(Analytics.ScreenName.ON_STREET_EXTEND_FINALISED)
        viewModel.setListener(this)
    }

    /**
     * The placed order is handed to the success screen as a navigation argument.
     */
    override fun onOrderPlaced(order: ProductOrder) {
        val navController = findNavController()
        val action = GotoSuccessDirections.newAction(order)
        navController.navigate(action)
    }
}
