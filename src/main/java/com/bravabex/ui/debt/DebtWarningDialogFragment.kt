/*
 * Shows a debt warning dialog that cannot be cancelled, with its layout bound to a
 * DebtWarningViewModel. The view model's pay and return callbacks become DebtActivity launches
 * followed by dismissal. The view is inflated in onCreateView before onActivityCreated builds the
 * view model and hands it to the binding. The fragment sets itself as the view model's listener on
 * resume, clears it on pause, and logs a screen view on each resume.
 */
package com.bravabex.ui.debt

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bravabex.analytics.Analytics
import com.bravabex.domain.debt.UnpaidDebt
import com.bravabex.live.R
import app.databinding.DebtWarningBinding
import base.BaseDialogFragment
import app.debt.DebtWarningViewModelFactory

class DebtWarningDialogFragment : BaseDialogFragment(), DebtWarningViewModel.DebtWarningListener {

  companion object {
    fun newInstance(): DebtWarningDialogFragment {
      return DebtWarningDialogFragment()
    }
  }

  /**
   * Must be assigned before onResume runs, and viewModelFactory before onActivityCreated, or
   * reading them throws UninitializedPropertyAccessException.
   */
  lateinit var analytics: Analytics

  lateinit var viewModelFactory: DebtWarningViewModelFactory

  private lateinit var binding: DebtWarningBinding

  private lateinit var viewModel: DebtWarningViewModel

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    viewModel =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
          // The requested class is ignored. The factory is only asked when no DebtWarningViewModel
          // is stored for this fragment yet.
          override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return viewModelFactory.create() as T
          }
        }).get(DebtWarningViewModel::class.java)

    if (viewModel is LifecycleObserver) {
      lifecycle.addObserver(viewModel as LifecycleObserver)
    }

    binding.setViewModel(viewModel)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // Back presses and outside touches must not close the dialog, so the user has to pick one of
    // its actions. The fragment's flag is set, as DialogFragment applies it to the dialog.
    isCancelable = false
    dialog.setCanceledOnTouchOutside(false)
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_warning_debt, container, false)
    return binding.root
  }

  override fun onPause() {
    super.onPause()
    viewModel.setListener(null)
  }

  override fun onResume() {
    super.onResume()
    viewModel.setListener(this)
    analytics.screen(Analytics.ScreenName.DEBT_POPUP)
  }

  override fun onPayDebt(debt: UnpaidDebt?) {
    startActivity(DebtActivity.createDebtIntent(requireContext(), debt))
    dismiss()
  }

  override fun onReturnHome() {
    startActivity(DebtActivity.createShowRecentsIntent(requireContext()))
    dismiss()
  }

  override fun onStart() {
    super.onStart()
    // Done in onStart because the dialog window exists by then. The dialog fills the full width,
    // and its height follows the content.
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
  }
}
