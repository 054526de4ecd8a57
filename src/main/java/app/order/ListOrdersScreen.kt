/*
 * Builds the order list screen from the model's observed state. The error banner shows as a
 * snackbar. When pageState holds a value, a full-screen empty state is shown. Otherwise a
 * pull-to-refresh lazy list shows items paged through the model. The scroll state and the paging
 * state, which is tied to the model's pageSubject, are remembered across recompositions.
 */
package app.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.FullScreenEmptyState
import app.ui.compose.NeoSnackbar
import app.ui.compose.observeAsState
import theme.SpacingTokens as Dimens
import com.bravabex.ui.order.listing.ListOrdersViewModel
import lazy.paging.pagedItems
import lazy.paging.rememberPagingState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListOrdersScreen(
    model: ListOrdersViewModel,
) {
    // A pull starts a reload; the indicator shows while the model is loading.
    val refreshState = model.loading.observeAsState()
    val errorState = model.errorBanner.observeAsState()
    val pageSource = model.pageState.observeAsState()
    val listState = rememberLazyListState()
    val pagingState = rememberPagingState<com.bravabex.ui.order.OrderItem2>(model.pageSubject)
    Scaffold(
        snackbarHost = {
            errorState.value?.let {
                NeoSnackbar(it)
            }
        },
    ) {
        // Any non-null pageState value replaces the whole list with FullScreenEmptyState, and only
        // null lets the list show.
        val error = pageSource.value
        if (error != null) {
            FullScreenEmptyState(error)
        } else {
            // Applies the Scaffold's content padding so the refresh box stays inside the area the
            // Scaffold reserves for content.
            PullToRefreshBox(
                isRefreshing = refreshState.value,
                onRefresh = model::startRefresh,
                modifier = Modifier
                    .padding(it),
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(Dimens.padding),
                    verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
                    state = listState
                ) {
                    // Gives the paging helper the model's page provider, the per-item orderId and
                    // period selectors, the remembered pagingState and the shared OrderSummary row
                    // lambda, so rows are fetched and drawn through the model rather than from a
                    // fixed list.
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
            }
        }
    }
}
