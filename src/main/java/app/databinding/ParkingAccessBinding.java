/*
 * Binds an AccessControlsViewModel to a layout with a title, a message text and an action button.
 * The message text comes from the view model's primaryTitleRes through setTextOrRes, and it is
 * refreshed when the view model is replaced or on a full invalidation. A click on the action
 * button calls showDialog on the current view model with the root view's context.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.ui.listener.ItemClickListener;
import ui.carpark.access.AccessControlsViewModel;

public class ParkingAccessBinding extends TextButtonBinding implements ItemClickListener.Callback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The title view has an id but no bound expression; it lands in slot 3 only so the superclass
    // can hold it.
    sViewsWithIds.put(com.bravabex.live.R.id.parking_access_title, 3);
  }

  // views
  private final ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;
  // listeners
  private final View.OnClickListener mCallback3;

  public ParkingAccessBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ParkingAccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observables are watched, so onFieldChange never rebinds; slots 3, 1 and 2
    // hold the title, message and action button.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.Button) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.messageText.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback3 = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full invalidation, and 0x1, set by setViewModel, marks a new view model.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 11 is accepted; other ids return false.
    if (11 == variableId) {
      setViewModel((AccessControlsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(AccessControlsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Stays 0 when no view model is set, and 0 is then what setTextOrRes receives.
    int viewModelPrimaryTitleRes = 0;
    AccessControlsViewModel viewModel = this.viewModel;

    // 0x3 matches a new view model or a full invalidation; the resource id is read once per bind,
    // so a later change to primaryTitleRes shows only after a rebind.
    if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.primaryTitleRes
                        viewModelPrimaryTitleRes = viewModel.getPrimaryTitleRes();
                    }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindings.setTextOrRes(this.messageText, viewModelPrimaryTitleRes, null, null);
    }
    if ((dirtyFlags & 0x2L) != 0) {

        // Attached only on a full invalidation; the callback looks up viewModel on each click.
        this.actionButton.setOnClickListener(mCallback3);
    }
  }
  // callbacks
  @Override
  public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    AccessControlsViewModel viewModel = this.viewModel;


    // A click with no view model set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModel.showDialog(getRoot().getContext());
    }
  }
}
