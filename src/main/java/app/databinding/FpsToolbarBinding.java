/*
 * Abstract binding exposing an app bar layout and its toolbar, both stored once from the
 * constructor, plus a protected FpsViewModel field; applying a model is left to subclasses through
 * the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.bravabex.ui.fps.FpsViewModel;

public abstract class FpsToolbarBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final Toolbar toolbar;

  protected FpsViewModel viewModel;

  protected FpsToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(FpsViewModel viewModel);
}
