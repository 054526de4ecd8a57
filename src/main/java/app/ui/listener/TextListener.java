/*
 * Passes each RefreshCallback.refresh text to Callback.onTextChanged, with the position bound at
 * construction put before the text; the text is not altered.
 */
package app.ui.listener;

import app.binding.RefreshCallback;

public final class TextListener implements RefreshCallback {
  final Callback callback;

  final int position;

  public TextListener(Callback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void refresh(String text) {
    callback.onTextChanged(position, text);
  }

  public interface Callback {
    void onTextChanged(int position, String text);
  }
}
