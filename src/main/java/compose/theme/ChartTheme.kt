/*
 * Builds light and dark Material 3 color schemes once from the ChartColors palette and exposes
 * them through getters. AppTheme picks between the two using the system dark setting. Roles not
 * listed keep the defaults of lightColorScheme or darkColorScheme. The extension colors ignore the
 * receiver scheme and check the system dark setting themselves, so they can only be read during
 * composition.
 */
package compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ChartTheme {

    /**
     * The light scheme puts near-black grey1C primary and text over a greyF4 background and white
     * surfaces. primaryContainer repeats primary.
     */
    private val lightScheme = lightColorScheme(
        primary = ChartColors.grey1C,
        onPrimary = ChartColors.greyEE,
        primaryContainer = ChartColors.grey1C,
        onPrimaryContainer = ChartColors.greyEE,
        inversePrimary = ChartColors.greyEE,
        secondary = ChartColors.grey66,
        onSecondary = ChartColors.black,
        secondaryContainer = ChartColors.greyEE,
        onSecondaryContainer = ChartColors.grey1C,
        onBackground = ChartColors.grey1C,
        tertiary = ChartColors.indigo,
        background = ChartColors.greyF4,
        outline = ChartColors.greyC7,
        outlineVariant = ChartColors.greyC7,
        surface = ChartColors.white,
        onSurface = ChartColors.grey1C,
        surfaceVariant = ChartColors.white,
        onSurfaceVariant = ChartColors.grey22,
        inverseSurface = ChartColors.grey1C,
        inverseOnSurface = ChartColors.greyF4

    )

    /**
     * The dark scheme mirrors the light one: greyF4 primary and text over a black background and
     * grey1C surfaces. Tertiary stays indigo in both modes.
     */
    private val darkScheme = darkColorScheme(
        primary = ChartColors.greyF4,
        onPrimary = ChartColors.grey22,
        primaryContainer = ChartColors.greyF4,
        onPrimaryContainer = ChartColors.grey22,
        inversePrimary = ChartColors.grey22,
        secondary = ChartColors.greyEE,
        onSecondary = ChartColors.black,
        secondaryContainer = ChartColors.grey44,
        onSecondaryContainer = ChartColors.greyF4,
        onBackground = ChartColors.greyF4,
        tertiary = ChartColors.indigo,
        background = ChartColors.black,
        outline = ChartColors.grey66,
        outlineVariant = ChartColors.grey66,
        surface = ChartColors.grey1C,
        onSurface = ChartColors.greyF4,
        surfaceVariant = ChartColors.grey1C,
        onSurfaceVariant = ChartColors.greyC7,
        inverseSurface = ChartColors.greyEE,
        inverseOnSurface = ChartColors.grey1C

    )

    fun getLightScheme() = lightScheme

    fun getDarkScheme() = darkScheme
}

/**
 * Uses the same dark check as AppTheme, so it matches the active scheme: orange in dark mode,
 * lightOrange otherwise.
 */
val ColorScheme.warning: Color
    @Composable
    get() = if (isSystemInDarkTheme()) ChartColors.orange else ChartColors.lightOrange

/**
 * lightBlue when the system is dark, indigo otherwise.
 */
val ColorScheme.info: Color
    @Composable
    get() = if (isSystemInDarkTheme()) ChartColors.lightBlue else ChartColors.indigo

/**
 * Orange in both modes, with no dark check.
 */
val ColorScheme.offer: Color
    @Composable
    get() = ChartColors.orange
