/*
 * Shows a popup that auto-applies one promo code, given at creation together with an optional
 * type. Its AutoApplyPromoCodeViewModel is built from both arguments and navigates through the
 * AutoApplyPromoNavigator callbacks, which are attached only between onResume and onPause. When
 * the ViewModel asks for hands-free activation, the dialog starts that flow for a result. On
 * success it runs the ViewModel's onCreate again; on cancel it shows a refusal dialog that leads
 * to the full promo code list. A screen view is logged each time onActivityCreated runs.
 */
package com.bravabex.ui.promo

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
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
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.live.R
import com.bravabex.ui.handsfree.HandsFreeFlowActivity
import base.BaseDialogFragment

class AutoApplyPromoCodeDialog : BaseDialogFragment(), AutoApplyPromoCodeViewModel.AutoApplyPromoNavigator {

    companion object {

        private const val ARG_PROMO_CODE = "ARG_PROMO_CODE"
        private const val ARG_PROMO_CODE_TYPE = "ARG_PROMO_CODE_TYPE"

        /**
         * The code is required and always stored. A null type is stored as null and read back as
         * null.
         */
        fun newInstance(promoCode: String, promoCodeType: String?): AutoApplyPromoCodeDialog {
            val result: AutoApplyPromoCodeDialog = AutoApplyPromoCodeDialog()
            val args: Bundle = Bundle()
            args.putString(ARG_PROMO_CODE, promoCode)
            args.putString(ARG_PROMO_CODE_TYPE, promoCodeType)
            result.arguments = args
            return result
        }
    }

    @javax.inject.Inject
    lateinit var viewModelFactory: promo.ui.AutoApplyPromoCodeViewModelFactory
    @javax.inject.Inject
    lateinit var analytics: com.bravabex.analytics.Analytics

    private lateinit var viewModel: AutoApplyPromoCodeViewModel
    private lateinit var binding: app.databinding.AutoApplyPromoCodeBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        analytics.screen(
            Analytics.ScreenName.PROMO_CODE_APPLICATION_POPUP,
            EventProperties.nullableScreenProperties(Analytics.ScreenName.HOME)
        )
        // The factory sets this only when it actually builds a new ViewModel, which tells a fresh
        // instance apart from one retained across a configuration change.
        var created = false
        val model = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    created = true
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.create(getPromoCodeArg(), getPromoCodeTypeArg()) as T
                }
            }
        )
            .get(AutoApplyPromoCodeViewModel::class.java)
        // Only a freshly created ViewModel is registered as an observer here; a retained instance
        // is not added to the new lifecycle.
        if (model is LifecycleObserver && created) {
            lifecycle.addObserver(model)
        }
        viewModel = model
        binding.setViewModel(viewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 is the one used by openHandsFree. A successful hands-free flow makes the
        // ViewModel run onCreate again, and a cancelled one shows the refusal dialog. Any other
        // result code does nothing.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.onCreate()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                showHandsFreeRefuseDialog()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_promocode_auto_apply,
            container,
            false
        )
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.navigator = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.navigator = this
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full width with height fitted to its content. When no
        // dialog exists, nothing changes.
        dialog?.let {
            it.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
    /**
     * Go to promocode page
     *
     */
    override fun onGotoPromoCodePage(promoCode: String?, promoCodeType: String?) {
        // The popup is dismissed before the promo code screen starts. The code comes from the
        // callback argument, while the type is read again from this dialog's arguments.
        analytics.trackEvent(
            Analytics.SegmentEvents.GO_TO_PROMOCODE,
            EventProperties.nullableScreenProperties(Analytics.ScreenName.PROMO_CODE_APPLICATION_POPUP)
        )
        dismissDialog()
        startActivity(
            PromoCodesActivity.newIntentWithPromoCode(
                context = requireContext(),
                promoCode = promoCode,
                promoCodeType = getPromoCodeTypeArg()
            )
        )
    }

    override fun openHandsFree() {
        startActivityForResult(HandsFreeFlowActivity.newIntent(requireContext()), 1)
    }

    /**
     * Dismiss dialog
     *
     */
    override fun onDismiss() {
        dismissDialog()
    }

    /**
     * OK handler of the refusal dialog. It opens the promo code list without a code and then
     * closes this popup.
     */
    private fun openPromoCodes(dialog: DialogInterface, which: Int) {
        startActivity(PromoCodesActivity.newIntent(requireContext()))
        dismissDialog()
    }

    private fun showHandsFreeRefuseDialog() {
        // Non-cancelable, so the user can leave only through OK, which runs openPromoCodes.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_name)
            .setMessage(getString(R.string.promocode_booster_handsfree_refuse))
            .setPositiveButton(R.string.dialog_ok, { dialog, which -> openPromoCodes(dialog, which) })
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * The non-null assertion holds for instances built by newInstance, which always stores the
     * code.
     */
    private fun getPromoCodeArg() : String = requireArguments().getString(ARG_PROMO_CODE)!!
    private fun getPromoCodeTypeArg() : String? = requireArguments().getString(ARG_PROMO_CODE_TYPE)
}
