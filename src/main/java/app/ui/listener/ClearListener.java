/*
 * Turns each ChangeListener.onChange into Callback.onClear with the position bound at
 * construction; the event carries no other data.
 */
package app.ui.listener;

import app.binding.input.ChangeListener;

public final class ClearListener implements ChangeListener {
  final Callback callback;

  final int position;

  public ClearListener(Callback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onChange() {
    callback.onClear(position);
  }

  public interface Callback {
    void onClear(int position);
  }
}
