/*
 * Defines the Material 3 shape scale used by AppTheme, with rounded corners growing from 2dp for
 * extraSmall to 24dp for extraLarge.
 */
package compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

object ChartShapes {

    val shapes = Shapes(
        extraSmall = RoundedCornerShape(2.dp),
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(8.dp),
        large = RoundedCornerShape(12.dp),
        extraLarge = RoundedCornerShape(24.dp)
    )
}
