/*
 * Turns each paging LoadState into a LoadingItem row held by a BindingViewHolder. Both creating
 * and binding a holder rebuild the item from the state they are given, so the row always reflects
 * the latest state.
 */
package app.paging

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

/**
 * Header or footer of a paged list: a loading row while a page loads, an error row that retries
 * when the page failed.
 */
class PagingLoadStateAdapter(
    context: Context,
    private val errorToPage: (Throwable) -> Int,
    private val retry: () -> Unit
) : LoadStateAdapter<BindingViewHolder>() {
    private val inflater = LayoutInflater.from(context)

    /**
     * Loading turns the spinner on, and Error turns retry on with its throwable mapped through
     * errorToPage; any other state gives error 0.
     */
    private fun itemFor(loadState: LoadState) = LoadingItem(
        isLoading = loadState is LoadState.Loading,
        isRetryPossible = loadState is LoadState.Error,
        error = (loadState as? LoadState.Error)?.let { errorToPage(it.error) } ?: 0,
        doRetry = retry
    )

    /**
     * The layout to inflate is read from the item built for this state, and binding then builds a
     * fresh item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        BindingViewHolder(DataBindingUtil.inflate(inflater, itemFor(loadState).dropDownLayoutRes, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, loadState: LoadState) = holder.bind(itemFor(loadState))
}
