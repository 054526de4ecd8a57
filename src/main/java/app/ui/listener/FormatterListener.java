/*
 * Lets a single Formatter serve many rows: each LabelFormatter.format call is forwarded with the
 * stored position in front, and the Formatter's string is returned unchanged as the label.
 */
package app.ui.listener;

import android.content.Context;
import app.binding.LabelFormatter;

public final class FormatterListener implements LabelFormatter {
  final Formatter callback;

  final int position;

  public FormatterListener(Formatter callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public String format(Object value, Context context) {
    return callback.format(position, value, context);
  }

  public interface Formatter {
    String format(int position, Object value, Context context);
  }
}
