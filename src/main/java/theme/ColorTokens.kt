/*
 * Theme aliases read from the current Material 3 colour scheme. accent and accentText both return
 * primary, and secondaryText returns onSurfaceVariant.
 */
package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Colour of what is new or chosen: the theme's primary. */
val ColorScheme.accent: Color
    @Composable get() = primary

val ColorScheme.accentText: Color
    @Composable get() = primary

val ColorScheme.secondaryText: Color
    @Composable get() = onSurfaceVariant
