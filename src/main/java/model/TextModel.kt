package model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** A text and how to draw it, as the composite text composables take their title and description. */
data class TextModel(
    val text: String,
    val style: TextStyle,
    val color: Color,
    val fontWeight: FontWeight
)
