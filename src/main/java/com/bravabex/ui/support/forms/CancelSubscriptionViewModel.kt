package com.bravabex.ui.support.forms

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.bravabex.domain.tos.LegalFiles
import com.bravabex.live.R
import livedata.resetOnChange
import schedulers.SchedulerProvider
import usecases.CancelSubscriptionUseCase
import io.reactivex.rxjava3.kotlin.plusAssign
import app.ui.base.BaseViewModel

public class CancelSubscriptionViewModel(
  private val orderId: String?,
  private val subscriptionId: String?,
  private val cancelSubscriptionUseCase: CancelSubscriptionUseCase,
  private val tosUrl: String?,
) : BaseViewModel(), LifecycleObserver {
  private var listener: Listener? = null

  public val loading: ObservableBoolean = ObservableBoolean()

  public val errorText: MutableLiveData<String> = MutableLiveData()

  /**
   * The error message is reset whenever errorText changes, so a validation error disappears as
   * soon as the user edits the text.
   */
  public val errorMessage: MutableLiveData<Int> = resetOnChange(MutableLiveData<Int>(), errorText)

  public val maxLength: Int = 500

  /**
   * Validates the free text before sending: blank or null text asks for the field, and text longer
   * than maxLength (for example 501 characters) is rejected without calling the use case.
   */
  public fun onValidForm() {
    val text: String? = errorText.value
    if (text.isNullOrBlank()) {
      errorMessage.postValue(R.string.field_required)
      return
    }
    if (text.length > maxLength) {
      errorMessage.postValue(R.string.sub_resiliate_error_text_too_long)
      return
    }
    val compositeDisposable = disposables()
    val disposable = cancelSubscriptionUseCase.execute(orderId, subscriptionId, text)
        .doOnSubscribe {
        loading.set(true)
    }.doFinally {
        loading.set(false)
    }
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.ui())
        .doOnError { timber.log.Timber.e(it) }
        .subscribe(::onSuccess, ::onError)
    // Added to the view model's disposables so the request is disposed with the view model.
    compositeDisposable.plusAssign(disposable)
  }

  /**
   * Results go through the nullable listener, so a result arriving while the fragment is paused is
   * dropped.
   */
  private fun onSuccess() {
    listener?.onSuccess()
  }

  private fun onError(e: Throwable) {
    listener?.onError(e)
  }

  public fun openResiliationRules() {
    listener?.openLegalFiles(LegalFiles.SUBSCRIPTION_RESILIATION_RULES)
  }

  public fun openTos() {
    listener?.openTos(tosUrl)
  }

  public fun setListener(listener: Listener?) {
    this.listener = listener
  }

  public interface Listener {
    public fun openTos(url: String?)

    public fun openLegalFiles(legalFiles: LegalFiles)

    public fun onSuccess()

    public fun onError(e: Throwable)
  }
}
