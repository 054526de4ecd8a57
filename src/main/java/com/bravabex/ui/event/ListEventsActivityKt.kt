/*
 * Renders the events screen in Compose from three observed view model streams, showing either a
 * full-screen loading indicator, a full-screen error state or a lazily laid-out list of event
 * cards. ListEventsScreen picks which state to show, and Events draws the list with uniform
 * padding and spacing.
 */
@file:JvmName("ListEventsActivityKt")

package com.bravabex.ui.event

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.bravabex.ui.compose.event.EventCard
import ui.event.EventItem
import ui.commons.InfoActionItem
import app.compose.FullScreenEmptyState
import app.compose.FullScreenLoading
import app.ui.compose.observeAsState as observeBooleanAsState
import app.ui.compose.observeAsState as observeFieldAsState
import compose.theme.ChartSpacing

@Composable
fun ListEventsScreen(model: AllEventsViewModel) {
    val loading: Boolean by model.loading.observeBooleanAsState()
    val error: InfoActionItem? by model.error.observeFieldAsState()
    val eventItems: List<EventItem>? by model.events.observeFieldAsState()
    // Branch order sets the priority: while loading is true the spinner shows even if an error or
    // events are present, and an error hides any events.
    when {
        loading -> FullScreenLoading()
        error != null -> error?.let {
            FullScreenEmptyState(it)
        }
        else -> {
            // If events haven't been emitted yet (null), this shows an empty list rather than a
            // loading state.
            val items = eventItems ?: listOf()
            Events(items = items)
        }
    }
}

@Composable
fun Events(
    items: List<EventItem>
) = LazyColumn(
    contentPadding = PaddingValues(ChartSpacing.spacing16),
    verticalArrangement = Arrangement.spacedBy(ChartSpacing.spacing16)
) {
    // Keying by position and event title keeps keys unique when several events share a title, such as
    // a recurring event.
    itemsIndexed(
        items = items,
        key = { index, item -> "$index:${item.event.title}" },
        itemContent = { _, item ->
            EventCard(item)
        }
    )
}
