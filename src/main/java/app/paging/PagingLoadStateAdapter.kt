package app.paging

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.bravabex.live.R

/**
 * The row above or below a paged list while a page loads or after it failed; the error row offers
 * a retry.
 */
class PagingLoadStateAdapter(
    context: Context,
    private val errorToPage: (Throwable) -> Int,
    private val retry: () -> Unit,
) : LoadStateAdapter<BindingViewHolder>() {
    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        BindingViewHolder(DataBindingUtil.inflate(inflater, R.layout.view_page_loading_and_error, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, loadState: LoadState) {
        val error = (loadState as? LoadState.Error)?.error
        holder.bind(LoadingItem(loadState is LoadState.Loading, error != null, error?.let(errorToPage) ?: 0, retry))
    }
}
