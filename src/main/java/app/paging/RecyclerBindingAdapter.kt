/*
 * Data binding adapters that fill a RecyclerView either with a fixed list of self-binding items or
 * with pages fetched through an ActionCallback, and that expose scroll positions for two-way
 * binding. For paging, setupPaging reuses one PagingSelfBindingDataAdapter per view, kept in a
 * view tag, between load-state header and footer adapters, and subscribes a new Pager that feeds
 * it. pagingSubscriptions tracks each view's live subscription so the next setup can dispose it.
 */
package app.paging

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.lifecycle.LifecycleOwner
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import androidx.paging.rxjava3.RxPagingSource
import androidx.paging.rxjava3.flowable
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import errors.ErrorMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import schedulers.SchedulerProvider
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Weak keys let a discarded RecyclerView drop out; the value only lets the next setupPaging on
 * that view dispose the old stream.
 */
private val pagingSubscriptions = WeakHashMap<RecyclerView, WeakReference<Disposable>>()

@BindingAdapter(
    value = [
        "selfBindingItems",
        "pageProvider",
        "pageLoadSize",
        "pagePrefetchDistance",
        "reloadWith",
        "pageLoadingLayoutRes",
        "errorMapper",
        "layoutManager",
        "firstVisibleItemPosition",
        "lastVisibleItemPosition",
        "firstVisibleItemPositionAttrChanged",
        "lastVisibleItemPositionAttrChanged",
    ],
    requireAll = false,
)
/**
 * With requireAll false, unset attributes arrive as null, and data binding calls this again
 * whenever any bound value changes, so while paging a new reloadWith value starts a fresh Pager.
 */
fun RecyclerView.bindPagingItems(
    //this allows adding selfBinding items in Binding adapter
    items: List<DiffItem>?,
    //this allows adding paging items to recycler view
    pageProvider: ActionCallback?,
    pageLoadSize: Int?,
    pagePrefetchDistance: Int?,
    reloadWith: Any?,
    pageLoadingLayoutRes: Int?,
    errorMapper: ErrorCodeMapper?,
    layoutManager: RecyclerView.LayoutManager?,
    //this allows bind first & last visible items position
    firstPosition: Int?,
    lastPosition: Int?,
    firstPositionChangedEvent: InverseBindingListener?,
    lastPositionChangedEvent: InverseBindingListener?,
) {
    // Only installed when the view has none, so later layoutManager values are ignored; the
    // fallback is a vertical LinearLayoutManager.
    if (this.layoutManager == null) {
        this.layoutManager = layoutManager ?: LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    when {
        // items wins when both are set, and with neither the adapter is left alone. Paging
        // defaults to 6 items per page and a prefetch distance of 1, and a given errorMapper
        // replaces ErrorMapper.map.
        items != null ->
            setSelfBindingItems(items)
        pageProvider != null ->
            setupPaging(
                pageProvider = pageProvider,
                pageLoadSize = pageLoadSize ?: 6,
                pagePrefetchDistance = pagePrefetchDistance ?: 1,
                errorToPage = { errorMapper?.mapError(it) ?: ErrorMapper.map(it) }
            )
    }

    bindScrollListeners(
        firstPosition, lastPosition, firstPositionChangedEvent, lastPositionChangedEvent
    )
}

/**
 * @param pageProvider callback which will provide paged data
 */
private fun RecyclerView.setupPaging(
    pageProvider: ActionCallback,
    pageLoadSize: Int,
    pagePrefetchDistance: Int,
    errorToPage: (Throwable) -> Int,
) {

    val pagingAdapter: PagingSelfBindingDataAdapter
    // The tag keeps one paging adapter per view, so rebinding keeps the existing header, footer
    // and load-state listener and only swaps the Pager.
    if (getTag(R.id.pagingSelfBindingAdapter) !is PagingSelfBindingDataAdapter) {
        pagingAdapter = PagingSelfBindingDataAdapter(
            context,
            PagingDiffCallback,
        )
        val header = PagingLoadStateAdapter(context, errorToPage) { pagingAdapter.retry() }
        val footer = PagingLoadStateAdapter(context, errorToPage) { pagingAdapter.retry() }
        adapter = pagingAdapter.createConcatAdapter(header, footer)
        setTag(R.id.pagingSelfBindingAdapter, pagingAdapter)
    } else
        pagingAdapter = getTag(R.id.pagingSelfBindingAdapter) as PagingSelfBindingDataAdapter

    // initialLoadSize equals pageSize, so every load, the first included, requests the same number
    // of items; with placeholders off, loaded positions are never null.
    val pagingCfg = PagingConfig(
        pageSize = pageLoadSize,
        prefetchDistance = pagePrefetchDistance,
        enablePlaceholders = false,
        initialLoadSize = pageLoadSize,
    )
    // The old stream is disposed first so two Pagers never submit data to the same adapter.
    pagingSubscriptions.remove(this)?.get()?.dispose()
    val subscription = Pager(pagingCfg, pagingSourceFactory = {
        object : RxPagingSource<Int, DiffItem>() {
            override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, DiffItem>> {
                val page = params.key ?: 0
                return pageProvider
                    .loadPage(page, params.loadSize)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.main())
                    .map<LoadResult<Int, DiffItem>> {
                        // Keys are page indexes: page 2 returning 6 items gives prevKey 1 and
                        // nextKey 3; page 0 has no prevKey, and a last or empty page ends
                        // appending. Failures become LoadResult.Error and show up as load states.
                        LoadResult.Page(
                            data = it.items,
                            prevKey = if (page > 0) page - 1 else null,
                            nextKey = if (it.isLastPage || it.items.isEmpty()) null else page + 1,
                        )
                    }
                    .onErrorReturn { LoadResult.Error(it) }
            }

            override fun getRefreshKey(state: PagingState<Int, DiffItem>): Int? =
                state.anchorPosition
        }
    })
        .flowable
        .subscribe {
            // submitData needs a Lifecycle, so the view's context must be a LifecycleOwner or this
            // cast fails.
            pagingAdapter.submitData((context as LifecycleOwner).lifecycle, it)
        }
    pagingSubscriptions[this] = WeakReference(subscription)

}

