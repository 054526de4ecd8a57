/*
 * Maps a paging load failure to the Int given to load-state adapters.
 */
package app.paging

fun interface ErrorCodeMapper {
    fun mapError(t: Throwable): Int
}
