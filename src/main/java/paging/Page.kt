package paging

/**
 * One page of a paged list as the server pages it: the items, the page number (from 0) and the
 * totals of the whole list. The readers use several names for the same values; all are kept.
 */
data class Page<out T>(
    val items: List<T>,
    val page: Int,
    val totalPages: Int,
    val totalElements: Int,
) {
    /**
     * Aliases of the constructor values; each one reads the same field.
     */
    val content get() = items
    val data get() = items
    val pageNumber get() = page
    val nbPagesTotal get() = totalPages
    val totalCount get() = totalElements
    /**
     * page counts from 0, so with totalPages 3, page 2 is the last page. An empty list with
     * totalPages 0 gives 0 >= -1, so its page 0 is also the last.
     */
    val isLastPage get() = page >= totalPages - 1
    /** The neighbouring page numbers, null at either end (the paging library's keys). */
    val prevKey get() = if (page > 0) page - 1 else null
    /**
     * For example, page 0 of 3 has prevKey null and nextKey 1, while page 2 of 3 has nextKey null.
     */
    val nextKey get() = if (isLastPage) null else page + 1

    fun pageCount() = totalPages
    fun isEmpty() = items.isEmpty()

    /** The same page with every item transformed. */
    fun <R> map(transform: (T) -> R) = Page(items.map(transform), page, totalPages, totalElements)

    companion object {
        fun <T> of(items: List<T>, page: Int, totalPages: Int, totalElements: Int) =
            Page(items, page, totalPages, totalElements)

        // With zero pages it counts as the last page, so its nextKey is null.
        fun <T> empty() = Page<T>(emptyList(), 0, 0, 0)
    }
}

/**
 * Static-style access to Page.map; both names do the same thing.
 */
object PageMapper {
    fun <T, R> map(page: Page<T>, transform: (T) -> R) = page.map(transform)
    fun <T, R> mapItems(page: Page<T>, transform: (T) -> R) = page.map(transform)
}
