/*
 * Forwards each view click to Callback.onItemClick with the position bound at construction plus
 * the clicked View, so a shared callback knows which item fired.
 */
package app.ui.listener;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
  final Callback callback;

  final int position;

  public ItemClickListener(Callback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    callback.onItemClick(position, view);
  }

  public interface Callback {
    void onItemClick(int position, View view);
  }
}
