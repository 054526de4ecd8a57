/*
 * Forwards each checked-state change to Callback.onToggled, giving the position fixed at
 * construction and the new isChecked value, so one callback can serve many toggles.
 */
package app.ui.listener;

import app.binding.CompoundChangeListener;

public final class ToggleListener implements CompoundChangeListener {
  final Callback callback;

  final int position;

  public ToggleListener(Callback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onCheckedChange(boolean isChecked) {
    callback.onToggled(position, isChecked);
  }

  public interface Callback {
    void onToggled(int position, boolean isChecked);
  }
}
