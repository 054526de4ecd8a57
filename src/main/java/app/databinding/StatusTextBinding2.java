/*
 * Sets a single text view from a TextSeparatorItem, whose resolveText builds the text from the
 * root view's context. setViewModel sets a dirty bit and requests a rebind, and executeBindings
 * reads and clears the bits and rewrites the text. Nothing is observed, so the text changes only
 * on a new item or a full rebind.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.commons.TextSeparatorItem;

public class StatusTextBinding2 extends SubscriptionBindingBase {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray NO_VIEW_ID_SPARSE = null;

  private final TextView statusText;

  /**
   * Bit 1 marks a replaced item and bit 2 a full rebind; -1 marks everything pending before the
   * first pass.
   */
  private long _dirtyFlags = -1L;

  public StatusTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root
      ) {
    // One view, the root text view itself at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, NO_VIEW_ID_SPARSE));
  }

  private StatusTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
    Object[] bindings) {
    super(bindingComponent, root, 0);
    this.statusText = (TextView) bindings[0];
    this.statusText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        _dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (_dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 11 is handled; other ids return false.
    if (11 == variableId) {
      setViewModel((TextSeparatorItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(TextSeparatorItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      _dirtyFlags |= 1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = _dirtyFlags;
      _dirtyFlags = 0;
    }
    TextSeparatorItem ViewModel = mViewModel;
    CharSequence resolvedText = null;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item yields null text, which leaves the view empty; resolveText runs again on each
      // rebind, so its result is not kept.
      resolvedText = (ViewModel != null) ? ViewModel.resolveText(getRoot().getContext()) : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.statusText, resolvedText);
    }
  }
}
