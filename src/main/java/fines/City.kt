/*
 * A city paying fines online, whose id is its payment URL.
 */
package fines

/**
 * A city where parking fines can be paid online, at url.
 */
data class City(val name: String, val url: String) {
    val id: String get() = url
}
