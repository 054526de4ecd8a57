/*
 * Binds the right-management fragment layout to a RightManagementViewModel and provides static
 * inflate helpers. The three-argument inflate passes the app's default binding component to the
 * four-argument form, which inflates R.layout.fragment_right_management through the library and
 * casts the result to this type. No views are exposed as fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravabex.live.R;
import com.bravabex.ui.account.right.RightManagementViewModel;

public abstract class RightManagementFragmentBinding extends ViewDataBinding {
  @Bindable
  protected RightManagementViewModel mViewModel;

  protected RightManagementFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable RightManagementViewModel viewModel);

  @NonNull
  public static RightManagementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RightManagementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the layout's binding class is this type or a subclass. Inflating a
    // different layout here would throw ClassCastException.
    return (RightManagementFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_right_management, root, attachToRoot, component);
  }
}
