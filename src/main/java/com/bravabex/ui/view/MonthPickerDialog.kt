/*
 * Shows a dialog for choosing a start and an end month. Two tabs select which month is being
 * edited, and a shared MonthPicker changes it. The tab position becomes mode, and mode decides
 * both which month a picker change writes and which bounds updateDisplay loads into the picker.
 * anchorEnd keeps the end month the user last picked, so end can be pushed forward by a later
 * start and fall back again afterwards. OK passes the current pair to onDatesSet.
 */
package com.bravabex.ui.view

import android.content.Context
import android.content.DialogInterface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.google.android.material.tabs.TabLayout
import com.bravabex.live.R
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

internal class MonthPickerDialog(context: Context,
                        private var startMonth: YearMonth,
                        private var endMonth: YearMonth,
                        private val minDateTime: YearMonth,
                        private val maxDateTime: YearMonth,
                        initialMode: Int,
                        onDatesSet: (YearMonth, YearMonth) -> Unit
) : AlertDialog(context) {
    private val tabs: TabLayout
    private val picker: MonthPicker
    private var anchorEnd: YearMonth
    private var mode: Int

    /**
     * This is true while updateDisplay writes the picker. Any change callback those writes trigger
     * is then ignored and does not overwrite startMonth or endMonth.
     */
    @Volatile private var updating: Boolean = false

    init {
        anchorEnd = endMonth
        mode = initialMode
        val view = LayoutInflater.from(context).inflate(R.layout.view_dialog_months_picker, null)
        setView(view)
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.dialog_ok)) { dialog, _ ->
            onDatesSet(startMonth, endMonth)
            dismiss()
        }
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.dialog_cancel)) { dialog, _ ->
            dismiss()
        }

        tabs = view.findViewById<TabLayout>(R.id.tabs)
        picker = view.findViewById<MonthPicker>(R.id.picker)

        // The tab is selected before the tab listener is added, so no onTabSelected runs here. The
        // picker is loaded by the updateDisplay call at the end of init instead.
        when (mode) {
            START_MODE -> {
                startTab().select()
            }
            END_MODE -> {
                endTab().select()
            }
        }

        picker.addOnDateTimeChangedListener { mvi ->
            if (updating) return@addOnDateTimeChangedListener
            when (mode) {
                START_MODE -> {
                    startMonth = mvi
                    // End follows the start but returns to the anchor. With start March and anchor
                    // May, picking July sets end to July; then picking February sets end back to
                    // May.
                    val ed = maxOf(mvi, anchorEnd)
                    endMonth = ed
                }
                else -> {
                    endMonth = mvi
                    anchorEnd = mvi
                }
            }
            // Both tab labels are refreshed, since moving start can also move end. The picker is
            // not re-set because it already shows the new value.
            updateDisplay(true, false)
        }

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // This relies on tab 0 being the start tab and tab 1 the end tab, matching
                // START_MODE and END_MODE.
                mode = tab.position
                updateDisplay(updateTabs = false, updatePicker = true)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })

        updateDisplay(true, true)
    }


    private fun updateDisplay(updateTabs: Boolean, updatePicker: Boolean) {
        if (updateTabs) {
            startTab().setText(
                    SpannableStringBuilder()
                            .append(SpannableString(startMonth.format(formatter))))

            endTab().setText(
                    SpannableStringBuilder()
                            .append(SpannableString(endMonth.format(formatter))))
        }

        if (updatePicker) {
            if (mode == START_MODE) {
                updating = true
                picker.minDateTime = minDateTime
                picker.maxDateTime = maxDateTime
                picker.currentDateTime = startMonth
                updating = false
            } else if (mode == END_MODE) {
                updating = true
                // In end mode the picker's lower bound is startMonth, so end cannot be set before
                // start.
                picker.minDateTime = startMonth
                picker.maxDateTime = maxDateTime
                picker.currentDateTime = endMonth
                updating = false
            }
        }
    }

    private fun endTab(): TabLayout.Tab {
        // The layout must contain at least two tabs, or the !! throws.
        return tabs.getTabAt(END_MODE)!!
    }

    private fun startTab(): TabLayout.Tab {
        return tabs.getTabAt(START_MODE)!!
    }

    companion object {
        const val START_MODE: Int = 0
        const val END_MODE: Int = 1
        /**
         * The locale is read once, when the companion is initialised.
         */
        private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy",
                Locale.getDefault())
    }
}
