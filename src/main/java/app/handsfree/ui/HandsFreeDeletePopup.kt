package app.handsfree.ui

import androidx.lifecycle.MutableLiveData
import com.bravabex.domain.handsfree.neo.HandsFreeSessionRunningException
import com.bravabex.domain.handsfree.neo.OnDemandConfiguration
import com.bravabex.domain.order.ActivePayment
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import errors.ErrorMapper
import logging.Logger
import schedulers.SchedulerProvider
import ui.commons.InfoActionItem
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * Holds the dialog state for deleting a hands-free configuration and routes edits (card, vehicles,
 * address) back to the caller through the supplied callbacks.
 */
class HandsFreeDeletePopup(
  private val configuration: OnDemandConfiguration,
  private val doDelete: (String) -> io.reactivex.rxjava3.core.Completable,
  private val onDeleted: () -> Unit,
  private val onRequireSwapCard: (OnDemandConfiguration) -> Unit,
  private val onRequireChangeVehicles: (OnDemandConfiguration, List<String>) -> Unit,
  private val onRequireChangeAddress: (OnDemandConfiguration, UserPostalAddress) -> Unit,
  private val onShowTos: () -> Unit
) {

  val configLabel = configuration.applicationCountry
  val postalAddress = configuration.billingAddress
  val requiredVehicles: List<String> = configuration.licensePlates
  val activePayment: ActivePayment = configuration.paymentMethod

  val loading = MutableLiveData(false)
  val dialogState = MutableLiveData<InfoActionItem?>(null)

  private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

  fun requestSwapCard() {
    onRequireSwapCard(configuration)
  }

  fun showReacceptTos(userPostalAddress: UserPostalAddress) {
    // When the address matches the stored billing address, no dialog is shown and nothing is
    // posted to dialogState.
    if (!configuration.isBillingAddressChanged(userPostalAddress)) {
      Logger.logDebug("Config is already valid. No need to do anything")
      return
    }
    dialogState.postValue(InfoActionItem(
      headline = R.string.cgv_tos_entry,
      bodyText = R.string.handsfree_re_accept_tos_after_change,
      actionList = listOf(
        ActionViewModel(
          R.string.hands_free_popup_tos_accept,
          {
            // The address change is requested only after the user accepts the terms again;
            // cancelling just clears the dialog.
            onRequireChangeAddress(configuration, userPostalAddress)
            closePopup()
          },
          ActionViewModel.Type.PRIMARY,
        ),
        ActionViewModel(
          R.string.hands_free_security_swapcard_cancel,
          { closePopup() },
          ActionViewModel.Type.SECONDARY
        )
      ),
      showLink = true,
      buttonLink = onShowTos,
    ))
  }

  fun onVehiclesChanged(requiredVehicles: List<String>) {
    // Unchanged plates are ignored, so the callback fires only for a real difference.
    if (!configuration.isLicensePlatesChanged(requiredVehicles)) {
      Logger.logDebug("Config is already valid. No need to do anything")
      return
    }
    onRequireChangeVehicles(configuration, requiredVehicles)
  }

  fun showDeleteConfirm() {
    dialogState.postValue(InfoActionItem(
      headline = R.string.common_delete,
      bodyText = R.string.handsfree_delete_warning,
      actionList = listOf(
        ActionViewModel(R.string.a4_deactivate, ::onEffectiveDelete, ActionViewModel.Type.DELETE),
        ActionViewModel(R.string.dialog_cancel, ::closePopup, ActionViewModel.Type.SECONDARY)
      ),
    ))
  }

  /**
   * Posting null is what hides the dialog; every action ends here or replaces the state.
   */
  private fun closePopup() {
    dialogState.postValue(null)
  }

  private fun onEffectiveDelete() {
    // The subscription is kept in disposables, and the delete runs on the io scheduler with
    // results delivered on the main scheduler.
    disposables.plusAssign(doDelete(configuration.id)
      .subscribeOn(SchedulerProvider.ioScheduler())
      .observeOn(SchedulerProvider.mainScheduler())
      .doOnSubscribe {
        // On subscribe, the confirmation dialog is closed before loading starts, so the spinner is
        // not shown under it.
        closePopup()
        loading.postValue(true)
      }
      .doFinally { loading.postValue(false) }
      .subscribe(onDeleted, ::onError))
  }

  /**
   * A running session gets only an OK action, with no retry; other errors offer retry, which
   * starts a fresh delete for the same id.
   */
  private fun onError(e: Throwable) {
    Logger.logError(e)
    val actionList: List<ActionViewModel>
    val imageRes: Int
    val titleText: Int
    if (e is HandsFreeSessionRunningException) {
      imageRes = R.drawable.img_warning
      titleText = R.string.handsfree_session_already_running
      actionList = listOf(
        ActionViewModel(
          R.string.dialog_ok,
          ::closePopup,
          ActionViewModel.Type.PRIMARY,
        )
      )
    } else {
      imageRes = ErrorMapper.getImage(e)
      titleText = ErrorMapper.getTitle(e)
      actionList = listOf(
        ActionViewModel(R.string.common_retry, ::onEffectiveDelete, ActionViewModel.Type.PRIMARY),
        ActionViewModel(R.string.dialog_cancel, ::closePopup, ActionViewModel.Type.SECONDARY)
      )
    }
    dialogState.postValue(InfoActionItem(
      headline = titleText,
      imageRes = imageRes,
      actionList = actionList
    ))
  }
}
