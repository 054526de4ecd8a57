/*
 * Shows a progress bar and an included empty-state layout, driven by an InfoActionItem and a
 * loading flag. The setters set dirty bits and request a rebind. executeBindings then passes the
 * item to the child binding and hands the loading value, with its previous value, to
 * ViewBindingAdapters.bindViewState. It then runs the child binding, so parent and child refresh
 * together. No observables are tracked, so only the setters and invalidateAll trigger updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import binding.ViewBindingAdapters;
import ui.commons.InfoActionItem;

public class LoadingStateBinding extends ProgressBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray SPARSE_VIEW_IDS;
  static {
    // Three views in total; the commons_empty_state layout is included inside view 0 and lands at
    // binding index 2.
    INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    INCLUDES.setIncludes(0, 
            new String[] {"commons_empty_state"},
            new int[] {2},
            new int[] {com.bravabex.live.R.layout.commons_empty_state});
    SPARSE_VIEW_IDS = null;
  }
  private final FrameLayout container;
  private final ListContainerBinding emptyState;
  // loading value last handed to the progress bar adapter, passed back as its old value
  private boolean mOldLoading;
  /**
   * Bit 1 marks a new item, 2 a new loading value and 4 a full rebind.
   */
  private long _dirtyFlags = -1L;

  public LoadingStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
      ) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_VIEW_IDS));
  }

  private LoadingStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
    Object[] bindings) {
    super(bindingComponent, root, 0, (ProgressBar) bindings[1]);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.emptyState = (ListContainerBinding) bindings[2];
    // Registers the included binding as a child of this one.
    setContainedBinding(this.emptyState);
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        _dirtyFlags = 4L;
    }
    // Invalidates the child too, so a full rebind refreshes the empty state as well as the
    // progress bar.
    emptyState.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (_dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child also counts, so callers see the empty state's bindings as
    // outstanding.
    if (emptyState.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (5 == variableId) {
      setViewModel((InfoActionItem) variable);
    }
    else if (8 == variableId) {
      // The value is unboxed into a boolean parameter, so a null Boolean here throws
      // NullPointerException.
      setLoading((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(InfoActionItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      _dirtyFlags |= 1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setLoading(boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      _dirtyFlags |= 2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emptyState.setLifecycleOwner(lifecycleOwner);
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
    InfoActionItem ViewModel = mViewModel;
    boolean Loading = mLoading;
    // 0x5 means item or full rebind and 0x6 means loading or full rebind; the first pass, with bit
    // 4 set, runs both branches.
    if ((dirtyFlags & 0x5L) != 0) {
      this.emptyState.setItem(ViewModel);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingAdapters.bindViewState(this.progressBar, mOldLoading, null, null, null, null, null, Loading, null, null, null, null, null);
    }
    // Stored only after the adapter call, so the next call receives this pass's value as the old
    // one; going from true to false passes old true and new false.
    if ((dirtyFlags & 0x6L) != 0) {
      mOldLoading = Loading;
    }
    // Always runs the child's pending bindings, even when no bit was set here.
    ViewDataBinding.executeBindingsOn(emptyState);
  }
}
