package app.util

/**
 * Text helpers reached under this name: the normalized form used to compare addresses, and a car
 * park's identifier code as it is shown.
 */
object FileSizeUtils {
    fun normalize(text: String?): String? = text.normalize()

    fun formatCode(code: String): String = code.trim().uppercase()
}
