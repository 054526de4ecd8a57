/*
 * Wraps content in a Material 3 theme. The chart color scheme is chosen from the system dark
 * setting, and the chart typography and shapes are applied. Inside the theme, LocalContentColor is
 * set to onSurface, so text and icons with no explicit color follow the surface contrast color.
 */
package compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun AppTheme(
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        isSystemInDarkTheme() -> ChartTheme.getDarkScheme()
        else -> ChartTheme.getLightScheme()
    }

    val textStyles = ChartTypography.getTextStyles()

    MaterialTheme(
        colorScheme = colorScheme,
        typography = textStyles,
        shapes = ChartShapes.shapes,
        content = {
            CompositionLocalProvider(
                LocalContentColor provides MaterialTheme.colorScheme.onSurface,
                content = content
            )
        }
    )
}
