package app.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshContainer
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.compose.FullScreenEmptyState
import app.ui.compose.NeoSnackbar
import app.ui.compose.observeBooleanAsState
import app.ui.compose.observeFieldAsState
import app.ui.theme.Dimens
import com.bravabex.ui.order.listing.ListOrdersViewModel
import lazy.paging.pagedItems
import lazy.paging.rememberPagingState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ListOrdersScreen(
    model: ListOrdersViewModel,
) {
    // Pull-to-refresh is only enabled while the model is not loading, so a gesture cannot start a
    // second load.
    val refreshState = model.loading.observeBooleanAsState()
    val pullRefreshState = rememberPullToRefreshState(
        enabled = remember(refreshState) {
            { !refreshState.value }
        }
    )
    val errorState = model.errorBanner.observeFieldAsState()
    // A finished pull gesture triggers a reload and resets the indicator
    if (pullRefreshState.isRefreshing) {
        model.startRefresh()
        pullRefreshState.endRefresh()
    }
    // A non-null page state replaces the whole list with a full-screen empty state.
    val pageSource = model.pageState.observeFieldAsState()
    val listState = rememberLazyListState()
    // Paging state is remembered against the model's page subject, so paging progress lasts across
    // recompositions.
    val pagingState = rememberPagingState(model.pageSubject)
    Scaffold(
        modifier = Modifier
            .nestedScroll(pullRefreshState.nestedScrollConnection),
        snackbarHost = {
            errorState.value?.let {
                NeoSnackbar(it)
            }
        },
    ) {
        val error = pageSource.value
        if (error != null) {
            FullScreenEmptyState(error)
        } else {
            Box(
                modifier = Modifier
                    .padding(it),
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(Dimens.padding),
                    verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
                    state = listState
                ) {
                    // Loads pages of 10 through providePage, keys rows by orderId and groups them
                    // by period.
                    pagedItems(
                        10,
                        model::providePage,
                        { item ->
                            item.orderId
                        },
                        { item ->
                            item.period
                        },
                        pagingState,
                        ListOrdersComposables.getComposable()
                    )
                }
                // Drawn after the list inside the Box, so the indicator sits on top at the top
                // centre.
                PullToRefreshContainer(
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }
    }
}
