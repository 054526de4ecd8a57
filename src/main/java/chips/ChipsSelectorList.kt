/*
 * Shows selectable chips in a wrapping row and reports each change as a new list, leaving the
 * caller to hold the state.
 */
package chips

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** One chip: its label and whether it is selected. */
data class ChipItem(val label: String, val selected: Boolean = false)

/**
 * One chip per item; tapping one toggles it and hands back the whole list. A chip can't be
 * selected once [maxItemsCanBeSelected] are.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChipsSelectorList(
    items: List<ChipItem>,
    onSelectedItemsChanged: (List<ChipItem>) -> Unit,
    modifier: Modifier = Modifier,
    maxItemsCanBeSelected: Int = Int.MAX_VALUE
) {
    /**
     * For example, a maximum of 2 with 2 selected makes full true. Every unselected chip is then
     * disabled, while selected chips stay tappable so they can be deselected.
     */
    val full = items.count { it.selected } >= maxItemsCanBeSelected
    FlowRow(modifier) {
        items.forEachIndexed { index, item ->
            FilterChip(
                selected = item.selected,
                enabled = item.selected || !full,
                onClick = { onSelectedItemsChanged(items.mapIndexed { i, it -> if (i == index) it.copy(selected = !it.selected) else it }) },
                label = { Text(item.label) }
            )
        }
    }
}
