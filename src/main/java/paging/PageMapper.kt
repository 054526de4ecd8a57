package paging

/**
 * Maps the items of a page and keeps its numbering.
 */
object PageMapper {
    fun <T, R> map(page: Page<T>, transform: (T) -> R): Page<R> = page.map(transform)
    fun <T, R> mapItems(page: Page<T>, transform: (T) -> R): Page<R> = page.map(transform)
}
