package com.bravabex.utils

private val WHITESPACE = Regex("\\s+")

/** Form text as it is sent: trimmed, with each run of inner whitespace made one space. */
object StringNormalizer {
    fun normalize(text: String?): String? = text?.normalized()
}

fun String.normalized(): String = trim().replace(WHITESPACE, " ")
