/*
 * Turns each CarSpinnerListener change into Callback.onAction with the position fixed at
 * construction, letting one callback tell rows apart.
 */
package app.ui.listener;

import app.binding.CarSpinnerListener;

public final class ActionListener implements CarSpinnerListener {
  final Callback callback;

  final int position;

  public ActionListener(Callback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onChanged() {
    callback.onAction(position);
  }

  public interface Callback {
    void onAction(int position);
  }
}
