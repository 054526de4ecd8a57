/*
 * Abstract binding with a single AppCompatButton, stored once from the constructor, and a
 * protected SelectableCardItem field with no setter declared here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.payment.addcard.SelectableCardItem;

public abstract class SingleActionBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  protected SelectableCardItem viewModel;

  protected SingleActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }
}
