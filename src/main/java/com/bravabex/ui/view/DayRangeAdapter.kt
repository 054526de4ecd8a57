/*
 * Lists one TextView row for each day from minDate to maxDate, with both ends included. A position
 * maps to a date by its epoch-day offset from minDate, and a date maps back to a position the same
 * way. Changing either bound redraws the whole list.
 */
package com.bravabex.ui.view

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import org.threeten.bp.LocalDate

internal class DayRangeAdapter(
    private val context: Context,
    @DimenRes
    private val itemDimenRes: Int,
    initialMin: LocalDate,
    initialMax: LocalDate
) : RecyclerView.Adapter<DayViewHolder>() {

    /** Inclusive */
    var minDate: LocalDate = initialMin
        set(value) {
            // Assigning the same date again does not trigger a full rebind.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /** Inclusive */
    var maxDate: LocalDate = initialMax
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * Both ends are counted, so a range from 1 Mar to 3 Mar gives 3 items.
     */
    override fun getItemCount(): Int = (maxDate.toEpochDay() - minDate.toEpochDay() + 1).toInt()

    /** For a given date [date], calculate the position of the matching [LocalDate] date within this adapter/range */
    fun getPositionForDate(date: LocalDate): Int =
        (date.toEpochDay() - minDate.toEpochDay()).toInt()

    /** For a given [position] within this adapter/range, calculate the matching [LocalDate] date */
    fun getDateAt(position: Int): LocalDate =
        LocalDate.ofEpochDay(minDate.toEpochDay() + position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val view = TextView(context).apply {
            // Each row fills the width, takes its height from itemDimenRes, and shows at most two
            // lines, cut with an ellipsis at the end.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(itemDimenRes)
            )
            gravity = Gravity.CENTER
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
        }
        return DayViewHolder(view)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.bind(getDateAt(position))
    }
}
