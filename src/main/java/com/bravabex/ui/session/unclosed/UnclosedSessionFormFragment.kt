/*
 * Shows the form for closing an unclosed parking session and reacts to its view model. The view
 * model is built from the session in the navigation args, added as a lifecycle observer when it is
 * one, and bound to the layout. While the fragment is resumed, it subscribes to the submitting and
 * error streams and registers itself as the navigator, which lets the view model request the two
 * date-validation dialogs. onPause undoes both, so callbacks reach the fragment only between
 * onResume and onPause. A successful submission is tracked and leads to the confirmation screen.
 */
package com.bravabex.ui.session.unclosed

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.live.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import errors.ErrorMapper
import schedulers.SchedulerProvider
import app.databinding.PickupTimeBinding
import yi.FormFragmentArgs
import yi.FormViewModelFactory
import io.reactivex.rxjava3.kotlin.plusAssign
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class UnclosedSessionFormFragment : BaseFragment(), UnclosedSessionFormViewModel.FormNavigator {

  private lateinit var binding: PickupTimeBinding
  private lateinit var viewModel: UnclosedSessionFormViewModel
  private val navArgs by navArgs<FormFragmentArgs>()
  private val disposables = CompositeDisposable()

  /**
   * Both are read in onActivityCreated and must be set before it runs; reading either earlier
   * throws UninitializedPropertyAccessException.
   */
  lateinit var analytics : Analytics
  lateinit var viewModelFactory: FormViewModelFactory

  /**
   * Called through FormNavigator when the chosen exit date lies after now; the dialog only
   * informs, and its OK button just closes it.
   */
  override fun showTimeInFuture(selectedExitDate: LocalDateTime) {
    AlertDialog.Builder(requireContext())
        .setMessage(getString(R.string.unclosed_session_date_after_now))
        .setNeutralButton(R.string.dialog_ok, ::dismissAfterNow)
        .create()
        .show()
  }

  /**
   * The message embeds the session start, formatted in the medium localized date-time style.
   */
  override fun showTimeBeforeSession(selectedExitDate: LocalDateTime, startTime: ZonedDateTime) {
    AlertDialog.Builder(requireContext())
        .setMessage(getString(R.string.unclosed_session_date_before_start,
            startTime.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM))))
        .setNeutralButton(R.string.dialog_ok, ::dismissBeforeStart)
        .create()
        .show()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    analytics.screen(Analytics.ScreenName.TICKET_CREATOR, EventProperties.typeProperties("closeSession"))
    // The anonymous factory ignores modelClass and casts unchecked. ViewModelProvider keeps the
    // instance, so the factory runs only when no view model is stored for this fragment yet, and
    // not again after a configuration change.
    viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModelFactory.create(formArgs.session) as T
      }
    }).get(UnclosedSessionFormViewModel::class.java)
    if (viewModel is LifecycleObserver) {
      lifecycle.addObserver(viewModel as LifecycleObserver)
    }

    // binding is already initialized here because onCreateView runs before onActivityCreated.
    binding.setViewModel(viewModel)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_unclosed_session_form, container, false)
    return binding.root
  }

  override fun onPause() {
    // clear rather than dispose keeps the CompositeDisposable usable, so the next onResume can add
    // new subscriptions to it.
    disposables.clear()
    viewModel.setNavigator(null)
    super.onPause()
  }

  override fun onResume() {
    super.onResume()

    val schedulers: SchedulerProvider = SchedulerProvider

    // Once the ticket is submitted, continue to the confirmation screen
    disposables += viewModel.submitting
        .filter { it }
        .observeOn(schedulers.main())
        .subscribeOn(schedulers.io())
        .subscribe {
          // filter lets only true values through, so each true emission navigates once; observeOn
          // the main scheduler keeps navigation and dialogs on the UI thread.
          analytics.track(Analytics.SegmentEvents.TICKET_CREATED, EventProperties.typeProperties("closeSession"))
          val destination = ConfirmDirections.create(formArgs.session)

          // Popping up to unclosedSessionSummaryFragment inclusively removes the summary and this
          // form from the back stack, so back from the confirmation skips both.
          findNavController().navigate(
              destination,
              NavOptions.Builder()
                  .setPopUpTo(R.id.unclosedSessionSummaryFragment, true)
                  .build())
        }

    disposables += viewModel.errors
        .observeOn(schedulers.main())
        .subscribeOn(schedulers.io())
        .subscribe {
          // Each error emission opens its own dialog, with the text chosen by ErrorMapper.
          AlertDialog.Builder(requireContext())
              .setMessage(ErrorMapper.message(it))
              .setNeutralButton(R.string.dialog_ok, ::dismissAfterNow)
              .create()
              .show()
        }

    viewModel.setNavigator(this)
  }

  private fun dismissAfterNow(dialog: DialogInterface, which: Int) {

  }

  private fun dismissBeforeStart(dialog: DialogInterface, which: Int) {

  }

  private val formArgs: FormFragmentArgs
    get() = navArgs

  companion object
}
