/*
 * Abstract view binding holding a TariffGrid in mQuoteModel; subclasses implement setQuoteModel,
 * and no views are exposed from this class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tariff.TariffGrid;

public abstract class QuoteBinding extends ViewDataBinding {
  
  protected TariffGrid mQuoteModel;
  
  protected QuoteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  
  public abstract void setQuoteModel(TariffGrid quoteModel);
}
