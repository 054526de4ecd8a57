/*
 * Remembers a swipe-to-dismiss state that survives recomposition and saved-state restoration,
 * where only how far the item is dragged decides whether it dismisses or springs back.
 */
package lazy.paging

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBoxDefaults
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.unit.Density

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun fixRememberSwipeToDismissBoxState(
    initialValue: SwipeToDismissBoxValue = SwipeToDismissBoxValue.Settled,
    confirmValueChange: (SwipeToDismissBoxValue) -> Boolean = { true },
    positionalThreshold: (totalDistance: Float) -> Float =
        SwipeToDismissBoxDefaults.positionalThreshold,
): SwipeToDismissBoxState {
    // An infinite density puts the velocity threshold out of reach,
    // so only the positional threshold settles the swipe.
    val density = Density(Float.POSITIVE_INFINITY)

    // The saver gets the same callbacks and density as the initial state, so a state rebuilt from
    // saved data behaves like a fresh one.
    return rememberSaveable(
        saver =
            SwipeToDismissBoxState.Saver(
                confirmValueChange,
                positionalThreshold,
                density,
            ),
    ) {
        // Runs only when nothing is remembered or restored yet, so later changes to initialValue
        // are ignored.
        SwipeToDismissBoxState(
            initialValue,
            density,
            confirmValueChange,
            positionalThreshold,
        )
    }
}
