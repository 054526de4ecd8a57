/*
 * Keeps the TopicsListViewModel for the topics list layout and exposes no views. setViewModel is
 * left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.support.TopicsListViewModel;

public abstract class TopicsListBinding extends ViewDataBinding {
  @Bindable
  protected TopicsListViewModel mViewModel;

  protected TopicsListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TopicsListViewModel viewModel);
}
