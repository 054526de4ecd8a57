/*
 * Shows the user's inactive promo codes through an InactivePromoCodesViewModel built by the
 * injected factory. The binding inflated in onCreateView receives the ViewModel in
 * onActivityCreated. The fragment acts as the ViewModel's navigator only while resumed, and its
 * only navigation target is the referral screen.
 */
package com.bravabex.ui.promo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bravabex.live.R
import com.bravabex.ui.referral.ReferralActivity
import ui.base.BaseLoginFragment

class InactivePromoCodesFragment : BaseLoginFragment(), InactivePromoCodesViewModel.InactivePromoNavigator {

    companion object {

        fun newInstance(): InactivePromoCodesFragment {
            return InactivePromoCodesFragment()
        }
    }

    @javax.inject.Inject
    lateinit var viewModelFactory: promo.ui.InactivePromoCodesViewModelFactory

    private lateinit var viewModel: InactivePromoCodesViewModel
    private lateinit var binding: app.databinding.InactivePromoCodesBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The factory ignores modelClass. The provider calls it only when no ViewModel is retained
        // for this fragment, so a configuration change reuses the existing instance.
        val model = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.create() as T
                }
            }
        ).get(InactivePromoCodesViewModel::class.java)
        if (model is LifecycleObserver) {
            lifecycle.addObserver(model)
        }
        viewModel = model
        binding.setViewModel(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_inactive_promo_code,
            container,
            false
        )
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The navigator is cleared here and set again in onResume, so the ViewModel holds a
        // reference to this fragment only while it is resumed.
        viewModel.navigator = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.navigator = this
    }

    override fun goToReferral() {
        val context: Context? = context
        startActivity(context?.let { ReferralActivity.newIntent(it) }!!)
    }

}
