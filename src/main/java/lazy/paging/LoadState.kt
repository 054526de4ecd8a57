/*
 * Selects the trailing row: idle, loading a page, failed page with retry, or finished.
 */
package lazy.paging

sealed interface LoadState {
    object IdleState : LoadState
    data class Initializing(val page: Int) : LoadState
    data class Error(val page: Int, val throwable: Throwable) : LoadState
    object FinishedState : LoadState
}
