package app.expensereport.items

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import java.util.Locale
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class MonthSeparatorViewModel(
    val date: ZonedDateTime,
    private val onSelectedClicked: (ZonedDateTime, Boolean) -> Unit,
    override val dropDownLayoutRes: Int = R.layout.text_seperator_with_action,
    override val dropDownBRId: Int = 11
) : DiffItem {

    companion object {
        /**
         * The formatter is built once with the default locale, so a locale change while running
         * keeps the old month names.
         */
        private val monthFormatter = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())
    }

    /**
     * Only the first letter is capitalised, for example "march 2024" becomes "March 2024".
     */
    val monthText = date.format(monthFormatter).capitalize()
    val label = ObservableField(R.string.expense_report_select)
    private val selected = ObservableBoolean(false)

    /**
     * The label always shows the action the next tap would take: deselect while selected, select
     * otherwise.
     */
    fun setSelected(isSelected: Boolean) {
        selected.set(isSelected)

        if (isSelected) {
            label.set(R.string.expense_report_deselect)
        } else {
            label.set(R.string.expense_report_select)
        }

    }

    /**
     * The state is not changed here; the callback gets the requested state and must call
     * setSelected itself.
     */
    fun onSelectedClick() {
        onSelectedClicked(date, !selected.get())
    }
}
