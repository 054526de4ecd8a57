/*
 * Hosts a dialog for adding or editing a CMI card, wiring a CMIEditCardViewModel into a data-bound
 * layout and acting as that view model's navigator. newInstance packs an optional card into the
 * arguments, and onViewCreated reads it back and passes it to the injected factory through a
 * ViewModelProvider. The fragment registers itself as navigator only between onResume and onPause,
 * so view model callbacks that arrive while it is paused find no navigator and are dropped. URL
 * and finish requests go to an optional coordinator, and finishing falls back to dismissing the
 * dialog when no coordinator is set.
 */
package com.bravabex.ui.account.cmi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bravabex.domain.account.card.CMICard
import com.bravabex.live.R
import com.bravabex.ui.view.NeoDialogBuilder
import app.databinding.CardEditBindingBase
import base.BaseDialogFragment
import app.cmi.CmiEditCardViewModelFactory
import javax.inject.Inject

/**
 * Fragment to edit personal card info.
 */

class CMIEditCardFragment : BaseDialogFragment(), CMIEditCardViewModel.CMIEditCardNavigator {

    /*
     * Flow Coordinator
     */

    interface CMIEditCardCoordinator {

        /**
         * Called when the user clicks the link to external URLs.
         */
        fun openUrl(linkUrl: String)

        /**
         * Called when the flow has finished.
         */
        fun onFlowFinished()
    }

    /**
     * Factory for the view model.
     */
    @Inject
    lateinit var viewModelFactory: CmiEditCardViewModelFactory

    /**
     * Optional host for flow events; while it is null, openUrl does nothing and exitScreen
     * dismisses the dialog itself.
     */
    var coordinator: CMIEditCardCoordinator? = null

    /* Elements */

    private lateinit var binding: CardEditBindingBase

    /**
     * Assigned in onViewCreated, which runs before onResume and onPause read it.
     */
    private lateinit var viewModel: CMIEditCardViewModel


    /* View model implementation */

    override fun openUrl(url: String) {
        coordinator?.openUrl(url)
    }

    /**
     * Shows a plain alert with the mapped error text and an OK button that only closes it.
     */
    override fun showMessage(messageRes: Int) {
        AlertDialog.Builder(requireContext()).setMessage(messageRes)
                .setPositiveButton(R.string.dialog_ok, null)
                .show()
    }

    override fun showTosRequired() {
        NeoDialogBuilder(requireContext())
                .addMessageRes(R.string.cmi_tos_is_mandatory)
                .addPrimaryButton(R.string.dialog_ok)
                .show()
    }

    /* BaseFragment overrides */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the layout is inflated here; the view model is bound later, in onViewCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cmi_card_edit, container, false)

        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // Detaching here means results that complete while the screen is paused reach no navigator
        // and are not shown.
        viewModel.navigator = null
    }

    override fun onResume() {
        super.onResume()

        viewModel.navigator = this
    }

    /**
     * The dialog window is only available from onStart on; its width is set to fill the screen and
     * its height follows the content.
     */
    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* View model construction and setup */

        val arguments = requireArguments()
        // This is null when newInstance got no card, which the view model treats as adding a new
        // card.
        val card = arguments.getParcelable<CMICard>(ARG_EXISTING_CARD)

        // The anonymous factory ignores modelClass and always builds through the injected factory
        // with the card; the provider keeps the instance it created, so later lookups with the
        // same owner reuse it instead of calling create again.
        val viewModelProviders = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val model = viewModelFactory.createViewModel(card)

                @Suppress("UNCHECKED_CAST")
                return model as T
            }
        })

        val viewModel = viewModelProviders.get(CMIEditCardViewModel::class.java)
        // CMIEditCardViewModel implements LifecycleObserver, so it is registered on the fragment
        // lifecycle here.
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel)
        }

        this.viewModel = viewModel

        binding.viewModel = this.viewModel
    }

    override fun exitScreen() {
        // onFlowFinished returns Unit, which is non-null, so dismiss runs only when coordinator is
        // null and the safe call yields null.
        coordinator?.onFlowFinished() ?: dismiss()
    }

    companion object {
        private const val ARG_EXISTING_CARD = "ARG_EXISTING_CARD"

        /**
         * Constructor for creating the fragment.
         *
         * @param card card
         * @return new or edit card fragment
         */
        fun newInstance(card: CMICard? = null): CMIEditCardFragment {
            val fragment = CMIEditCardFragment()
            val bundle = Bundle()
            // No key is written for a new card, so getParcelable later returns null.
            if (card != null) {
                bundle.putParcelable(ARG_EXISTING_CARD, card)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
