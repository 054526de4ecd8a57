/*
 * Renders the account's rights as a paged, pull-to-refresh list, or as a full-screen empty state
 * when the view model exposes one. RightListViewModel drives the screen: loading controls the
 * refresh indicator, emptyState picks which branch is shown, and events feeds the paging state
 * that pagedItems fills by calling providePage.
 */
package app.right.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.bravabex.ui.account.right.RightListViewModel
import app.compose.FullScreenEmptyState as EmptyStateView
import app.ui.compose.observeAsState
import lazy.paging.pagedItems
import lazy.paging.rememberPagingState
import ui.compose.right.RightSummary as RightItemRow
import theme.SpacingTokens as Dimens

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListRightsScreen(viewModel: RightListViewModel) {
	// A pull reloads; while a load is running the indicator shows and a pull starts nothing more.
	val loading by viewModel.loading.observeAsState()
	val emptyState by viewModel.emptyState.observeAsState()
	// Remembered above the branch, so the list's scroll position survives a switch to the empty
	// state and back, as long as this screen stays composed.
	val listState = rememberLazyListState()
	val events = rememberPagingState<RightFileItem>(viewModel.events)
	// Read once so the content below works on a single, smart-castable value
	val shownEmptyState = emptyState
	Scaffold { scaffoldPadding ->
		if (shownEmptyState != null) {
			// While an empty state is set, the list, its refresh control and the scaffold padding
			// are not composed at all, so a pull to reload is only possible from the list branch.
			EmptyStateView(shownEmptyState)
		} else {
			PullToRefreshBox(isRefreshing = loading, onRefresh = viewModel::forceReload, modifier = Modifier.padding(scaffoldPadding)) {
				LazyColumn(
					modifier = Modifier.fillMaxSize(),
					state = listState,
					contentPadding = PaddingValues(Dimens.padding),
					verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
				) {
					// Rows are keyed by fileId, so each file should appear only once across loaded
					// pages to keep row identity and scroll position stable.
					pagedItems(
						providePage = viewModel::providePage,
						key = { it.fileId },
						pagingState = events,
						composeItem = { item ->
							RightItemRow(item, Modifier.fillMaxSize())
						}
					)
				}
			}
		}
	}
}
