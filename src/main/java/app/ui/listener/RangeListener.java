/*
 * Forwards each date range change to Callback.onRangeSelected, prefixing the position bound at
 * construction and passing the start and end ZonedDateTime values in the order received.
 */
package app.ui.listener;

import app.binding.input.DateRangeListener;
import org.threeten.bp.ZonedDateTime;

public final class RangeListener implements DateRangeListener {
  final Callback callback;

  final int position;

  public RangeListener(Callback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onRangeChanged(ZonedDateTime startdate, ZonedDateTime endDate) {
    callback.onRangeSelected(position, startdate, endDate);
  }

  public interface Callback {
    void onRangeSelected(int position, ZonedDateTime startdate, ZonedDateTime endDate);
  }
}
