/*
 * Supplies one page of items for a zero-based page index and size.
 */
package app.paging

import com.bravabex.ui.util.databinding.DiffItem
import io.reactivex.rxjava3.core.Single
import paging.Page

fun interface ActionCallback {
    fun loadPage(page: Int, pageSize: Int): Single<Page<DiffItem>>
}
