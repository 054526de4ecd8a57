package com.bravabex.ui.support.forms

import account.GetEmailUseCase
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.support.SupportTopicType
import com.bravabex.domain.tos.LegalFiles
import com.bravabex.live.R
import legal.LegalUrlBuilder
import schedulers.SchedulerProvider
import support.SendFreeFormUseCase
import app.car.CarListSource
import io.reactivex.rxjava3.kotlin.plusAssign
import app.ui.base.BaseViewModel

class FreeFormViewModel(
    private val order: ProductOrder?,
    private val context: SupportTopicType,
    private val fromInvoice: Boolean,
    private val getEmailUseCase: GetEmailUseCase,
    private val sendFreeFormUseCase: SendFreeFormUseCase,
    private val observeUserVehiclesUseCase: CarListSource,
    private var loadFileUseCase: LegalUrlBuilder,
    private val resourceProvider: ResourceProvider
) : BaseViewModel(), LifecycleObserver {

    var callback: FormCallback? = null

    val loading = ObservableBoolean()
    val titleError = ObservableField<Int>()
    val descriptionError = ObservableField<Int>()
    val vehicleNames = ObservableField<List<String>>()
    val contactNumber = ObservableField<String>()
    val email = ObservableField<String>()

    val title = ObservableField<String>()
    val description = ObservableField<String>()

    private var invalid = false

    fun openPolicies() {
        val url = loadFileUseCase.buildUrl(LegalFiles.POLITICS)
        callback?.onPoliciesLoaded(url)
    }

    fun submit() {
        invalid = false
        val title = title.get()
        val description = description.get()
        if (title.isNullOrEmpty()) {
            titleError.set(R.string.field_required)
            invalid = true
        }
        if (description.isNullOrEmpty()) {
            descriptionError.set(R.string.field_required)
            invalid = true
        }

        if (invalid) return

        compositeDisposable.plusAssign(sendFreeFormUseCase
                .execute(title, description, email.get(), contactNumber.get(), order?.id, context, fromInvoice)
                .doOnSubscribe { loading.set(true) }
                .doFinally { loading.set(false) }
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.main())
                .subscribe(::notifySuccess) { notifyError(it) }
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        compositeDisposable.plusAssign(observeUserVehiclesUseCase.observeCarList()
                .observeOn(SchedulerProvider.main())
                .subscribeOn(SchedulerProvider.io())
                .subscribe { vehicleNames.set(it.map(Car::getPlateNumber)) }
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        compositeDisposable.plusAssign(getEmailUseCase.execute()
                .observeOn(SchedulerProvider.main())
                .subscribeOn(SchedulerProvider.io())
                .subscribe { email.set(it) }
        )
    }

    private fun notifyError(error: Throwable) {
        callback?.onError(error)
    }

    private fun notifySuccess() {
        callback?.onSuccess()
    }

    interface FormCallback {
        fun onSuccess()

        fun onError(error: Throwable)

        fun onPoliciesLoaded(url: String)
    }
}
