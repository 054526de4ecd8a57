/*
 * Routes menu item clicks to Callback.onMenuItemSelected with the stored position and item. The
 * callback's boolean is returned as is, which on Android tells whether the click was consumed.
 */
package app.ui.listener;

import android.view.MenuItem;

public final class MenuItemListener implements MenuItem.OnMenuItemClickListener {
  final Callback callback;

  final int position;

  public MenuItemListener(Callback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return callback.onMenuItemSelected(position, item);
  }

  public interface Callback {
    boolean onMenuItemSelected(int position, MenuItem item);
  }
}
