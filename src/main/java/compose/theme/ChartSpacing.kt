/*
 * Named dp spacing constants. Several names share a value: spacing16, spacing16Alt, spacing16Half
 * and titleSpacing are all 16dp. Changing one does not change the others.
 */
package compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ChartSpacing {
    val spacing4: Dp = 4.dp
    val spacing8: Dp = 8.dp
    val spacing16: Dp = 16.dp
    val spacing32: Dp = 32.dp

    val spacing4Alt: Dp = 4.dp
    val spacing8Alt: Dp = 8.dp
    val spacing16Alt: Dp = 16.dp

    val spacing24: Dp = 24.dp
    val cardVerticalPadding: Dp = 12.dp
    val titleSpacing: Dp = 16.dp


    val spacing16Half: Dp = 16.dp
    val spacing24Alt: Dp = 24.dp
    val spacing32Alt: Dp = 32.dp

    val spacing128: Dp = 128.dp

    private val spacing4Unused: Dp = 4.dp

}
