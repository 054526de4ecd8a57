/*
 * Backs the add-or-edit vehicle form: the observable fields start from the given vehicle or from
 * defaults, the view edits them through data binding, and create sends the plate, the trimmed name
 * and an optional end date to AddCarUseCase. The outcome reaches the screen only through the
 * Listener set with setListener, so results that arrive while no listener is set are dropped.
 * loading is true from subscription until the call ends either way, and disposables ties the call
 * to the view model's lifetime.
 */
package com.bravabex.ui.car

import account.car.AddCarUseCase
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.ui.base.BaseViewModel
import com.bravabex.analytics.Analytics
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.tos.LegalFiles
import com.bravabex.live.R
import errors.ErrorMapper
import io.reactivex.rxjava3.kotlin.plusAssign
import legal.LegalUrlBuilder
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import schedulers.SchedulerProvider

/**
 * Form of a new vehicle (car null) or of an existing one: display name, plate (editable only for a
 * new vehicle) and, for a rental, its end date. The binding names the fields name, contact,
 * checked, endTime, count (the error message, 0 for none) and switch.
 */
class EditCarViewModel(
    private val car: Car?,
    private val addOrUpdateCarUseCase: AddCarUseCase,
    private val loadFileUseCase: LegalUrlBuilder,
    private val analytics: Analytics,
) : BaseViewModel() {

    interface Listener {
        fun hideKeyboard()
        fun confirmDelete(car: Car)
        fun openUrl(url: String)
        fun showMessage(messageRes: Int)
        fun onVehicleSaved(car: Car)
        fun onCarRemoved()
    }

    private var listener: Listener? = null

    val name = ObservableField(car?.displayName ?: "")
    val contact = ObservableField(car?.plateNumber ?: "")
    val checked = ObservableBoolean(car?.expiration != null)
    val startTime = ObservableField(LocalDateTime.now())
    /**
     * A stored expiration is read in the device's time zone; without one, the default end is one
     * month after the form was built.
     */
    val endTime = ObservableField(car?.expiration?.atZone(ZoneId.systemDefault())?.toLocalDateTime() ?: LocalDateTime.now().plusMonths(1))
    val count = ObservableInt(0)
    val switch = ObservableBoolean(car == null)
    val loading = ObservableBoolean(false)

    /** Only an existing vehicle can be deleted. */
    val isEnabled: Boolean get() = car != null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** Saves the form; a blank plate is refused before any call. */
    fun create() {
        // A null field and a field of only spaces both end up empty here, so "  " stops below,
        // while " AB12 " is sent as "AB12".
        val plate = contact.get()?.trim().orEmpty()
        if (plate.isEmpty()) {
            count.set(R.string.error_plate_required)
            return
        }
        count.set(0)
        listener?.hideKeyboard()
        // The end date is sent only when the rental switch is on; otherwise null goes even if
        // endTime holds a value.
        disposables += addOrUpdateCarUseCase.addOrUpdateCar(plate, name.get()?.trim(), if (checked.get()) endTime.get() else null)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribe({ listener?.onVehicleSaved(it) }, { listener?.showMessage(ErrorMapper.map(it)) })
    }

    /** Opens the privacy policy that says how the plate is used. */
    fun cancel() {
        listener?.openUrl(loadFileUseCase.buildUrl(LegalFiles.POLITICS))
    }

    /** Asks for confirmation before deleting the vehicle. */
    fun cancelBooking() {
        // Does nothing for a new vehicle, since there is nothing stored to delete.
        car?.let { listener?.confirmDelete(it) }
    }
}
