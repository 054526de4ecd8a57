/*
 * Abstract view binding for a two-column layout that exposes the left and right LinearLayout
 * panels and holds an AssetProductsViewModel in mChoiceModel, with no setter declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ui.product.AssetProductsViewModel;

public abstract class TwoColumnBinding extends ViewDataBinding {
  
  protected AssetProductsViewModel mChoiceModel;
  
  public final LinearLayout leftPanel;
  
  public final LinearLayout rightPanel;
  
  protected TwoColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftPanel, LinearLayout rightPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }
}
