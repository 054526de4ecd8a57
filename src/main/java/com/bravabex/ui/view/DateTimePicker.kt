/*
 * Shows a date column and a time-slot column as snapping vertical lists and keeps them in sync
 * with one `currentDateTime` value. Any write to `currentDateTime` clamps it to
 * `minDateTime`..`maxDateTime` and passes it through `roundDateTime`. It then calls
 * `refreshRanges`, which updates both adapters' bounds, scrolls the columns to the value and
 * notifies listeners. When the user scrolls a column, the snapped rows are read back into
 * `currentDateTime` through the same setter. The ignore flags stop that column from being scrolled
 * back while this happens. A translucent rounded band is drawn behind the third of five rows,
 * which is where `scrollWithOffset` places the selected item.
 */
package com.bravabex.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.input.ItemOffsetDecoration
import app.binding.input.ScrollEndListener
import app.binding.input.roundDateTime
import app.binding.input.roundTime
import app.theme.resolveThemeColor
import com.bravabex.live.R
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import com.jakewharton.threetenabp.AndroidThreeTen

class DateTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Loads the ThreeTen time-zone data in the layout editor, so the `LocalDateTime.now()`
     * initializers below can run in the preview.
     */
    init {
        if (isInEditMode) {
            AndroidThreeTen.init(context)
        }
    }

    private val dateAdapter: DayRangeAdapter
    private val timeAdapter: TimeSlotAdapter
    /**
     * A set, so the same lambda instance is registered only once, and the order in which listeners
     * are called is not defined.
     */
    private val listeners = HashSet<(LocalDateTime) -> Unit>()
    private val itemSpacing: Int = resources.getDimensionPixelSize(R.dimen.grid_40dp)
    /**
     * Fills the selection band behind the centred row with the theme's control colour at about
     * half opacity.
     */
    private val strokePaint: Paint = Paint().apply {
        color = context.resolveThemeColor(android.R.attr.colorControlNormal)
        alpha = 125
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = resources.getDimension(R.dimen.date_time_picker_stroke_size)
    }
    private val cornerRadius = resources.getDimension(R.dimen.default_radius)
    // Set while the value comes from scrolling that column, so the column is not scrolled back
    private var ignoreDateUpdates = false
    private var ignoreTimeUpdates = false
    /**
     * Sets how many minutes should be displayed as a minimal gap in time slots which could be selected.
     */
    var timeShiftInMinutes = 15
        set(value) {
            field = value
            timeAdapter.setTimeShift(value)
        }
    /**
     * Minimal available [LocalDateTime] for the picker.
     * @see [roundSlots]
     */
    var minDateTime: LocalDateTime = LocalDateTime.now()
        set(value) {
            if (field == value) {
                return
            }
            field = value
            // Assigning the property to itself runs its setter again, so the current value is
            // re-clamped and re-rounded against the new bound and the columns are refreshed.
            currentDateTime = currentDateTime
        }
    /**
     * Maximum available [LocalDateTime] for the picker.
     * @see [roundSlots]
     */
    var maxDateTime: LocalDateTime = LocalDateTime.MAX
        set(value) {
            if (field == value) {
                return
            }
            field = value
            currentDateTime = currentDateTime
        }
    /**
     * Defines if time moments should be "rounded" into the closest time slot.
     */
    var roundSlots = true
        set(value) {
            field = value
            currentDateTime = currentDateTime
        }
    /**
     * Defines what [LocalDateTime] is currently centered in the [DateTimePicker].
     * This property is mutable.
     * Displayed date or time slot could be different if [roundSlots] property is configured to do so.
     */
    var currentDateTime: LocalDateTime = LocalDateTime.now()
        set(value) {
            // Clamping happens before rounding; for example, with a minimum of 10:00 a value of
            // 09:30 becomes 10:00 and is then handed to `roundDateTime`.
            var correctedValue = value
            if (correctedValue < minDateTime) {
                correctedValue = minDateTime
            } else if (correctedValue > maxDateTime) {
                correctedValue = maxDateTime
            }
            // The offset is non-zero only when slots are not rounded; for example, with a minute
            // of 37 on `minDateTime` and a 15-minute shift, the offset is 7.
            field = roundDateTime(
                correctedValue,
                timeShiftInMinutes,
                getOffsetInMinutes(),
                roundSlots
            )
            refreshRanges(field)
        }
    private val dateSnapHelper = LinearSnapHelper()
    private val timeSnapHelper = LinearSnapHelper()
    private val dateRecycler: RecyclerView
    private val timeRecycler: RecyclerView
    init {
        // The adapters take the initial bounds here; later bounds arrive only through
        // `refreshRanges`.
        dateAdapter = DayRangeAdapter(context, itemDimenRes = R.dimen.grid_40dp, initialMin = minDateTime.toLocalDate(), initialMax = maxDateTime.toLocalDate())
        timeAdapter = TimeSlotAdapter(context, itemDimenRes = R.dimen.grid_40dp, initialTimeShift = timeShiftInMinutes)
        val inflated = inflate(context, R.layout.view_date_time_picker, this)

        dateRecycler = inflated.findViewById(R.id.date_time_picker_date)
        dateRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        dateRecycler.setHasFixedSize(true)
        dateRecycler.adapter = dateAdapter
        dateRecycler.addItemDecoration(
            ItemOffsetDecoration(
                offsetCount = 2,
                itemHeight = itemSpacing
            )
        )
        dateSnapHelper.attachToRecyclerView(dateRecycler)
        // When a scroll is reported, `onDateScrolled` reads the snapped rows back into
        // `currentDateTime`.
        dateRecycler.addOnScrollListener(ScrollEndListener(::onDateScrolled))

        timeRecycler = inflated.findViewById(R.id.date_time_picker_time)
        timeRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        timeRecycler.setHasFixedSize(true)
        timeRecycler.adapter = timeAdapter
        timeRecycler.addItemDecoration(
            ItemOffsetDecoration(
                offsetCount = 2,
                itemHeight = itemSpacing
            )
        )
        timeSnapHelper.attachToRecyclerView(timeRecycler)
        timeRecycler.addOnScrollListener(ScrollEndListener(::onTimeScrolled))
        // Uses the current clock time rather than `currentDateTime` to compute the first
        // time-column bounds, and this also fires any listeners.
        refreshRanges(LocalDateTime.now())
        // A `ViewGroup` skips `onDraw` by default, and the selection band is painted there.
        setWillNotDraw(false)
    }

    private fun selectedTime(): LocalTime {
        val view: View? = timeSnapHelper.findSnapView(timeRecycler.layoutManager)
        // If nothing is snapped yet, for example before the first layout, the first adapter row is
        // used.
        val position = if (view != null) timeRecycler.getChildAdapterPosition(view) else 0
        return timeAdapter.timeAt(position)
    }

    private fun selectedDate(): LocalDate {
        val view: View? = dateSnapHelper.findSnapView(dateRecycler.layoutManager)
        val position = if (view != null) dateRecycler.getChildAdapterPosition(view) else 0
        return dateAdapter.getDateAt(position)
    }

    private fun selectedDateTime() = selectedDate().atTime(selectedTime())

    /**
     * Offset in minutes of the time slots.
     * Zero while [roundSlots] is true, otherwise the minute of [minDateTime] modulo [timeShiftInMinutes].
     */
    private fun getOffsetInMinutes() = if (roundSlots) 0 else (minDateTime.minute % timeShiftInMinutes)

    /**
     * Both columns are bounded by the selected date: the time column is only restricted on the
     * first and last allowed dates and is otherwise the full day.
     */
    private fun refreshRanges(baseDateTime: LocalDateTime) {
        val date = baseDateTime.toLocalDate()
        dateAdapter.minDate = minDateTime.toLocalDate()
        dateAdapter.maxDate = maxDateTime.toLocalDate()
        timeAdapter.min = (
            if (dateAdapter.minDate == date || (dateAdapter.minDate != date && timeShiftInMinutes >= 24 * 60)) {
                val min = minDateTime.toLocalTime()
                roundTime(min, timeShiftInMinutes, getOffsetInMinutes())
            } else {
                LocalTime.MIN
            }
        )
        timeAdapter.max = (
            if (dateAdapter.maxDate == date) {
                val max = maxDateTime.toLocalTime()
                roundTime(max, timeShiftInMinutes, getOffsetInMinutes())
            } else {
                LocalTime.MAX
            }
        )
        // Bounds have changed, so every row is rebound before positions are synced.
        dateRecycler.adapter?.notifyDataSetChanged()
        timeRecycler.adapter?.notifyDataSetChanged()
        // The listeners receive the stored value after the columns are synced, and they fire on
        // every refresh, even when that value is unchanged.
        syncScrollPositions()
        notifyListeners()
    }
    @kotlin.jvm.Synchronized
    private fun onDateScrolled() {
        // While this flag is set, `syncScrollPositions` leaves the date column where the user left
        // it. `@Synchronized` keeps the two handlers from interleaving their flag toggles.
        ignoreDateUpdates = true
        currentDateTime = selectedDateTime()
        ignoreDateUpdates = false
    }
    @kotlin.jvm.Synchronized
    private fun onTimeScrolled() {
        ignoreTimeUpdates = true
        currentDateTime = selectedDateTime()
        ignoreTimeUpdates = false
    }
    private fun syncScrollPositions() {
        // A hidden picker is not scrolled; `setVisibility` calls this again when the picker
        // becomes visible.
        if (visibility == View.VISIBLE) {
            if (!ignoreDateUpdates) {
                val displayedDate = selectedDate()
                val selectedDate = currentDateTime.toLocalDate()
                if (displayedDate != selectedDate) {
                    val position = dateAdapter.getPositionForDate(selectedDate)
                    // Scrolls only when the snapped row differs from the value, which avoids a
                    // scroll loop with the scroll handlers.
                    dateRecycler.scrollWithOffset(position)
                }
            }
            if (!ignoreTimeUpdates) {
                val displayedTime = selectedTime()
                val selectedTime = currentDateTime.toLocalTime()
                if (displayedTime != selectedTime) {
                    val position = timeAdapter.indexOf(selectedTime)
                    timeRecycler.scrollWithOffset(position)
                }
            }
        }
    }
    /**
     * The band spans from 2× to 3× `itemSpacing` vertically, which is the third of the five rows
     * that `onMeasure` reserves, inside the horizontal padding.
     */
    private fun drawBackground(canvas: Canvas) {
        canvas.drawRoundRect(
            paddingLeft.toFloat(),
            (itemSpacing * 2).toFloat(),
            measuredWidth.toFloat() - paddingRight,
            (itemSpacing * 3).toFloat(),
            cornerRadius, cornerRadius, strokePaint
        )
    }
    private fun notifyListeners() {
        if (listeners.isNotEmpty()) {
            val dateTime = currentDateTime
            listeners.forEach { it(dateTime) }
        }
    }
    override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)
        // The band is drawn before `super.onDraw`, so the child lists are drawn on top of it.
        super.onDraw(canvas)
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without an exact height, the view takes five rows of `itemSpacing`; with a 40dp
        // dimension that is 200dp.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(
                widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    itemSpacing * 5, MeasureSpec.EXACTLY
                )
            )
        }
    }

    override fun setVisibility(visibility: Int) {
        val old = this.visibility
        super.setVisibility(visibility)
        // Resyncs only on a change to `VISIBLE`, because scrolls are skipped while the picker is
        // hidden.
        if (visibility == View.VISIBLE && old != visibility) {
            syncScrollPositions()
        }
    }

    fun addOnDateTimeChangedListener(onDateTimeChanged: (LocalDateTime) -> Unit) {
        listeners += onDateTimeChanged
    }

    /**
     * The offset of two rows puts the target item in the highlighted third row.
     */
    private fun RecyclerView.scrollWithOffset(position: Int) {
        (this.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(position, itemSpacing * 2)
    }

    companion object
}
