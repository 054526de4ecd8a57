/*
 * Relays each selected LocalDate to Callback.onDateSelected, putting the position bound at
 * construction first, so one callback can handle date pickers from many rows.
 */
package app.ui.listener;

import app.binding.input.DateSelectionListener;
import org.threeten.bp.LocalDate;

public final class DateSelectListener implements DateSelectionListener {
  final Callback callback;

  final int position;

  public DateSelectListener(Callback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onDateSelected(LocalDate localDate) {
    callback.onDateSelected(position, localDate);
  }

  public interface Callback {
    void onDateSelected(int position, LocalDate localDate);
  }
}
