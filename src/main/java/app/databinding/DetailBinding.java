/*
 * Binds an InfoActionItem model into a FrameLayout root whose only child binding is an included
 * empty-state layout. setModel and invalidateAll mark bits in dirtyFlags and request a rebind.
 * executeBindings then clears the flags under the lock, forwards the model to the included
 * binding's setItem and runs that binding straight away. The lifecycle owner and the
 * pending-binding check are also passed on to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ui.commons.InfoActionItem;

public class DetailBinding extends BaseItemBinding {
  /**
   * Two binding slots: index 0 is the root container and index 1 is the included layout.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES =new ViewDataBinding.IncludedLayouts(2);

  private static final SparseIntArray VIEWS_WITH_IDS = null;

  private final ListContainerBinding emptyState;

  private final FrameLayout container;

  /**
   * Bit 1 means a new model and bit 2 means a full invalidation. Starting at -1 sets every bit
   * until the constructor's invalidateAll overwrites it with 2.
   */
  private long dirtyFlags = -1L;

  static {
    // The root view (index 0) includes the empty state layout as binding 1
    INCLUDES.setIncludes(0, new String[]{"commons_empty_state"}, new int[]{1}, new int[]{com.bravabex.live.R.layout.commons_empty_state});
  }

  public DetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final InfoActionItem Model = mModel;
    // Either bit triggers the push, so a full invalidation sends the current model again even if
    // setModel was never called.
    if ((dirtyFlags & 3) != 0) {
      this.emptyState.setItem(Model);
    }
    // Runs the included binding now instead of leaving it to its own later rebind.
    ViewDataBinding.executeBindingsOn(this.emptyState);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (emptyState.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
    }
    this.emptyState.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner LifecycleOwner) {
    super.setLifecycleOwner(LifecycleOwner);
    this.emptyState.setLifecycleOwner(LifecycleOwner);
  }

  @Override
  public void setModel(InfoActionItem Model) {
    this.mModel = Model;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 11 is the model; any other id returns false, so the caller knows it was not
    // applied.
    if (11 == variableId) {
      setModel((InfoActionItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.emptyState = (ListContainerBinding) bindings[1];
    setContainedBinding(this.emptyState);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
