/*
 * Runs Callback.onDismiss with the position fixed at construction whenever the ChangeCallback's
 * run is invoked; nothing else is passed.
 */
package app.ui.listener;

import app.binding.input.ChangeCallback;

public final class DismissListener implements ChangeCallback {
  final Callback callback;

  final int position;

  public DismissListener(Callback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void run() {
    callback.onDismiss(position);
  }

  public interface Callback {
    void onDismiss(int position);
  }
}
