/*
 * Activity listing the user's personal cards. onCreate inflates a data-binding layout, builds
 * PersonnalCardListViewModel through viewModelFactory, binds it and sets up the toolbar with an up
 * arrow. As the view model's Navigator it opens a chosen card for editing, opens an empty add
 * screen, or finishes when the list is empty. The navigator is set in onResume and cleared in
 * onStop, so it stays attached while the activity is paused but still visible, and navigation from
 * the view model is dropped once stopped.
 */
package com.bravabex.ui.account

import ui.base.BaseLoginActivity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import account.card.CardListViewModelFactory
import com.bravabex.domain.account.card.CMICard
import com.bravabex.live.R
import com.bravabex.ui.account.personnalcard.AddCMICardActivity
import com.bravabex.ui.account.personnalcard.PersonnalCardListViewModel
import app.databinding.PersonalCardListBinding
import extensions.ToolbarHelper

/**
 * List of personnal cards
 */
class ListPersonnalCardActivity : BaseLoginActivity(), PersonnalCardListViewModel.Navigator {

    /**
     * Must be assigned before onCreate reaches get(), because the factory below reads it there.
     */
    lateinit var viewModelFactory: CardListViewModelFactory

    private lateinit var viewModel: PersonnalCardListViewModel

    private lateinit var binding: PersonalCardListBinding

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the content view and returns the binding in one call.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list_personnal_card)
        // The factory ignores modelClass; create runs only when the provider holds no instance, so
        // the same view model survives recreation.
        val model: ViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {

                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.createViewModel() as T
                }
            }).get(PersonnalCardListViewModel::class.java)
        if (model is LifecycleObserver) {
            lifecycle.addObserver(model)
        }
        viewModel = model as PersonnalCardListViewModel
        binding.viewModel = viewModel
        // Up navigation enabled here is handled by onSupportNavigateUp.
        setSupportActionBar(ToolbarHelper.findToolbar(this))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCardSelected(card: CMICard) {
        startActivity(AddCMICardActivity.newIntentForCard(this, card))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Adds one item with id 120 at order 1, titled "Add", shown in the bar when there is room.
        menu?.add(0, 120, 1, "Add")?.setIcon(R.drawable.ic_add)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        viewModel.navigator = this
    }

    override fun onStop() {
        super.onStop()
        viewModel.navigator = null
    }

    /**
     * An empty list closes the screen instead of showing nothing.
     */
    override fun onEmptyList() {
        finish()
    }

    override fun onMenuAction() {
        // Opens the add screen with no card, unlike onCardSelected which passes the chosen card.
        startActivity(AddCMICardActivity.newIntent(this))
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves exactly like back.
        onBackPressed()
        return true
    }
}
