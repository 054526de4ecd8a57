/*
 * Declares a binding for a personal card list screen that holds its app bar layout and toolbar. A
 * subclass implements setViewModel, while getViewModel returns the protected field and gives null
 * until something assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.bravabex.ui.account.personnalcard.PersonnalCardListViewModel;

public abstract class PersonalCardListBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final Toolbar toolbar;

  protected PersonnalCardListViewModel viewModel;

  protected PersonalCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(PersonnalCardListViewModel viewModel);


  public PersonnalCardListViewModel getViewModel() {

      return viewModel;

  }
}
