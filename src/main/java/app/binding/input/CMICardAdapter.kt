/*
 * Spinner adapter for CMICard lists that adds extra rows: a "none" row when there are no cards,
 * and an "add" row when showAddOption is set. getCount, getItem and the two layout choosers apply
 * the same position rules. bindView binds getItem's result to binding variable 11 on a view
 * inflated fresh on each call, since convertView is never reused. Assigning cards or showAddOption
 * calls notifyDataSetChanged.
 */
package app.binding.input

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.bravabex.domain.account.card.CMICard
import com.bravabex.live.R

class CMICardAdapter(context: Context) : BaseAdapter() {
    /**
     * The JvmName annotations rename the generated accessors so they don't clash on the JVM with
     * the explicit setCards, getCards and setShowAddOption methods below.
     */
    @get:JvmName("cardList") @set:JvmName("assignCardList")
    var cards: List<CMICard> = emptyList()
        set(value) { field = value; notifyDataSetChanged() }
    @set:JvmName("assignShowAddOption")
    var showAddOption = false
        set(value) { field = value; notifyDataSetChanged() }
    private val inflater = LayoutInflater.from(context)

    /**
     * For example, an empty list with the add option gives 2 rows ("none" then "add"), and three
     * cards with the add option give 4.
     */
    override fun getCount() = when {
        cards.isEmpty() && showAddOption -> 2
        cards.isEmpty() -> 1
        showAddOption -> cards.size + 1
        else -> cards.size
    }

    override fun getItemId(position: Int) = position.toLong()

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View = inflater.inflate(getViewTypeLayout(position), parent, false)
        bindView(view, position)
        return view
    }

    /**
     * Returns null for the "none" row, Unit for any row past the last card, and otherwise the
     * card. For example, with no cards, position 1 returns Unit.
     */
    override fun getItem(position: Int) = when {
        cards.isEmpty() && position == 0 -> null
        position >= cards.size -> Unit
        else -> cards[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View = inflater.inflate(getDropDownLayout(position), parent, false)
        bindView(view, position)
        return view
    }

    private fun bindView(view: View, item: Int) {
        // The `!!` throws if the inflated layout is not a data-binding layout.
        DataBindingUtil.bind<androidx.databinding.ViewDataBinding>(view)!!.run {
            setVariable(11, getItem(item))
            executePendingBindings()
        }
    }

    /**
     * getView uses this chooser with the "selected" layouts, while getDropDownView uses
     * getViewTypeLayout.
     */
    private fun getDropDownLayout(position: Int): Int {
        return when {
            cards.isEmpty() && position == 0 -> R.layout.view_selectable_cmi_none_selected
            !cards.isEmpty() && position < cards.size -> R.layout.view_selectable_cmi_selected
            else -> R.layout.view_add_selectable_cmi
        }
    }

    private fun getViewTypeLayout(position: Int): Int {
        return when {
            cards.isEmpty() && position == 0 -> R.layout.view_selectable_cmi_none
            position < cards.size -> R.layout.view_selectable_cmi
            else -> R.layout.view_add_selectable_cmi
        }
    }

    /**
     * The property setter already calls notifyDataSetChanged, so this method notifies twice.
     */
    fun setShowAddOption(shows: Boolean) {
        this.showAddOption = shows
        this.notifyDataSetChanged()
    }

    fun setCards(cards: List<CMICard>) {
        this.cards = cards
        this.notifyDataSetChanged()
    }

    fun getCards() = cards
}
