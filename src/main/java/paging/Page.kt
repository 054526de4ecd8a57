package paging

/**
 * One page of a paged server list: its items, its 0-based number, and the totals of the whole
 * list.
 */
data class Page<out T>(
    val items: List<T>,
    val page: Int,
    val totalPages: Int,
    val totalElements: Int,
) {
    val isLastPage: Boolean get() = page >= totalPages - 1

    fun isEmpty(): Boolean = items.isEmpty()

    fun <R> map(transform: (T) -> R): Page<R> = Page(items.map(transform), page, totalPages, totalElements)

    companion object {
        fun <T> of(items: List<T>, page: Int, totalPages: Int, totalElements: Int): Page<T> =
            Page(items, page, totalPages, totalElements)

        fun <T> empty(): Page<T> = Page(emptyList(), 0, 0, 0)
    }
}
