/*
 * Binds the burger menu layout to a view model by hand. Inflate builds the root view. Setting
 * viewModel wires each menu view, found by its item's name as tag, to onItemClicked. It also
 * mirrors three badge fields onto the end drawable of their tagged TextViews. Each watched field
 * is applied once at once and again on every change, and its callback is recorded so the next
 * assignment can detach it.
 */
package com.bravabex.databinding

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.bravabex.domain.android.FeatureMenu
import com.bravabex.live.R
import com.bravabex.ui.burger.BurgerNavigationViewModel

/** fragment_burger_navigation's views: one entry per menu item, tagged with its name, and the badges. */
class BurgerNavigationBinding private constructor(val root: View) {
    /**
     * Holds each callback added by onEach together with the field it was added to; only the
     * viewModel setter empties it.
     */
    private val callbacks = mutableListOf<Pair<ObservableField<*>, Observable.OnPropertyChangedCallback>>()

    /** Setting a view model, or null, first removes the callbacks of the one bound before, so a kept view model holds no unbound views. */
    var viewModel: BurgerNavigationViewModel? = null
        set(value) {
            callbacks.forEach { (source, callback) -> source.removeOnPropertyChangedCallback(callback) }
            callbacks.clear()
            field = value
            value ?: return
            // A menu item with no view tagged by its name is skipped by the safe call.
            FeatureMenu.values().forEach { item -> root.findViewWithTag<View>(item.name)?.setOnClickListener { value.onItemClicked(item) } }
            value.ordersBadge.onEach { badge(FeatureMenu.PURCHASE, it) }
            value.debtBadge.onEach { badge(FeatureMenu.WALLET, it) }
            // The referral field holds a drawable resource id; null clears the badge instead of
            // loading a drawable.
            value.getReferralBadgeResource().onEach { badge(FeatureMenu.REFERRAL, it?.let { id -> ContextCompat.getDrawable(root.context, id) }) }
        }

    /**
     * This lookup has no null check, so the layout needs a TextView tagged with each badged item's
     * name.
     */
    private fun badge(item: FeatureMenu, drawable: Drawable?) =
        root.findViewWithTag<TextView>(item.name).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)

    private fun <T> ObservableField<T>.onEach(action: (T?) -> Unit) {
        // Applying the current value first makes the badge right before any change fires.
        action(get())
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = action(get())
        }
        addOnPropertyChangedCallback(callback)
        callbacks += this to callback
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            BurgerNavigationBinding(inflater.inflate(R.layout.fragment_burger_navigation, parent, attachToParent))
    }
}
