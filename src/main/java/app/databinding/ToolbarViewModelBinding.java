/*
 * Abstract binding for a collapsing toolbar layout and its toolbar, driven by an
 * AssetTariffGridViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bravabex.ui.asset.tariff.AssetTariffGridViewModel;

public abstract class ToolbarViewModelBinding extends ViewDataBinding {
  public final CollapsingToolbarLayout collapsingToolbar;

  public final Toolbar toolbar;

  protected AssetTariffGridViewModel viewModel;

  protected ToolbarViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
  }

  /**
   * Subclasses implement this as the public way to supply the view model, which is kept in the
   * protected viewModel field.
   */
  public abstract void setViewModel(AssetTariffGridViewModel viewModel);
}
