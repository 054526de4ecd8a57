/*
 * Supplies paged right files to a list and exposes a loading flag, an empty or error state, and a
 * reload event. providePage loads a page on the io scheduler and updates the observable fields
 * around the request. It then wraps each RightFile in an item whose click reaches the navigator,
 * if one is set. forceReload clears the state and emits on events; the retry action of the error
 * state calls it.
 */
package com.bravabex.ui.account.right

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.bravabex.domain.right.RightFile
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import io.reactivex.rxjava3.core.Single
import ui.commons.InfoActionItem
import right.file.UserRightsLoader
import errors.ErrorMapper
import app.right.ui.RightFileItem
import paging.Page
import paging.PageMapper
import app.ui.base.BaseViewModel
import rx.EventSubject as EventRelay
import schedulers.SchedulerProvider

class RightListViewModel(
    private val getAccountRights: UserRightsLoader
) : BaseViewModel() {
    val events = EventRelay<Unit>()
    private var navigator: Navigator? = null
    val emptyState = ObservableField<InfoActionItem>()
    val loading = ObservableBoolean(false)

    fun forceReload() {
        emptyState.set(null)
        events.onNext(Unit)
    }

    // Loading indicator and error state are only driven by the first page.
    fun providePage(pageNumber: Int, pageSize: Int): Single<Page<RightFileItem>> =
        getAccountRights.loadUserRights(pageNumber, pageSize)
            .subscribeOn(SchedulerProvider.io())
            .doOnSubscribe {
                // This runs for every page, so even loading a later page clears an empty or error
                // state already shown.
                emptyState.set(null)
                if (pageNumber == 0) {
                    loading.set(true)
                }
            }.doFinally {
                // The flag is reset whenever any page succeeds, fails or is disposed.
                loading.set(false)
            }.doOnError {
                // Errors still reach the subscriber for every page; only page 0 also turns them
                // into the error state.
                if (pageNumber == 0) {
                    showError(it)
                }
            }.doOnSuccess {
                // Only an empty first page sets the empty-list state.
                if (pageNumber == 0 && it.items.size == 0) {
                    // For example, page 0 with 0 items shows the empty message, while page 3 with
                    // 0 items leaves the state untouched.
                    emptyState.set(InfoActionItem(
                        titleRes = R.string.right_file_list_empty,
                        imageRes = R.drawable.empty_state_purchase
                    ))
                }
            }.map {
                // Each RightFile is wrapped with a reference to onRightClick, so taps are routed
                // through navigator.
                PageMapper.map(it) { right ->
                    RightFileItem(right, ::onRightClick)
                }
            }

    fun setNavigator(navigator: Navigator?) {
        this.navigator = navigator
    }

    private fun onRightClick(right: RightFile) {
        navigator?.showRightFile(right)
    }

    private fun showError(throwable: Throwable) {
        // Title and image come from ErrorMapper for the given throwable. The single Retry action
        // calls forceReload.
        val errorItem = InfoActionItem(
            titleRes = ErrorMapper.titleRes(throwable),
            imageRes = ErrorMapper.imageRes(throwable),
            actions = listOf(
                ActionViewModel(R.string.common_retry, this::forceReload)
            )
        )

        emptyState.set(errorItem)
    }

    interface Navigator {
        fun showRightFile(rightFile: RightFile)
    }
}
