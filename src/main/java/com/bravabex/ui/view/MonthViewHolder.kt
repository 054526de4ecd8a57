/*
 * Shows one month in a list row as its full month name and year, formatted for the default locale.
 * The text is trimmed, kept to a single line, centred, and ellipsized at the end.
 */
package com.bravabex.ui.view

import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

internal class MonthViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {

    private var boundMonth: YearMonth = YearMonth.now()

    fun bind(value: YearMonth) {
        boundMonth = value
        val text: String = formatter.format(value)
        textView.text = text.trim()
        // This overrides the two-line maxLines set when MonthListAdapter creates the view.
        textView.setSingleLine()
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.gravity = Gravity.CENTER
    }

    companion object {
        private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy",
                Locale.getDefault())
    }
}
