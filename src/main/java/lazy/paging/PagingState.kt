/*
 * Holds accumulated items and page counts, where -1 means no page has loaded; the default state
 * requests page 0.
 */
package lazy.paging

data class PagingState<UISTATE>(
    val accumulator: List<UISTATE> = listOf(),
    val totalElements: Int = -1,
    val lastLoadedPage: Int = -1,
    val nbPagesTotal: Int = -1,
    val lastItemState: LoadState = LoadState.Initializing(0)
)
