/*
 * Holds fixed Compose text styles per Material slot, plus small accessors that hand out the app's
 * typography and two extra styles.
 */
package compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The text styles behind the Material slots of textStyles: Satoshi for titles, Poppins for text.
 */
object TextStyleArgs {
    /**
     * The display and headline slots are bold Satoshi from 40 down to 20 sp; headlineSmall drops
     * to medium weight at 18 sp.
     */
    val displayLarge = TextStyle(fontFamily = satoshiFamily, fontWeight = FontWeight.Bold, fontSize = 40.sp)
    val displayMedium = TextStyle(fontFamily = satoshiFamily, fontWeight = FontWeight.Bold, fontSize = 34.sp)
    val displaySmall = TextStyle(fontFamily = satoshiFamily, fontWeight = FontWeight.Bold, fontSize = 28.sp)
    val headlineLarge = TextStyle(fontFamily = satoshiFamily, fontWeight = FontWeight.Bold, fontSize = 22.sp)
    val headlineMedium = TextStyle(fontFamily = satoshiFamily, fontWeight = FontWeight.Bold, fontSize = 20.sp)
    val headlineSmall = TextStyle(fontFamily = satoshiFamily, fontWeight = FontWeight.Medium, fontSize = 18.sp)
    /**
     * titleLarge is bold at the same 18 sp as headlineSmall, so the two differ only by weight.
     */
    val titleLarge = TextStyle(fontFamily = satoshiFamily, fontWeight = FontWeight.Bold, fontSize = 18.sp)
    val titleMedium = TextStyle(fontFamily = satoshiFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp)
    /**
     * The body slots share normal-weight Poppins and step down by 2 sp each: 16, 14, 12.
     */
    val bodyLarge = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp)
    val bodyMedium = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp)
    val bodySmall = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp)
    /**
     * Labels are semibold except labelSmall, which is medium; labelLarge has the same 16 sp as
     * bodyLarge.
     */
    val labelLarge = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 16.sp)
    val labelMedium = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.SemiBold, fontSize = 14.sp)
    val labelSmall = TextStyle(fontFamily = poppinsFamily, fontWeight = FontWeight.Medium, fontSize = 12.sp)
}

/** Hands the app's typography to the theme. */
object ChartTypography {
    /**
     * Returns textStyles as it is; nothing from TextStyleArgs is read here.
     */
    fun getTextStyles() = textStyles
}

/** The button and subtitle styles, as the Compose buttons ask for them. */
fun androidx.compose.material3.Typography.buttonLarge() = Button_Large

/**
 * Like buttonLarge, this ignores the receiver, so every Typography gives the same Subtitle style.
 */
fun androidx.compose.material3.Typography.subtitle() = Subtitle
