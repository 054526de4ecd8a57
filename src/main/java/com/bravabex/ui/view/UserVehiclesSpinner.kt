/*
 * Shows the user's selected car in a card view and lets them pick another or add one. On attach it
 * subscribes to the car list on the IO scheduler, caches each emission in a BehaviorSubject and,
 * while nothing is selected, picks the car marked default. Errors replace the content with an
 * error view whose tap subscribes again. The selector sheet and the add-car dialog report back
 * through selectVehicle, which stores the choice, notifies onItemSelectedListener and draws the
 * car, an add-car prompt or a none-selected prompt. Listeners on any showing dialogs are attached
 * on attach and removed on detach.
 */
package com.bravabex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.google.android.material.card.MaterialCardView
import com.bravabex.BravaBex
import com.bravabex.domain.account.car.Car
import com.bravabex.live.R
import com.bravabex.ui.car.AddCarDialogFragment
import com.bravabex.ui.car.PickableCarViewModel
import app.databinding.PickableCarBinding
import errors.ErrorMapper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject.create
import javax.inject.Inject
import schedulers.SchedulerProvider
import toast.Toaster
import account.car.ObserveCarsUseCase
import app.theme.findFragmentManager

class UserVehiclesSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.userVehicleSelector,
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Injected only outside edit mode; the attach path never reaches it in the layout preview.
     */
    @Inject lateinit var observeVehicle: ObserveCarsUseCase

    private val disposables = CompositeDisposable()

    private val vehiclesSubject = create<List<Car>>()

    private var selectedVehicle: Car? = null

    val selectedItem get() = selectedVehicle

    var onItemSelectedListener: (Car?) -> Unit = {}

    var canAddVehicle: Boolean = true

    init {
        when {
            isInEditMode -> {}
            else -> (context.applicationContext as BravaBex).getAppComponent().injectUserVehiclesSpinner(this)
        }
    }

    private fun setErrorView(@StringRes error: Int) {
        removeAllViews()
        inflate(context, R.layout.view_selectable_vehicle_error, this)
        findViewById<TextView>(R.id.error).setText(error)
        // Retrying clears the error view and adds a new subscription to the same composite, so
        // content reappears only when the list emits again.
        findViewById<View>(R.id.error_state).setOnClickListener {
            removeAllViews()
            observeVehicles()
        }
    }

    private fun setVehicleView(vehicle: Car) {
        removeAllViews()
        val vehicleItemView =
            DataBindingUtil.inflate<PickableCarBinding>(
                LayoutInflater.from(context),
                R.layout.view_car_pickable,
                this,
                false
            ).apply {
                // Tapping the shown car opens the selector sheet.
                pickableCarViewModel = PickableCarViewModel(
                    vehicle,
                    ::openSelector,
                    pickMode = PickableCarViewModel.Mode.SELECT,
                )
            }
        addView(vehicleItemView.root)
    }

    private fun observeVehicles() {
        disposables += observeVehicle.observeCars()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe({
                vehiclesSubject.onNext(it)

                // An existing selection is left as it is whatever the new list holds; with no
                // selection and no default car, selectVehicle(null) runs on every emission,
                // notifying the listener with null and redrawing the empty prompt.
                if (selectedVehicle == null) {
                    val defaultVehicle = it.firstOrNull { v -> v.default }
                    selectVehicle(defaultVehicle)
                }
            }, this::showError)
    }

    private fun showAddVehicleEmptyView() {
        removeAllViews()
        inflate(context, R.layout.view_car_add_empty, this)
        findViewById<View>(R.id.button).setOnClickListener {
            showAddVehicleDialog()
        }
    }

    private fun showNoneSelectedView() {
        removeAllViews()
        inflate(context, R.layout.view_selectable_vehicle_none_selected, this)
        findViewById<View>(R.id.button).setOnClickListener {
            openSelector(null)
        }
    }

    private fun showAddVehicleDialog() {
        // The instance is kept by apply, so the listener set after show still reaches the dialog
        // that is being shown.
        AddCarDialogFragment.newInstance().apply {
            show(this@UserVehiclesSpinner.findFragmentManager(), TAG_ADD_VEHICLE_DIALOG)
            setListener(createAddVehicleListener())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        when {
            isInEditMode -> {
                // In preview there is no data, so a null selection draws the add-car or
                // none-selected prompt.
                selectVehicle(null)
            }
            else -> {
                observeVehicles()
                // Re-attach listeners to dialogs that are already showing
                findFragmentManager().run {
                    val carSelectorSheet = findFragmentByTag(TAG_BOTTOM_SHEET_SELECTOR) as? CarSelectorSheet
                    carSelectorSheet?.setListener(createSelectorListener())

                    val addVehicleDialog = findFragmentByTag(TAG_ADD_VEHICLE_DIALOG) as? AddCarDialogFragment
                    addVehicleDialog?.setListener(createAddVehicleListener())
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Dropping the dialog listeners stops a still-showing dialog from calling into this
        // detached view; the next attach sets them again.
        findFragmentManager().run {
            val carSelectorSheet = findFragmentByTag(TAG_BOTTOM_SHEET_SELECTOR) as? CarSelectorSheet
            carSelectorSheet?.setListener(null)

            val addVehicleDialog = findFragmentByTag(TAG_ADD_VEHICLE_DIALOG) as? AddCarDialogFragment
            addVehicleDialog?.setListener(null)
        }
        disposables.clear()
        super.onDetachedFromWindow()
    }

    fun openSelector(vehicle: Car?) {
        // Uses the cached list, empty before the first emission.
        CarSelectorSheet.newInstance(vehiclesSubject.value ?: emptyList(), canAddVehicle)
            .also {
                it.show(findFragmentManager(), TAG_BOTTOM_SHEET_SELECTOR)
                it.setListener(createSelectorListener())
            }
    }

    fun selectVehicle(vehicle: Car?) {
        when {
            // Only a repeated non-null car returns early; null always passes, so
            // selectVehicle(null) twice notifies the listener twice and redraws twice.
            vehicle != null && vehicle == selectedVehicle -> return
            else -> {
                selectedVehicle = vehicle
                onItemSelectedListener(vehicle)
                // also returns the car itself, so the fallback branch runs only when the car is
                // null.
                vehicle?.also(::setVehicleView)
                    ?: when {
                        canAddVehicle -> showAddVehicleEmptyView()
                        else -> showNoneSelectedView()
                    }
            }
        }
    }

    private fun showError(e: Throwable) {
        setErrorView(ErrorMapper.map(e))
    }

    private fun createAddVehicleListener(): AddCarDialogFragment.AddVehicleDialogListener {
        return object : AddCarDialogFragment.AddVehicleDialogListener {
            override fun onVehicleAdded(vehicle: Car) {
                run {
                    // The toast appears before the new car becomes the selection.
                    Toaster.make(context, R.string.add_vehicule_success, Toast.LENGTH_LONG).show()
                    selectVehicle(vehicle)
                }
            }
        }
    }

    private fun createSelectorListener(): CarSelectorSheet.CarSelectionListener {
        return object : CarSelectorSheet.CarSelectionListener {
            override fun onCarSelected(car: Car) {
                selectVehicle(car)
            }

            override fun onAddCar() {
                showAddVehicleDialog()
            }
        }
    }

    companion object {
        /**
         * Both tags are used to show the fragments and to find them again on attach and detach, so
         * they must stay in step.
         */
        private const val TAG_ADD_VEHICLE_DIALOG = "TAG_ADD_VEHICLE_DIALOG"
        private const val TAG_BOTTOM_SHEET_SELECTOR = "TAG_BOTTOM_SHEET_SELECTOR"
    }
}
