/*
 * Shows the user's active promo codes and lets them add one, either entered by hand, scanned from
 * a QR code or auto-applied from a code passed in the fragment arguments. An
 * ActivePromoCodesViewModel from the injected factory drives the screen and calls back into the
 * fragment through PromoCodesView. It can do so only while the fragment is resumed, because
 * onResume and onPause attach and detach it. The binding is inflated in onCreateView, which runs
 * before onActivityCreated hands it the ViewModel. QR scanning and hands-free activation leave the
 * screen through startActivityForResult, and onActivityResult sends their outcomes back to the
 * ViewModel or to a refusal dialog.
 */
package com.bravabex.ui.promo

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.promo.PromoCode
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.live.R
import com.bravabex.ui.handsfree.HandsFreeFlowActivity
import com.bravabex.ui.referral.ReferralActivity
import ui.base.BaseLoginFragment

class ActivePromoCodesFragment : BaseLoginFragment(), ActivePromoCodesViewModel.PromoCodesView {

    companion object {
        private const val ARG_AUTO_APPLY_PROMO_CODE: String = "ARG_AUTOAPPLY_PROMOCODE"
        private const val ARG_AUTO_APPLY_PROMO_CODE_TYPE: String = "ARG_AUTOAPPLY_PROMOCODE_TYPE"

        /**
         * Only non-null values are stored, so reading an omitted key later gives null. The type is
         * stored even without a code, but onActivityCreated reads it only when a code is present.
         */
        fun newInstance(autoApplyCode: String?, promoCodeType: String?): ActivePromoCodesFragment {
            val result = ActivePromoCodesFragment()
            val args: Bundle = Bundle()
            autoApplyCode?.let { args.putString(ARG_AUTO_APPLY_PROMO_CODE, it) }
            promoCodeType?.let { args.putString(ARG_AUTO_APPLY_PROMO_CODE_TYPE, it) }
            result.arguments = args
            return result
        }
    }

    @javax.inject.Inject
    lateinit var scanView: app.ui.dialogs.QrScannerFactory
    @javax.inject.Inject
    lateinit var analytics: com.bravabex.analytics.Analytics
    @javax.inject.Inject
    lateinit var viewModelFactory: promo.ui.ActivePromoCodesViewModelFactory

    private lateinit var viewModel: ActivePromoCodesViewModel
    private lateinit var binding: app.databinding.ActivePromoCodesBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The anonymous factory ignores modelClass and returns whatever viewModelFactory.create()
        // builds. The provider calls it only when no ViewModel is already retained for this
        // fragment, so after a configuration change the existing instance is returned instead.
        val model = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.create() as T
                }
            }
        ).get(ActivePromoCodesViewModel::class.java)
        // The ViewModel follows this fragment's lifecycle only if it implements LifecycleObserver.
        if (model is LifecycleObserver) {
            lifecycle.addObserver(model)
        }
        viewModel = model
        binding.setViewModel(viewModel)
        // Auto-apply runs only on first creation. When state is being restored savedInstanceState
        // is non-null, so a rotation does not submit the same code a second time.
        if (savedInstanceState == null) {
            val promoCodeToApply = arguments?.getString(ARG_AUTO_APPLY_PROMO_CODE)
            if (promoCodeToApply != null) {
                val promoCodeTypeToApply = arguments?.getString(ARG_AUTO_APPLY_PROMO_CODE_TYPE)
                viewModel.onPromoCodeEntered(promoCodeToApply, promoCodeTypeToApply)
            }
        }
    }

    /**
     * Logs an add-code click with the entered text. The code type comes from the arguments and is
     * null when the fragment was built without one.
     */
    override fun showPromoCodeText(text: String) {
        analytics.trackEvent(
            Analytics.SegmentEvents.ADD_CODE_CLICKED,
            EventProperties.promoCodeProperties(text, arguments?.getString(ARG_AUTO_APPLY_PROMO_CODE_TYPE))
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // request code of the QR code scanner
            49374 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // parseActivityResult returns null when the request code does not belong to
                    // the scanner, and only then is the result passed to super. Scanner results
                    // with a non-OK result code are ignored.
                    val result: IntentResult? =
                        IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
                    if (result != null) {
                        viewModel.onPromoCodeScanned(result.contents)
                    } else {
                        super.onActivityResult(requestCode, resultCode, data)
                    }
                }
            }
            // This matches the request code used by startHandsFreeFlow. On success the ViewModel
            // applies its pending code; on cancel the user sees the refusal dialog. Any other
            // result code does nothing.
            1234 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.applyPendingPromoCode()
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    showHandsFreeRefuseDialog()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_active_promo_code,
            container,
            false
        )
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The ViewModel can outlive this fragment, and it holds a reference to it only between
        // onResume and onPause, so it does not call into a paused screen.
        viewModel.view = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.view = this
    }

    override fun showErrorMessage(message: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.promo_code_failure)
            .setMessage(message)
            .setPositiveButton(R.string.dialog_ok, null)
            .create()
            .show()
    }

    /**
     * Positive-button handler for showHandsFreeMessage. The request code here must stay equal to
     * the one checked in onActivityResult.
     */
    private fun startHandsFreeFlow(dialog: DialogInterface, which: Int) {
        startActivityForResult(HandsFreeFlowActivity.newIntent(requireContext()), 1234)
    }

    override fun showHandsFreeMessage(message: Int) {
        // This dialog is non-cancelable, so its only exit is the button that opens the hands-free
        // flow.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.promo_code_customer_hand_free_not_activated_title)
            .setMessage(message)
            .setPositiveButton(
                R.string.promo_code_customer_hand_free_not_activated_action,
                { dialog, which -> startHandsFreeFlow(dialog, which) }
            )
            .setCancelable(false)
            .create()
            .show()
    }

    private fun onRefuseDialogOk(dialog: DialogInterface, which: Int) {
        // nothing to do here
    }

    private fun showHandsFreeRefuseDialog() {
        // This dialog is also non-cancelable. Its OK handler does nothing, so the user is left on
        // the promo code list.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_name)
            .setMessage(getString(R.string.promocode_booster_handsfree_refuse))
            .setPositiveButton(
                R.string.dialog_ok,
                { dialog, which -> onRefuseDialogOk(dialog, which) }
            )
            .setCancelable(false)
            .create()
            .show()
    }

    override fun showQrScanner() {
        scanView.createQrScanner(this).initiateScan()
    }

    override fun showPromoCodeAdded(promoCode: PromoCode) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_name)
            .setMessage(R.string.promo_code_added_with_success)
            .setPositiveButton(R.string.dialog_ok, null)
            .create()
            .show()
        // The success event carries the full promo code details, the auto-apply type from the
        // arguments and the promo code screen name.
        analytics.trackEvent(
            Analytics.SegmentEvents.ADD_CODE_SUCCESS,
            EventProperties.promoCodeDetailProperties(
                promoCode,
                arguments?.getString(ARG_AUTO_APPLY_PROMO_CODE_TYPE),
                Analytics.ScreenName.PROMO_CODE
            )
        )
    }

    override fun navigateToReferral() {
        val context: Context? = context
        startActivity(context?.let { ReferralActivity.newIntent(it) }!!)
    }

}
