/*
 * Binds an auto-apply promo code view model to a layout with a nested empty-state binding and a
 * progress group. The model's state item is pushed into the nested binding, and its loading flag
 * drives the group's visibility. Changes to the two observables set bits in dirtyFlags.
 * executeBindings reads and clears those bits, binds the affected views, then runs the nested
 * binding's pending work in the same pass. Invalidation, pending checks and the lifecycle owner
 * are forwarded to the nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import binding.ViewBindingAdapters;
import com.bravabex.live.R;
import com.bravabex.ui.promo.AutoApplyPromoCodeViewModel;
import ui.commons.InfoActionItem;

public class AutoApplyPromoCodeBindingImpl extends AutoApplyPromoCodeBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 2 of the root is filled by the included empty-state layout, and the progress bar and
    // its text are looked up by id into slots 3 and 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"commons_empty_state"}, new int[] {2}, new int[] {R.layout.commons_empty_state});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress, 3);
    sViewsWithIds.put(R.id.progress_text, 4);
  }
  /**
   * Bits: 0x1 state, 0x2 loading, 0x4 view model replaced, 0x8 full invalidation.
   */
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;
  private final ListContainerBinding emptyStateBinding;
  private final Group progressGroup;

  /**
   * Loading value from the previous pass, passed to bindViewState as the old value before being
   * overwritten.
   */
  private boolean previousState;

  public AutoApplyPromoCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AutoApplyPromoCodeBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Two observable slots: 0 for the state field, 1 for the loading flag.
    super(bindingComponent, root, 2
        , (ProgressBar) bindings[3]
        , (TextView) bindings[4]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.emptyStateBinding = (ListContainerBinding) bindings[2];
    setContainedBinding(emptyStateBinding);


    this.progressGroup = (Group) bindings[1];
    this.progressGroup.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    // The nested binding is invalidated too, so a full rebind also refreshes the empty state.
    emptyStateBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested binding counts as pending for this one.
    if (emptyStateBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelState((ObservableField<InfoActionItem>) object, fieldId);
      case 1 :
        return onChangeModelLoading((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeModelState(ObservableField<InfoActionItem> ModelState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelLoading(ObservableBoolean ModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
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
    androidx.databinding.ObservableField<InfoActionItem> modelState = null;
    boolean modelLoadingGet = false;
    androidx.databinding.ObservableBoolean modelLoading = null;
    AutoApplyPromoCodeViewModel model = this.viewModel;
    InfoActionItem modelStateGet = null;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd covers state, view model and full invalidation; 0xe does the same for loading.
      // Example: a loading change sets 0x2, so only the progress group branches run.
      if ((dirtyFlags & 0xdL) != 0) {
        if (model != null) {
          modelState = model.getState();
        }
        updateRegistration(0, modelState);


        if (modelState != null) {
          modelStateGet = modelState.get();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {
        if (model != null) {
          modelLoading = model.getLoading();
        }
        updateRegistration(1, modelLoading);


        if (modelLoading != null) {
          modelLoadingGet = modelLoading.get();
        }
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      {
        this.emptyStateBinding.setItem(modelStateGet);
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {
      {
        ViewBindingAdapters.bindViewState(this.progressGroup, previousState, null, null, null, null, null, modelLoadingGet, null, null, null, null, null);
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {
      {
        this.previousState = modelLoadingGet;
      }
    }
    // Runs the nested binding's pending bindings now, after setItem above, so the empty state
    // updates in the same pass.
    ViewDataBinding.executeBindingsOn(emptyStateBinding);
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emptyStateBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(AutoApplyPromoCodeViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 11 is accepted; any other id returns false.
    if (11 == variableId) {
      setViewModel((AutoApplyPromoCodeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
