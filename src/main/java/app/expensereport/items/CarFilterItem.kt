package app.expensereport.items

import androidx.databinding.ObservableBoolean
import com.bravabex.domain.account.car.Car
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

class CarFilterItem(
    val car: Car,
    private val onClick: () -> Unit,
    private val isSelected: Boolean = false,
    override val dropDownLayoutRes: Int = R.layout.car_filter_item,
    override val dropDownBRId: Int = 11
) : DiffItem {

    val label = car.plateNumber
    val selected = ObservableBoolean(isSelected)

    /**
     * True only when the user has toggled this item away from the state it was built with;
     * toggling twice makes it false again.
     */
    fun hasChanged(): Boolean = isSelected != selected.get()

    /**
     * The selection flips before onClick runs, so the callback already sees the new state.
     */
    fun toggleSelected() {
        val isSelected = selected.get().not()
        selected.set(isSelected)
        onClick()
    }
}
