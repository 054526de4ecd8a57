/*
 * Renders a paged list inside a lazy list. pagedItems emits one row per accumulated item,
 * optionally under sticky headers, then one trailing row chosen by lastItemState. Composing the
 * Initializing row calls loadPage, which fetches on the io scheduler and, on main, appends the
 * page to the shared MutableState and sets the next trailing state, or an Error that offers a
 * retry. rememberPagingState owns that state and replaces it with a fresh PagingState when
 * reloadWith emits, so loading starts over at page 0.
 */
package lazy.paging

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import ui.commons.InfoActionItem as EmptyStateViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import errors.ErrorMapper
import androidx.compose.material3.MaterialTheme
import app.ui.compose.EmptyState
import app.ui.compose.Loading
import com.bravabex.ui.compose.basics.Subtitle
import paging.Page
import rx.EventObservable
import schedulers.SchedulerProvider

@OptIn(ExperimentalFoundationApi::class)
fun <UISTATE : Any> LazyListScope.pagedItems(
    pageSize: Int = 6,
    providePage: ((page: Int, pageSize: Int) -> Single<Page<UISTATE>>),
    key: ((UISTATE) -> Any) = { it },
    group: ((UISTATE) -> StickyHeaderGroup)? = null,
    pagingState: MutableState<PagingState<UISTATE>>,
    composeItem: (@Composable (item: UISTATE) -> Unit)
) {
    // Collects the page subscriptions started from this scope; a new container is made each time
    // the list content is built.
    val disposables = CompositeDisposable()
    val items: List<UISTATE> = pagingState.value.accumulator

    if (group != null) {
        // groupBy keeps each group's first-appearance order and the item order inside it, so
        // interleaved groups are merged: items in groups A, B, A give header A with items 1 and 3,
        // then header B with item 2.
        items.groupBy(group)
            .forEach { (groupKey, itemsOfGroup) ->
                stickyHeader {
                    Subtitle(
                        text = groupKey.text,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.surface)
                    )
                }
                // Keys must be unique across the whole lazy list, headers aside; the default key
                // is the item itself, so two equal items would share a key.
                items(itemsOfGroup.size, key = { key(itemsOfGroup[it]) }) { index ->
                    composeItem(itemsOfGroup[index])
                }
            }

    } else {
        items(items.size, key = { key(items[it]) }) { index ->
            composeItem(items[index])
        }
    }

    // Exactly one trailing row follows the items, except in the finished state, which adds none.
    when (val loadState = pagingState.value.lastItemState) {
        LoadState.IdleState -> {
            // While a request runs, the row is empty; doOnSubscribe in loadPage sets this state at
            // subscribe time, so the loading row and its loadPage call are not composed again for
            // the same page.
            item {
            }
        }

        is LoadState.Initializing -> {
            // loadPage runs from this row's composable content, so the next page is requested when
            // this row is composed, typically as it scrolls into view.
            item {
                // composing this trailing item requests the next page
                loadPage(
                    disposables = disposables,
                    providePage = providePage,
                    pageSize = pageSize,
                    state = pagingState,
                    page = loadState.page
                )
                Loading(null, modifier = Modifier.fillMaxWidth())
            }
        }

        is LoadState.Error -> {
            item {
                EmptyState(
                    EmptyStateViewModel(
                        titleRes = ErrorMapper.map(loadState.throwable),
                        actions = listOf(ActionViewModel(R.string.common_retry, {
                            // Retry requests the same page that failed, taken from Error.page.
                            loadPage(
                                disposables = disposables,
                                providePage = providePage,
                                pageSize = pageSize,
                                state = pagingState,
                                page = loadState.page
                            )
                        }))
                    ),
                    Modifier.fillMaxWidth()
                )
            }
        }

        LoadState.FinishedState -> {}
    }
}

@Composable
fun <UISTATE> rememberPagingState(reloadWith: EventObservable<Unit>? = null): MutableState<PagingState<UISTATE>> {
    // remember keeps the state across recompositions; its default trailing state Initializing(0)
    // makes the first pagedItems pass load page 0.
    val state = remember { mutableStateOf(PagingState<UISTATE>()) }

    if (reloadWith != null) {
        // The effect restarts when reloadWith or the context changes, and the old subscription is
        // disposed first.
        DisposableEffect(reloadWith, LocalContext.current) {
            val disposables = CompositeDisposable()

            reloadWith
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.main())
                .subscribe { state.value = PagingState() }
                .addTo(disposables)

            onDispose { disposables.dispose() }
        }
    }

    return state
}

private fun <UISTATE> loadPage(
    disposables: CompositeDisposable,
    providePage: (page: Int, pageSize: Int) -> Single<Page<UISTATE>>,
    pageSize: Int,
    state: MutableState<PagingState<UISTATE>>,
    page: Int
) {
    providePage(page, pageSize)
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.main())
        .doOnSubscribe { state.update(state.currentState().copy(lastItemState = LoadState.IdleState)) }
        .subscribe(
            { newPage ->
                val previousItems = state.currentState().accumulator
                // Pages are appended in arrival order with no deduplication.
                val currentItems = previousItems + newPage.content
                // Page numbers are zero-based. With nbPagesTotal 3, page 1 gives 1 >= 2 false, so
                // the state becomes Initializing(2); page 2 gives 2 >= 2, so it becomes
                // FinishedState.
                state.update(
                    PagingState(
                        accumulator = currentItems,
                        totalElements = newPage.totalElements,
                        lastLoadedPage = newPage.pageNumber,
                        nbPagesTotal = newPage.nbPagesTotal,
                        lastItemState = if (newPage.pageNumber >= newPage.nbPagesTotal - 1) LoadState.FinishedState else LoadState.Initializing(
                            newPage.pageNumber + 1
                        )
                    )
                )
            },
            { throwable -> state.update(state.currentState().copy(lastItemState = LoadState.Error(page, throwable))) }
        )
        .addTo(disposables)
}

private fun <UISTATE> MutableState<PagingState<UISTATE>>.currentState() = value

private fun <UISTATE> MutableState<PagingState<UISTATE>>.update(newState: PagingState<UISTATE>) {
    value = newState
}
