/*
 * Builds two font families from bundled font resources and a Material 3 Typography whose fifteen
 * slots are filled from TextStyleArgs. It then layers app-specific names over those slots as
 * extension properties on Typography. The aliases read from whichever Typography instance they are
 * called on, so they reflect textStyles only when that instance is the one supplied. Several
 * aliases share one slot, so editing a slot in textStyles changes every alias that maps to it.
 */
package compose.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.bravabex.live.R

/**
 * Five weights (Normal, Light, Medium, SemiBold, Bold) each have an upright and an italic file, so
 * any of those weight and style pairs resolves to an exact face.
 */
val poppinsFamily = FontFamily(
    Font(R.font.poppins_regular_ttf, weight = FontWeight.Normal),
    Font(R.font.poppins_italic_ttf, weight = FontWeight.Normal, style = FontStyle.Italic),
    Font(R.font.poppins_light_ttf, weight = FontWeight.Light),
    Font(
        R.font.poppins_light_italic_ttf,
        weight = FontWeight.Light,
        style = FontStyle.Italic
    ),
    Font(R.font.poppins_bold_ttf, weight = FontWeight.Bold),
    Font(R.font.poppins_bold_italic_ttf, weight = FontWeight.Bold, style = FontStyle.Italic),
    Font(R.font.poppins_semi_bold_ttf, weight = FontWeight.SemiBold),
    Font(
        R.font.poppins_semi_bold_italic_ttf,
        weight = FontWeight.SemiBold,
        style = FontStyle.Italic
    ),
    Font(R.font.poppins_medium_ttf, weight = FontWeight.Medium),
    Font(
        R.font.poppins_medium_italic_ttf,
        weight = FontWeight.Medium,
        style = FontStyle.Italic
    )
)

/**
 * Covers Light, Normal, Medium, Bold and Black in upright and italic, with no SemiBold entry, so a
 * SemiBold request is left to Compose's font matching.
 */
val satoshiFamily = FontFamily(
    Font(R.font.satoshi_black, weight = FontWeight.Black),
    Font(R.font.satoshi_black_italic, weight = FontWeight.Black, style = FontStyle.Italic),
    Font(R.font.satoshi_regular, weight = FontWeight.Normal),
    Font(R.font.satoshi_italic, weight = FontWeight.Normal, style = FontStyle.Italic),
    Font(R.font.satoshi_light, weight = FontWeight.Light),
    Font(
        R.font.satoshi_light_italic,
        weight = FontWeight.Light,
        style = FontStyle.Italic
    ),
    Font(R.font.satoshi_medium, weight = FontWeight.Medium),
    Font(
        R.font.satoshi_medium_italic,
        weight = FontWeight.Medium,
        style = FontStyle.Italic
    ),
    Font(R.font.satoshi_bold, weight = FontWeight.Bold),
    Font(
        R.font.satoshi_bold_italic,
        weight = FontWeight.Bold,
        style = FontStyle.Italic
    )
)

val textStyles = Typography(
    displayLarge = TextStyleArgs.displayLarge,
    displayMedium = TextStyleArgs.displayMedium,
    displaySmall = TextStyleArgs.displaySmall,
    headlineLarge = TextStyleArgs.headlineLarge,
    headlineMedium = TextStyleArgs.headlineMedium,
    headlineSmall = TextStyleArgs.headlineSmall,
    titleLarge = TextStyleArgs.titleLarge,
    titleMedium = TextStyleArgs.titleMedium,
    titleSmall = TextStyleArgs.headlineLarge,
    bodyLarge = TextStyleArgs.bodyLarge,
    bodyMedium = TextStyleArgs.bodyMedium,
    bodySmall = TextStyleArgs.bodySmall,
    labelLarge = TextStyleArgs.labelLarge,
    labelMedium = TextStyleArgs.labelMedium,
    labelSmall = TextStyleArgs.labelSmall
)

val Typography.AppbarTitle
    get() = headlineLarge

val Typography.Body1
    get() = bodyLarge

/**
 * Made by copying bodyLarge with only the weight changed to bold, so every other attribute follows
 * Body1.
 */
val Typography.Body1_Highlight
    get() = Body1.copy(fontWeight = FontWeight.Bold)

val Typography.Body2
    get() = bodyMedium

val Typography.Button_Large
    get() = labelLarge

val Typography.Button_Medium
    get() = labelMedium

val Typography.Label2
    get() = labelSmall

/**
 * Price and Subtitle both return headlineMedium, so they cannot differ unless one of the mappings
 * is changed.
 */
val Typography.Price
    get() = headlineMedium

val Typography.Subtitle
    get() = headlineMedium

val Typography.Title1_Highlight
    get() = titleLarge
