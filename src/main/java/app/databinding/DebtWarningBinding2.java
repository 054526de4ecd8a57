/*
 * Binds a debt warning view model to a frame layout whose only content is an included empty-state
 * layout. The model's UI state observable is registered as local field 0. A change to that field,
 * a new view model or invalidateAll sets a dirty bit. executeBindings then reads the current item,
 * hands it to the included binding and runs that binding's own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bravabex.ui.debt.DebtWarningViewModel;
import ui.commons.InfoActionItem;

public class DebtWarningBinding2 extends DebtWarningBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEW_IDS;
  static {
    // Two slots are mapped: slot 0 is the root frame layout and slot 1 holds the included
    // empty-state binding.
    INCLUDES = new ViewDataBinding.IncludedLayouts(2);
    INCLUDES.setIncludes(0, new String[] {"commons_empty_state"}, new int[] {1}, new int[] {com.bravabex.live.R.layout.commons_empty_state});
    VIEW_IDS = null;
  }
  // views
  private final FrameLayout rootLayout;
  private final ListContainerBinding emptyStateBinding;
  // Dirty flag
  private long dirtyFlags = -1L;

  public DebtWarningBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
  }
  private DebtWarningBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is declared, matching the single registration slot 0 used in
    // executeBindings.
    super(bindingComponent, root, 1
        );
    this.emptyStateBinding = (ListContainerBinding) bindings[1];
    setContainedBinding(this.emptyStateBinding);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    // Invalidating the child as well makes a full rebind refresh the empty-state content.
    this.emptyStateBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts here, because executeBindings finishes by
    // running it.
    if (this.emptyStateBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (11 == variableId) {
      setViewModel((DebtWarningViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(DebtWarningViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 lies inside the 0x7 mask, so the next pass rereads the UI state from the new model
      // and moves the observer registration to it.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.emptyStateBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelState((ObservableField<InfoActionItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelState(ObservableField<InfoActionItem> ModelState, int fieldId) {
    // Only field id 0, the observable's own value, marks the binding dirty and asks for a rebind.
    // Other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    InfoActionItem viewModelStateValue = null;
    DebtWarningViewModel viewModel = this.mViewModel;
    ObservableField<InfoActionItem> viewModelState = null;

    // Mask 0x7 covers every bit, so any dirty state triggers a reread. For example, a null model
    // gives a null observable, updateRegistration(0, null) drops the old observer, and a null item
    // is passed to the empty-state binding.
    if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelState = viewModel.getUiState();
                }
                updateRegistration(0, viewModelState);

                if (viewModelState != null) {
                    viewModelStateValue = viewModelState.get();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.emptyStateBinding.setItem(viewModelStateValue);
    }
    // The child binding runs after setItem, so it shows the item from this pass.
    ViewDataBinding.executeBindingsOn(this.emptyStateBinding);
  }
}
