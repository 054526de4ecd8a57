/*
 * Many names map to a few fixed sizes: 2, 4, 8, 16, 24 and 48 dp, plus single values of 10, 12,
 * 120 and 200 dp. The names are independent constants, so changing one size across the screens
 * means updating every name that holds it.
 */
package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing and size tokens of the Compose screens, under the names the screens use.
 */
object SpacingTokens {
    val tight: Dp = 2.dp
    val tiny: Dp = 2.dp
    val compact: Dp = 4.dp
    /**
     * Capitalised names carry a JvmName so that their getters compile to distinct JVM names;
     * without it, Small and small would both compile to getSmall.
     */
    @get:JvmName("getSmToken")
    val Sm: Dp = 4.dp
    @get:JvmName("getSmallToken")
    val Small: Dp = 4.dp
    val small: Dp = 4.dp
    val smallSpacing: Dp = 4.dp
    val inlineSpace: Dp = 4.dp
    @get:JvmName("getMdToken")
    val Md: Dp = 8.dp
    @get:JvmName("getMediumToken")
    val Medium: Dp = 8.dp
    val medium: Dp = 8.dp
    val itemSpacing: Dp = 8.dp
    val iconSpacing: Dp = 8.dp
    @get:JvmName("getRowGapToken")
    val RowGap: Dp = 8.dp
    val titleSpacing: Dp = 8.dp
    val padding: Dp = 16.dp
    val dp10: Dp = 10.dp
    val standard: Dp = 16.dp
    val cardPadding: Dp = 16.dp
    val contentPadding: Dp = 16.dp
    /**
     * spacing is 8 dp, not 16 dp like the padding names around it.
     */
    val spacing: Dp = 8.dp
    @get:JvmName("getContentPaddingToken")
    val ContentPadding: Dp = 16.dp
    val itemPadding: Dp = 16.dp
    val screenPadding: Dp = 16.dp
    val edgePadding: Dp = 16.dp
    val horizontalPadding: Dp = 16.dp
    /**
     * verticalPadding is 12 dp, unlike the 16 dp horizontalPadding.
     */
    val verticalPadding: Dp = 12.dp
    val headerSpacing: Dp = 16.dp
    val regionSpace: Dp = 16.dp
    @get:JvmName("getTopInsetToken")
    val TopInset: Dp = 16.dp
    @get:JvmName("getLgToken")
    val Lg: Dp = 24.dp
    @get:JvmName("getLargeToken")
    val Large: Dp = 24.dp
    val large: Dp = 24.dp
    val sectionSpacing: Dp = 24.dp
    val iconSize: Dp = 24.dp
    val arrowSize: Dp = 16.dp
    @get:JvmName("getFlagToken")
    val Flag: Dp = 24.dp
    val largeIconSize: Dp = 48.dp
    val paymentImageWidth: Dp = 48.dp
    val buttonWidth: Dp = 200.dp
    val chipPadding: Dp = 4.dp
    val chipIconSize: Dp = 16.dp
    val chipIconSpacing: Dp = 4.dp
    val chipTopSpacing: Dp = 8.dp
    val detailsMinWidth: Dp = 120.dp
}
