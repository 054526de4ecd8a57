/*
 * Bridges the paging ActionCallback to a position-aware Source: each loadPage request keeps its
 * index and pageSize and gains the position stored at construction.
 */
package app.ui.listener;

import com.bravabex.ui.util.databinding.DiffItem;
import app.paging.ActionCallback;
import io.reactivex.rxjava3.core.Single;
import paging.Page;
import io.reactivex.rxjava3.core.Single;

public final class PageLoaderListener implements ActionCallback {
  final Source callback;

  final int position;

  public PageLoaderListener(Source callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public Single<Page<DiffItem>> loadPage(int index, int pageSize) {
    // The Source's Single of pages is passed up unchanged.
    return callback.loadPage(position, index, pageSize);
  }

  /**
   * Implementations get the row position first, then the page index and size as the pager asked
   * for them.
   */
  public interface Source {
    Single<Page<DiffItem>> loadPage(int position, int index, int pageSize);
  }
}
