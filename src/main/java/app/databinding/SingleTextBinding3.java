/*
 * Declares a binding that holds one text view. Its protected view model field is typed as Kotlin's
 * Unit, so it carries no data beyond being set or null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;

public abstract class SingleTextBinding3 extends ViewDataBinding {
  public final TextView textView;

  protected Unit viewModel;

  protected SingleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
