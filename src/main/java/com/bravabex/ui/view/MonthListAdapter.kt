/*
 * Adapts a run of consecutive months to a RecyclerView, one centred TextView row per month.
 * Position 0 is minMonth and each later position is one month earlier, down to maxMonth. indexOf
 * and monthAt convert between a month and its position using that same counting.
 */
package com.bravabex.ui.view

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.ChronoUnit

internal class MonthListAdapter(
        private val context: Context,
        private val itemDimenRes: Int,
        initialMin: YearMonth,
        initialMax: YearMonth) : RecyclerView.Adapter<MonthViewHolder>() {

    fun indexOf(date: YearMonth): Int {
        // This returns minMonth minus date in months. With minMonth June, April gives 2, and
        // monthAt(2) gives June minus 2, which is April again.
        return ChronoUnit.MONTHS.between(date, minMonth).toInt()
    }
    private var minMonth: YearMonth = initialMin
    private var maxMonth: YearMonth = initialMax


    /**
     * The setters do nothing for an unchanged value. A real change shifts every position, so the
     * whole set is refreshed.
     */
    fun setMaxMonth(value: YearMonth) {
        if (maxMonth == value) return
        maxMonth = value
        notifyDataSetChanged()
    }

    fun setMinMonth(value: YearMonth) {
        if (minMonth == value) return
        minMonth = value
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        // The result is minMonth minus maxMonth plus 1. For June down to January this gives 6
        // rows, so items exist only while minMonth is not before maxMonth.
        return (ChronoUnit.MONTHS.between(maxMonth, minMonth) + 1).toInt()
    }


    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        holder.bind(monthAt(position))
    }

    // Positions count backwards in months, starting at minMonth
    fun monthAt(position: Int): YearMonth {
        return minMonth.minusMonths(position.toLong())
    }

    /**
     * Row height comes from the itemDimenRes dimension supplied by the caller.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val textView = TextView(context)
        textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                textView.context.resources.getDimensionPixelSize(itemDimenRes))
        textView.gravity = Gravity.CENTER
        textView.maxLines = 2
        textView.ellipsize = TextUtils.TruncateAt.END
        return MonthViewHolder(textView)
    }

}
