package app.util

/**
 * Text helpers reached under this name: the normalized form used to compare addresses.
 */
object FileSizeUtils {
    fun normalize(text: String?): String? = text.normalize()
}
