/*
 * Presents a fixed list of (start, end) ranges from FixedRangeAvailableDates in a Spinner.
 * attachView must run before the other members because it assigns the lateinit spinner and
 * installs the selection listener. setAvailableDates then stores the ranges and picks a row
 * adapter based on their regularity. Selecting a row reports that row's pair through onDatesSet.
 * setDateRange works the other way, selecting the row whose pair equals the given start and end.
 */
package com.bravabex.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Spinner
import android.widget.TextView
import com.bravabex.domain.quote.FixedRangeAvailableDates
import com.bravabex.domain.quote.FixedRangeRegularity
import com.bravabex.domain.quote.QuoteAvailableDates
import com.bravabex.live.R
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

internal class FixedRangeSpinnerPicker(
        context: Context
) : QuoteDatesView<FixedRangeAvailableDates> {

    override val layoutRes: Int = R.layout.view_fixed_ranges_picker

    override val dateClass: Class<FixedRangeAvailableDates> = FixedRangeAvailableDates::class.java

    private val inflater = LayoutInflater.from(context)

    /**
     * Calling reset, setDateRange or setAvailableDates before attachView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var spinner: Spinner

    private lateinit var adapter: RangeListAdapter

    /**
     * The same list is handed to the adapter, so spinner positions index it directly.
     */
    private var ranges: List<Pair<ZonedDateTime, ZonedDateTime>> = emptyList()

    override var onDatesSet: (ZonedDateTime, ZonedDateTime) -> Unit = { _, _ -> }

    override fun attachView(view: View) {
        spinner = view.findViewById(R.id.ranges_spinner)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                ranges[position].also { (from, to) ->
                    onDatesSet(from, to)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun reset() {
        // This opens the spinner's dropdown rather than clearing the selection.
        spinner.performClick()
    }

    override fun setDateRange(start: ZonedDateTime, end: ZonedDateTime) {
        // Pair equality relies on ZonedDateTime.equals, which also compares offset and zone, and
        // indexOf gives -1 when no pair matches.
        val index = ranges.indexOf(start to end)
        spinner.setSelection(index)
    }

    override fun setAvailableDates(availableDates: FixedRangeAvailableDates) {
        ranges = availableDates.ranges
        // DAILY rows show only the start date, while the other regularities show "from … to …"
        // text. WEEKLY omits the time and NONE includes it.
        adapter = when (availableDates.regularity) {
            FixedRangeRegularity.DAILY -> DailyRangeAdapter(
                    inflater = inflater
            )

            FixedRangeRegularity.WEEKLY -> FormattedRangeAdapter(
                    inflater = inflater,
                    formatter = weeklyFormat
            )

            FixedRangeRegularity.NONE -> FormattedRangeAdapter(
                    inflater = inflater,
                    formatter = fullFormat
            )

        }
        // The adapter is attached before its items are set, and setItems then notifies the
        // spinner.
        spinner.adapter = adapter
        adapter.setItems(ranges)
    }

    companion object {

        /**
         * In an English locale these render as "Tue 5 Mar", "Tuesday 5 March" and "5 Mar 14:00".
         */
        private val weeklyFormat = DateTimeFormatter.ofPattern("EEE d MMM")

        private val dailyFormat = DateTimeFormatter.ofPattern("EEEE d MMMM")

        private val fullFormat = DateTimeFormatter.ofPattern("d MMM HH:mm")
    }

    /**
     * Shared storage for the subclasses. Item ids are simply positions, so they change whenever
     * the list changes.
     */
    private abstract class RangeListAdapter : BaseAdapter() {

        private var items: List<Pair<ZonedDateTime, ZonedDateTime>> = emptyList()

        fun setItems(value: List<Pair<ZonedDateTime, ZonedDateTime>>) {
            items = value
            notifyDataSetChanged()
        }

        override fun getItem(position: Int): Pair<ZonedDateTime, ZonedDateTime> =
            items[position]

        override fun getCount(): Int = items.size

        override fun getItemId(position: Int): Long = position.toLong()
    }

    private class DailyRangeAdapter(
        private val inflater: LayoutInflater
    ) : RangeListAdapter() {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Only the first element of the pair is used. BaseAdapter's default drop-down view
            // delegates to getView, so the list rows look the same.
            val (start) = getItem(position)
            val view = (convertView
                    ?: inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) as TextView
            // capitalize upper-cases the first character for locales that write day names in lower
            // case.
            view.text = dailyFormat.format(start).capitalize()
            return view
        }
    }

    private class FormattedRangeAdapter(
        private val inflater: LayoutInflater,
        private val formatter: DateTimeFormatter
    ) : RangeListAdapter() {

        /**
         * The closed spinner and its dropdown rows share the same rendering.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
            getDropDownView(position, convertView, parent)

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val (start, end) = getItem(position)
            val view = (convertView
                    ?: inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) as TextView
            // Only the start text is capitalized, and both texts are inserted into the
            // from_date_to_date string in that order.
            view.text = view.context.getString(
                    R.string.from_date_to_date,
                    formatter.format(start).capitalize(), formatter.format(end)
            )
            return view
        }
    }
}
