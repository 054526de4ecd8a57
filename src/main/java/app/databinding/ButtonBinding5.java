/*
 * Abstract binding base that holds a SelectableCardItem view model and one AppCompatButton. The
 * constructor passes the binding component, root view and local field count to ViewDataBinding,
 * then keeps the button as a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.payment.addcard.SelectableCardItem;

public abstract class ButtonBinding5 extends ViewDataBinding {
  protected SelectableCardItem viewModel;

  public final AppCompatButton button;

  protected ButtonBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
