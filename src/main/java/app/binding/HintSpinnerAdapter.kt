/*
 * A spinner adapter that mixes real items with Hint entries. Items are rendered through a
 * replaceable formatter, while hints show their own text, report no item and cannot be selected.
 * Setting a new list notifies observers so the spinner redraws.
 */
package app.binding

import android.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

class HintSpinnerAdapter(private val context: Context) : BaseAdapter() {

    private var items: List<*> = emptyList<Any>()
    private var formatter: LabelFormatter = LabelFormatter.DEFAULT
    private val inflater = LayoutInflater.from(context)

    override fun getCount(): Int = items.size

    /**
     * A Hint position yields null, so a selected hint reads as no selection.
     */
    override fun getItem(position: Int): Any? {
        val item = items[position]
        return if (item is Hint) null else item
    }

    override fun getItemId(position: Int): Long {
        val item = items[position]
        // The id is the item's hash code, so equal items share an id; a null item gets 0.
        return item?.hashCode()?.toLong() ?: 0L
    }

    fun setFormatter(value: LabelFormatter) {
        formatter = value
    }

    fun setItems(value: List<*>) {
        items = value
        this.notifyDataSetChanged()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (convertView ?: inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)).apply {
            // Both built-in layouts contain a TextView with the platform text1 id.
            val text = findViewById<TextView>(R.id.text1)!!
            items[position].also {
                if (it !is Hint) {
                    text.text = formatter.format(it, context)
                    text.isEnabled = true
                } else {
                    text.text = it.text
                    // Disabled text makes the hint look greyed out in the drop-down list.
                    text.isEnabled = false
                }
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (convertView ?: inflater.inflate(android.R.layout.simple_spinner_item, parent, false)).apply {
            val text = findViewById<TextView>(R.id.text1)!!
            items[position].also {
                // The closed spinner shows a hint's text too, so a hint can act as a placeholder.
                text.text = if (it !is Hint) {
                    formatter.format(it, context)
                } else it.text
            }
        }
    }

    /**
     * Returns false as soon as any Hint is present, which makes the list consult isEnabled row by
     * row.
     */
    override fun areAllItemsEnabled(): Boolean = items.all { it !is Hint }

    override fun isEnabled(position: Int): Boolean = items[position] !is Hint

    // Non-selectable entry, shown as disabled text in the drop-down.
    data class Hint(val text: CharSequence)
}
