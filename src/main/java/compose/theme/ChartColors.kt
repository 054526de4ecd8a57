/*
 * Holds the fixed color palette used by the chart theme. Each value is an 0xAARRGGBB literal, so a
 * leading FF means fully opaque. ChartTheme builds its light and dark schemes from the public
 * greys, black, white and indigo. The ColorScheme extensions use orange, lightOrange and
 * lightBlue.
 */
package compose.theme

import androidx.compose.ui.graphics.Color

internal object ChartColors {
    val white = Color(0xFFFFFFFF)
    val greyF4 = Color(0xFFF4F4F4)
    val greyEE = Color(0xFFEEEEEE)
    val greyC7 = Color(0xFFC7C7C7)
    private val grey8D = Color(0xFF8D8D8D)
    val grey66 = Color(0xFF666666)
    val grey44 = Color(0xFF444444)
    val grey22 = Color(0xFF222222)
    /**
     * grey1C is the light scheme's primary and onSurface color, and the dark scheme's surface.
     */
    val grey1C = Color(0xFF1C1C1C)

    val black = Color(0xFF000000)

    private val plum = Color(0xFF552373)
    private val magenta = Color(0xFFB80E80)
    val orange = Color(0xFFFFA600)
    private val paleBlue = Color(0xFFE8F4FD)
    val lightBlue = Color(0xFF9DB6E7)
    private val steelBlue = Color(0xFF8BA0CC)
    private val royalBlue = Color(0xFF163AAB)
    private val purple = Color(0xFF7E2670)
    private val red = Color(0xFFDF514A)
    /**
     * An alpha of 0x1A is 26 of 255, about 10% opacity, over the same red as the line above.
     */
    private val redTransparent = Color(0x1ADF514A)
    private val yellow = Color(0xFFFFCD2B)
    private val pink = Color(0xFFCA3A6A)
    private val gold = Color(0xFFD2B13A)
    private val olive = Color(0xFF4D702F)
    private val green = Color(0xFF405E40)
    private val darkTeal = Color(0xFF364D4D)
    private val navy = Color(0xFF2E3B55)
    private val greyBlue = Color(0xFF3D4E70)
    private val midnightBlue = Color(0xFF191D40)
    val lightOrange = Color(0xFFEA7B45)
    val indigo = Color(0xFF492BE4)
    private val lightGreen = Color(0xFF7EB54F)
    /**
     * Color(0) has every channel at zero, which is fully transparent.
     */
    private val transparent = Color(0)
    /**
     * An alpha of 0x11 is 17 of 255, under 7% opacity, over black.
     */
    private val shadow = Color(0x11000000)
}
