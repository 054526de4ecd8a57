/*
 * Sends each swipe-to-refresh gesture from a SwipeRefreshLayout to Callback.onRefresh along with
 * the fixed position, so a shared handler can tell sources apart.
 */
package app.ui.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final Callback callback;

  final int position;

  public RefreshListener(Callback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onRefresh() {
    callback.onRefresh(position);
  }

  public interface Callback {
    void onRefresh(int position);
  }
}
