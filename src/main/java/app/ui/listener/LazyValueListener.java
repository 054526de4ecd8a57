/*
 * Adapts a position-aware Callback to Kotlin's no-argument Function0: invoke supplies the stored
 * position and returns whatever Unit the callback gives back.
 */
package app.ui.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyValueListener implements Function0 {
  final Callback callback;

  final int position;

  public LazyValueListener(Callback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public Unit invoke() {
    return callback.provide(position);
  }

  public interface Callback {
    Unit provide(int position);
  }
}
