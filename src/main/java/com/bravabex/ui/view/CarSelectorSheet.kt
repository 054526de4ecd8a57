package com.bravabex.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravabex.domain.account.car.Car
import com.bravabex.live.R
import com.bravabex.ui.car.PickableCarViewModel
import app.databinding.SelectorSheetBinding
import app.binding.input.ListenerBinding

/**
 * Lists the cars as pickable rows, with an optional add entry; both actions call z5() before
 * notifying the listener.
 */
class CarSelectorSheet : BottomSheetDialogFragment() {

    private lateinit var binding: SelectorSheetBinding
    /**
     * Not kept in the arguments, so after the fragment is recreated this stays null until
     * setListener is called again; callbacks are skipped while null.
     */
    private var listener: CarSelectionListener? = null

    interface CarSelectionListener {
        fun onCarSelected(car: Car)
        fun onAddCar()
    }

    companion object Factory {
        /**
         * Cars and the flag go into fragment arguments so they survive recreation; the list is
         * copied into an ArrayList because putParcelableArrayList requires one.
         */
        fun newInstance(vehicles: List<Car>, isAddAllowed: Boolean): CarSelectorSheet {
            val fragment = CarSelectorSheet()
            val args = Bundle()
            args.putParcelableArrayList("ARG_VEHICLES", ArrayList(vehicles))
            args.putBoolean("ARG_CAN_ADD", isAddAllowed)
            fragment.arguments = args
            return fragment
        }
    }

    private fun onAddCar() {
        dismiss()
        listener?.onAddCar()
    }

    fun onCarSelected(car: Car) {
        dismiss()
        listener?.onCarSelected(car)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_sheet_generic_selector, container, false)

        binding.setDecorations(listOf(DividerItemDecoration(context, 1)))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws unless the arguments came from newInstance, which always stores the list.
        val vehicles = requireArguments().getParcelableArrayList<Car>("ARG_VEHICLES")!!
        val canAdd = requireArguments().getBoolean("ARG_CAN_ADD")

        val carItems = vehicles.map { car ->
            PickableCarViewModel(
                value = car,
                onSelect = ::onCarSelected,
                pickMode = PickableCarViewModel.Mode.SELECT
            )
        }

        // When adding is allowed the add entry goes after every car, so it is always the last row.
        binding.setItems(carItems + when {
            canAdd -> listOf(ListenerBinding(::onAddCar))
            else -> emptyList()
        })

    }

    fun setListener(listener: CarSelectionListener?) {
        this.listener = listener
    }
}
