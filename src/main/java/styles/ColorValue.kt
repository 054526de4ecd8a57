/*
 * Both functions pair Material 3's outlined card colours with a border taken from the current
 * theme, so they must be called during composition.
 */
package styles

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** Card colours and border, as a pair: chosen (primary border) or not (outline). */
object ColorValue {
    /**
     * The chosen card gets a 2 dp primary border, while the other card gets a 1 dp outline border.
     */
    @Composable
    fun selectedCardColors(): Pair<CardColors, BorderStroke> =
        CardDefaults.outlinedCardColors() to BorderStroke(2.dp, MaterialTheme.colorScheme.primary)

    @Composable
    fun cardColors(): Pair<CardColors, BorderStroke> =
        CardDefaults.outlinedCardColors() to BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
}
