/*
 * Vertical wheel of months that snaps one month into a highlighted band and keeps currentDateTime
 * in step with the scroll position. Setting currentDateTime, or changing either bound, pushes the
 * bounds to the adapter. It then scrolls the list to the current month if needed and notifies the
 * registered listeners. A scroll that settles sets currentDateTime from the snapped item, which
 * runs the same refresh path. The band drawn behind the list and the scroll offset both sit two
 * item heights from the top, the middle row of the default five-row height.
 */
package com.bravabex.ui.view

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.bravabex.live.R
import org.threeten.bp.YearMonth
import com.jakewharton.threetenabp.AndroidThreeTen
import app.binding.input.ItemOffsetDecoration
import app.binding.input.ScrollEndListener

class MonthPicker @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {}

    init {
        // Runs before the property initializers below call YearMonth.now(), so the layout preview
        // has time-zone data loaded.
        if (isInEditMode) {
            AndroidThreeTen.init(context)
        }
    }

    private val itemSize = resources.getDimensionPixelSize(R.dimen.grid_40dp)
    private val backgroundPaint = Paint().apply {
        color = resources.getColor(R.color.charter_neutral_700)
        alpha = 175
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = resources.getDimension(R.dimen.date_time_picker_stroke_size)
    }
    private val cornerRadius = resources.getDimension(R.dimen.default_radius)
    var minDateTime: YearMonth = YearMonth.now()
        set(value) {
            if (field == value) {
                return
            }
            field = value
            // Reassigning the current value runs its setter, and so refresh, with the new bound.
            currentDateTime = currentDateTime
        }
    var maxDateTime: YearMonth = minDateTime.minusYears(1)
        set(value) {
            if (field == value) {
                return
            }
            field = value
            currentDateTime = currentDateTime
        }
    /**
     * The initializer does not run the setter, so no refresh or scroll happens during
     * construction.
     */
    var currentDateTime: YearMonth = minDateTime
        set(value) {
            field = value
            refresh()
        }

    private val snapHelper = LinearSnapHelper()

    private var updatingCurrent = false

    private val dateTimeListeners = HashSet<(YearMonth) -> Unit>()

    /**
     * Built with the bounds at construction time; later changes reach it through refresh.
     */
    private val adapter =
            MonthListAdapter(context, R.dimen.grid_40dp, minDateTime, maxDateTime)
    private val recyclerView: RecyclerView

    init {
        inflate(context, R.layout.view_list_months_picker, this)
        recyclerView = findViewById(R.id.month_picker)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.setHasFixedSize(true)

        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(ItemOffsetDecoration(2, itemSize))
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(
                ScrollEndListener {
                    updatingCurrent = true
                    currentDateTime = visibleMonth()
                    updatingCurrent = false
                }
        )
        // ViewGroups skip onDraw by default; this call lets the highlight band be drawn.
        setWillNotDraw(false)
    }

    private fun refresh() {
        adapter.setMinMonth(minDateTime)
        adapter.setMaxMonth(maxDateTime)
        scrollToCurrentMonth()
        notifyListeners()
    }

    private fun scrollToCurrentMonth() {
        val month = visibleMonth()
        if (month != currentDateTime) {
            // An offset of two item heights puts the month in the highlighted third row.
            scrollTo(recyclerView, adapter.indexOf(currentDateTime))
        }
    }

    override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)
        super.onDraw(canvas)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun drawBackground(canvas: Canvas) {
        // The band spans 2 to 3 item heights, e.g. y 200 to 300 for a 100 px item, the same row
        // that scrollTo puts the current month in.
        canvas.drawRoundRect(
                paddingLeft.toFloat(),
                itemSize * 2f,
                measuredWidth - paddingRight.toFloat(),
                itemSize * 3f,
            cornerRadius, cornerRadius,
                backgroundPaint
        )
    }

    private fun notifyListeners() {
        if (dateTimeListeners.isNotEmpty()) {
            // Every listener receives the same snapshot value.
            val dateTime = currentDateTime
            dateTimeListeners.forEach { it(dateTime) }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without an exact height, the picker is five items tall.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(
                    widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    itemSize * 5,
                    MeasureSpec.EXACTLY
            )
            )
        }
    }

    override fun setVisibility(newVisibility: Int) {
        val lastVisibility = visibility
        super.setVisibility(newVisibility)
        // Only a change to VISIBLE from another state re-aligns the list.
        if (newVisibility == View.VISIBLE && lastVisibility != newVisibility) {
            scrollToCurrentMonth()
        }
    }

    fun addOnDateTimeChangedListener(onDateTimeChanged: (YearMonth) -> Unit) {
        // The listeners are kept in a HashSet, so registering the same function object twice keeps
        // one entry, and call order is not defined.
        dateTimeListeners += onDateTimeChanged
    }

    private fun scrollTo(view: RecyclerView, position: Int) {
        (view.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, itemSize * 2)
    }

    private fun visibleMonth(): YearMonth {
        val firstVisibleView = snapHelper.findSnapView(recyclerView.layoutManager)
        // With no snap view, such as before the first layout, position 0 is used, which is the
        // adapter's first month.
        val firstVisibleViewPosition = if (firstVisibleView == null) {
            0
        } else {
            recyclerView.getChildAdapterPosition(firstVisibleView)
        }
        return adapter.monthAt(firstVisibleViewPosition)
    }
}
