/*
 * Shows a two-tab dialog where the "from" and "to" tabs share a single DateTimePicker, and the
 * selected tab's position decides whether picker changes edit the start or the end.
 * onPickerDateChanged stores the picked value and refreshes the tab labels. Switching tabs calls
 * refreshUi, which points the picker at the other value and sets the bounds that apply to it. The
 * isUpdating flag is raised only while refreshUi writes to the picker, so the picker callbacks
 * those writes cause are ignored. The positive button hands the current start and end to
 * onDatesSet and then dismisses the dialog.
 */
package com.bravabex.ui.view

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.google.android.material.tabs.TabLayout
import com.bravabex.live.R
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.chrono.ChronoLocalDateTime
import org.threeten.bp.format.DateTimeFormatter

internal class DateTimeRangeDialog(
    context: Context,
    currentStart: LocalDateTime,
    currentEnd: LocalDateTime,
    step: Duration,
    private val minDuration: Duration,
    private val minDateTime: LocalDateTime,
    private val maxDateTime: LocalDateTime,
    initialMode: Int,
    onDatesSet: (LocalDateTime, LocalDateTime) -> Unit
) : AlertDialog(context) {

    private val tabLayout: TabLayout
    private val picker: DateTimePicker

    private var startDateTime: LocalDateTime = currentStart
    private var endDateTime: LocalDateTime = currentEnd

    /** Last end picked in the "to" tab; the end falls back to it when the start moves. */
    private var lastEnd: LocalDateTime = currentEnd

    /** 0 while the start is picked, 1 while the end is picked. */
    private var selectionMode: Int = initialMode

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.dialog_range_picker, null)
        setView(layout)
        setButton(BUTTON_POSITIVE, context.getString(R.string.dialog_ok)) { _, _ ->
            onDatesSet(startDateTime, endDateTime)
            dismiss()
        }
        setButton(BUTTON_NEGATIVE, context.getString(R.string.dialog_cancel)) { _, _ ->
            dismiss()
        }

        tabLayout = layout.findViewById(R.id.tabs)
        picker = layout.findViewById(R.id.picker)

        // The tab listener is not added until below, so selecting a tab here does not run
        // onTabSelected. An initialMode other than 0 or 1 selects neither tab.
        when (initialMode) {
            0 -> getFromTab().select()
            1 -> getToTab().select()
        }
        selectionMode = initialMode

        picker.roundSlots = true
        picker.timeShiftInMinutes = step.toMinutes().toInt()
        picker.addOnDateTimeChangedListener(::onPickerDateChanged)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                selectionMode = tab.position
                refreshUi(updateLabels = false, updatePicker = true)
            }
        })

        // The first refresh fills both labels and sets the picker bounds for the initial mode.
        refreshUi(updateLabels = true, updatePicker = true)
    }

    /**
     * The parameter receives the picker's new value in both modes, not only when the start is
     * being picked.
     */
    private fun onPickerDateChanged(start: LocalDateTime) {
        if (isUpdating) {
            return
        }
        when (selectionMode) {
            0 -> {
                // The start is capped at maxDateTime - minDuration so that a range of minimum
                // length still fits. The end then becomes the later of start + minDuration and
                // lastEnd. For example, with a 1h minimum and lastEnd at 14:00, picking 13:30
                // moves the end to 14:30, and picking 12:00 afterwards restores it to 14:00. The
                // casts are needed because minOf and maxOf over ChronoLocalDateTime return that
                // interface type.
                startDateTime = minOf<ChronoLocalDateTime<*>>(start, maxDateTime - minDuration) as LocalDateTime
                endDateTime = maxOf<ChronoLocalDateTime<*>>(startDateTime + minDuration, lastEnd) as LocalDateTime
            }
            else -> {
                endDateTime = start
                lastEnd = start
            }
        }
        // Only the labels are redrawn, because the picker already shows the value that was just
        // picked.
        refreshUi(updateLabels = true, updatePicker = false)
    }

    private fun refreshUi(updateLabels: Boolean, updatePicker: Boolean) {
        if (updateLabels) {
            getFromTab().text = SpannableStringBuilder()
                .append(context.getString(R.string.time_picker_from)).append('\n')
                .append(SpannableString(startDateTime.format(DISPLAY_FORMAT)).apply {
                    setSpan(
                        TextAppearanceSpan(context, R.style.AppTheme_TextAppearance_L10M),
                        0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                })
            getToTab().text = SpannableStringBuilder()
                .append(context.getString(R.string.time_picker_to)).append('\n')
                .append(SpannableString(endDateTime.format(DISPLAY_FORMAT)).apply {
                    setSpan(
                        TextAppearanceSpan(context, R.style.AppTheme_TextAppearance_L10M),
                        0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                })
        }
        if (updatePicker) {
            when (selectionMode) {
                0 -> {
                    // The picker callbacks fired by these writes reach onPickerDateChanged while
                    // the flag is set, so they are dropped.
                    isUpdating = true
                    picker.minDateTime = minDateTime
                    // This upper bound matches the cap applied to the start in
                    // onPickerDateChanged.
                    picker.maxDateTime = maxDateTime - minDuration
                    picker.currentDateTime = startDateTime
                    isUpdating = false
                }
                1 -> {
                    isUpdating = true
                    // The end cannot be earlier than start + minDuration or earlier than
                    // minDateTime. For example, a start of 10:00 with a 30-minute minimum gives a
                    // lower bound of 10:30.
                    picker.minDateTime = maxOf<ChronoLocalDateTime<*>>(startDateTime + minDuration, minDateTime) as LocalDateTime
                    picker.maxDateTime = maxDateTime
                    picker.currentDateTime = endDateTime
                    isUpdating = false
                }
            }
        }
    }

    /**
     * Both tab getters rely on the inflated layout providing at least two tabs.
     */
    private fun getToTab(): TabLayout.Tab = tabLayout.getTabAt(1)!!

    private fun getFromTab(): TabLayout.Tab = tabLayout.getTabAt(0)!!

    @Volatile private var isUpdating = false

    companion object {
        /**
         * Produces labels such as "5 Mar, 09:30"; the month text follows the default locale.
         */
        private val DISPLAY_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM, HH:mm")
    }
}
