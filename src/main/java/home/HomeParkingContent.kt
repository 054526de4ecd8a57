/*
 * Draws one event card for each event of the view model's promo item, and an empty column while
 * there is no item.
 */
package home

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.ui.compose.observeAsState
import com.bravabex.ui.compose.event.EventCard
import com.bravabex.ui.home.HomeParkingViewModel
import ui.event.EventItem

/**
 * The parking home's promo area: a card per nearby event; a click goes back to the view model.
 */
@Composable
fun HomeParkingContent(viewModel: HomeParkingViewModel) {
    // Recomposes each time promoItem changes; it is null until the view model sets a value.
    val promo by viewModel.promoItem.observeAsState()
    Column {
        // Every card gets the same onSelect callback, taken from the promo item.
        promo?.let { item -> item.events.forEach { EventCard(EventItem(it, item.onSelect)) } }
    }
}
