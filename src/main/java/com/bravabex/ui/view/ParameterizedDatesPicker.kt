package com.bravabex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bravabex.domain.quote.FixedRangeAvailableDates
import com.bravabex.domain.quote.FixedRangeRegularity
import com.bravabex.domain.quote.QuoteAvailableDates
import com.bravabex.domain.quote.SlidingAvailableDates
import com.bravabex.domain.quote.UnknownAvailableDates
import org.threeten.bp.ZonedDateTime
import com.jakewharton.threetenabp.AndroidThreeTen

/**
 * Hosts one dates delegate chosen by the type of availableDates and keeps the selected range in
 * sync with it.
 */
class ParameterizedDatesPicker @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  
  private var delegate: QuoteDatesView<*>? = null

  /**
   * Callback for when the user selects a new date range
   */
  var listener: (start: ZonedDateTime, end: ZonedDateTime) -> Unit = { _, _ -> }
  
  private var _selectedStart: ZonedDateTime? = null
  private var _selectedEnd: ZonedDateTime? = null

  /**
   * Selected dates range.
   */
  var selectedStart: ZonedDateTime?
    get() = _selectedStart
    set(value) {
      // Setting the same value does not push to the delegate again.
      if (_selectedStart != value) {
        _selectedStart = value
        pushToDelegate()
      }
    }
  
  var selectedEnd: ZonedDateTime?
    get() = _selectedEnd
    set(value) {
      if (_selectedEnd != value) {
        _selectedEnd = value
        pushToDelegate()
      }
    }
  
  var availableDates: QuoteAvailableDates? = null
    set(value) {
      if (field != value) {
        field = value
        rebuildDelegate()
      }
    }
  
  // The delegate already shows these dates, so they are stored without being pushed back to it
  private fun onDatesChangedFromDelegate(start: ZonedDateTime, end: ZonedDateTime) {
    // Only a real change reaches the listener, so pushing the same range back cannot echo.
    if (selectedStart != start || selectedEnd != end) {
      _selectedStart = start
      _selectedEnd = end
      listener(start, end)
    }
  }
  
  private fun pushToDelegate() {
    delegate?.let { d ->
      availableDates?.let { d.bindAvailableDates(it) }
      val s = selectedStart
      val e = selectedEnd
      // A range is only pushed once both ends are set; a lone start or end waits for the other.
      if (s != null && e != null) d.setDateRange(s, e)
    }
  }
  
  private fun rebuildDelegate() {
    val newClass = availableDates?.javaClass
    // The delegate is only rebuilt when the dates class changes; a new value of the same class
    // just rebinds through pushToDelegate below.
    if (delegate?.dateClass != newClass) {
      // Old delegate views are cleared before the new layout is inflated into this view.
      removeAllViews()
      delegate = when (availableDates) {
        is FixedRangeAvailableDates -> FixedRangeSpinnerPicker(context)
        is SlidingAvailableDates -> SlidingRangePicker(context)
        is UnknownAvailableDates -> UnknownRangeView()
        else -> null
      }
      delegate?.let { d ->
        LayoutInflater.from(context).inflate(d.layoutRes, this, true)
        d.attachView(this)
        d.onDatesSet = this::onDatesChangedFromDelegate
      }
    }
    // Applies any dates and range already set to the new or kept delegate.
    pushToDelegate()
  }
  
  fun detachDelegate() {
    delegate?.reset()
  }
  
  init {
    if (isInEditMode) {
      AndroidThreeTen.init(context)
      availableDates = FixedRangeAvailableDates(
        listOf(ZonedDateTime.now() to ZonedDateTime.now().plusHours(10)),
        FixedRangeRegularity.DAILY
      )
    }
  }
}
