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

    private fun itemFor(loadState: LoadState) = LoadingItem(
        isLoading = loadState is LoadState.Loading,
        isRetryPossible = loadState is LoadState.Error,
        error = (loadState as? LoadState.Error)?.let { errorToPage(it.error) } ?: 0,
        doRetry = retry
    )

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        BindingViewHolder(DataBindingUtil.inflate(inflater, itemFor(loadState).dropDownLayoutRes, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, loadState: LoadState) = holder.bind(itemFor(loadState))
}
package app.paging

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravabex.live.R

/**
 * Header or footer row of a paged list: a progress bar while a page loads, the error message and
 * a retry button when it failed, nothing otherwise. errorToText turns the failure into the
 * message's string resource.
 */
class PagingLoadStateAdapter(
    private val context: Context,
    private val errorToText: (Throwable) -> Int,
    private val retry: () -> Unit,
) : LoadStateAdapter<PagingLoadStateAdapter.Holder>() {

    class Holder(
        val root: LinearLayout,
        val progress: ProgressBar,
        val message: TextView,
        val retryButton: Button,
    ) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): Holder {
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }
        val progress = ProgressBar(context)
        val message = TextView(context)
        val retryButton = Button(context).apply { setText(R.string.common_retry) }
        root.addView(progress)
        root.addView(message)
        root.addView(retryButton)
        return Holder(root, progress, message, retryButton)
    }

    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        holder.progress.visibility = if (loadState is LoadState.Loading) ViewGroup.VISIBLE else ViewGroup.GONE
        val error = (loadState as? LoadState.Error)?.error
        holder.message.visibility = if (error != null) ViewGroup.VISIBLE else ViewGroup.GONE
        holder.retryButton.visibility = holder.message.visibility
        if (error != null) holder.message.setText(errorToText(error))
        holder.retryButton.setOnClickListener { retry() }
    }
}