/**
 * Reuses an existing SelfBindingAdapter, otherwise replaces any adapter, including a paging one.
 */
private fun RecyclerView.setSelfBindingItems(list: List<DiffItem>?) {
    if (adapter !is SelfBindingAdapter)
        adapter = SelfBindingAdapter(context)
    (adapter as SelfBindingAdapter).setItems(list ?: listOf())
}

private fun RecyclerView.bindScrollListeners(
    firstPosition: Int?,
    lastPosition: Int?,
    firstPositionChangedEvent: InverseBindingListener?,
    lastPositionChangedEvent: InverseBindingListener?,
) {
    // The tag ensures the listener is added once per view across bindings; each scroll fires both
    // inverse listeners so data binding reads positions back.
    val initDone = getTag(R.id.binding_init_was_done) as? Boolean
    if (initDone != true &&
        (firstPositionChangedEvent != null || lastPositionChangedEvent != null)
    ) {
        addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    firstPositionChangedEvent?.onChange()
                    lastPositionChangedEvent?.onChange()
                }
            }
        )
        setTag(R.id.binding_init_was_done, true)
    }

    when {
        // firstPosition wins when both are set, and the scroll repeats on every binding call.
        firstPosition != null ->
            scrollToPosition(firstPosition)
        lastPosition != null ->
            scrollToPosition(lastPosition)
    }
}

/**
 * Removals run first, so a decoration in both collections ends up attached.
 */
@BindingAdapter(value = ["itemDecorationsToRemove", "itemDecorationsToAdd"], requireAll = false)
fun updateItemDecorations(
    recycler: RecyclerView,
    toRemove: Collection<RecyclerView.ItemDecoration>?,
    toAdd: Collection<RecyclerView.ItemDecoration>?
) {
    toRemove?.forEach { recycler.removeItemDecoration(it) }
    toAdd?.forEach { recycler.addItemDecoration(it) }
}

private fun PagingSelfBindingDataAdapter.createConcatAdapter(
    header: PagingLoadStateAdapter,
    footer: PagingLoadStateAdapter
): RecyclerView.Adapter<RecyclerView.ViewHolder> {
    addLoadStateListener { loadStates ->
        // the header follows the refresh state while it is loading or failed, else the prepend state
        header.loadState = when (loadStates.refresh) {
            is LoadState.NotLoading -> loadStates.prepend
            else -> loadStates.refresh
        }
        footer.loadState = loadStates.append
    }
    return ConcatAdapter(header, this, footer)
}
