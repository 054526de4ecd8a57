/*
 * RecyclerView adapter that lists times from min in steps of timeShiftMinutes, each in a centered
 * TextView. The slot count and index lookups use countSlots, while timeAt steps forward from min.
 * A change to min, max or the shift reloads the whole list.
 */
package com.bravabex.ui.view

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.input.countSlots
import org.threeten.bp.LocalTime

internal class TimeSlotAdapter(private val context: Context, private val itemDimenRes: Int, initialTimeShift: Int) :
    RecyclerView.Adapter<TimeSlotViewHolder>() {

    private var timeShiftMinutes = initialTimeShift

    var min: LocalTime = LocalTime.MIN
        set(value) {
            // An unchanged bound skips the reload; max follows the same rule.
            if (field == value) return
            field = value
            notifyDataSetChanged()
        }

    var max: LocalTime = LocalTime.MAX
        set(value) {
            if (field == value) return
            field = value
            notifyDataSetChanged()
        }

    fun setTimeShift(value: Int) {
        timeShiftMinutes = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int =
        countSlots(max, timeShiftMinutes) - countSlots(min, timeShiftMinutes) + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSlotViewHolder {
        val view = TextView(context)
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            view.context.resources.getDimensionPixelSize(itemDimenRes)
        )
        view.gravity = Gravity.CENTER
        return TimeSlotViewHolder(view)
    }

    fun timeAt(position: Int): LocalTime {
        // With min 08:00 and a 15-minute shift, position 3 gives 08:45; LocalTime wraps past
        // midnight.
        return min.plusMinutes(timeShiftMinutes.toLong() * position)
    }

    fun indexOf(time: LocalTime): Int {
        // Index of the slot holding time, relative to min, on the same scale as getItemCount.
        return countSlots(time, timeShiftMinutes) - countSlots(min, timeShiftMinutes)
    }

    override fun onBindViewHolder(holder: TimeSlotViewHolder, position: Int) {
        holder.bind(timeAt(position))
    }
}
