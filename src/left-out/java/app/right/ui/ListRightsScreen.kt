package app.right.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshContainer
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.bravabex.ui.account.right.RightListViewModel
import emptystate.EmptyStateView
import observe.asComposeState
import observe.asNullableComposeState
import pagination.collectAsPagingState
import pagination.pagedItems
import rightview.RightItemRow
import theme.Dimens

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ListRightsScreen(viewModel: RightListViewModel) {
	val loading by viewModel.loading.asComposeState()
	// Pulling is disabled while a load is running, so a refresh cannot be stacked on a load in
	// progress.
	val pullRefreshState = rememberPullToRefreshState(enabled = { !loading })
	// A pull sets refreshing; the reload is triggered and the indicator dismissed in the same
	// composition, so progress is shown through loading rather than the pull indicator.
	if (pullRefreshState.isRefreshing) {
		viewModel.forceReload()
		pullRefreshState.endRefresh()
	}
	val emptyState by viewModel.emptyState.asNullableComposeState()
	val listState = rememberLazyListState()
	val events = viewModel.events.collectAsPagingState()
	// Read once so the content below works on a single, smart-castable value
	val shownEmptyState = emptyState
	Scaffold(
		modifier = Modifier.nestedScroll(pullRefreshState.nestedScrollConnection)
	) { scaffoldPadding ->
		if (shownEmptyState != null) {
			EmptyStateView(shownEmptyState)
		} else {
			Box(modifier = Modifier.padding(scaffoldPadding)) {
				LazyColumn(
					modifier = Modifier.fillMaxSize(),
					state = listState,
					contentPadding = PaddingValues(Dimens.listPadding),
					verticalArrangement = Arrangement.spacedBy(Dimens.listItemSpacing)
				) {
					// Items are keyed by id so rows keep their identity when pages are reloaded or
					// inserted.
					pagedItems(
						pageProvider = viewModel::providePage,
						key = { it.id },
						state = events,
						itemContent = { item ->
							RightItemRow(item, Modifier.fillMaxSize())
						}
					)
				}
				// Drawn after the list inside the Box so the indicator overlays the top of the
				// list.
				PullToRefreshContainer(
					state = pullRefreshState,
					modifier = Modifier.align(Alignment.TopCenter)
				)
			}
		}
	}
}
