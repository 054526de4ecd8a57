/*
 * Binds the remove-car screen to a RemoveCarViewModel. It watches two observables on the model, an
 * integer error resource id and a loading flag, and on each rebind pushes error state to the
 * remove button, car name, close button and icon, and loading state to the animation and label.
 * The dirtyFlags word ties this together: 0x1 means the error id changed, 0x2 the loading flag
 * changed, 0x4 the model was replaced and 0x8 a full invalidation. setViewModel and the observable
 * callbacks set bits, and executeBindings consumes them. The old* fields carry the previous values
 * into the next pass, and clicks come back through onItemClick.
 */
package app.databinding;

import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bravabex.ui.account.vehicle.RemoveCarViewModel;

import app.binding.TextViewBindings;
import app.ui.listener.ItemClickListener;

public class RemoveCarBindingImpl extends RemoveCarBinding implements ItemClickListener.Callback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // Values last passed to the view adapters, which compare old and new state
  private boolean oldHasError;

  private boolean oldLoading;

  @NonNull
  private final LinearLayout containerLayout;

  @NonNull
  private final ImageButton closeButton;

  @NonNull
  private final LottieAnimationView animationView;

  @NonNull
  private final ImageView iconView;

  @NonNull
  private final TextView labelView;

  @NonNull
  private final View.OnClickListener closeClickListener;

  @NonNull
  private final View.OnClickListener iconClickListener;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x8. Every mask in
   * executeBindings includes 0x8, so that first pass binds the listeners and both states.
   */
  private long dirtyFlags = -1L;

  public RemoveCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven view slots are mapped. Indices 5 and 6 go to the superclass's carNameText and
    // removeButton, and indices 0 to 4 go to the private fields below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private RemoveCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 reserves two observable registration slots: slot 0 for the error id and slot 1 for the
    // loading flag, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
      , (android.widget.Button) bindings[6]
      , (android.widget.TextView) bindings[5]
      );
    this.carNameText.setTag(null);
    this.containerLayout = (android.widget.LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.closeButton = (android.widget.ImageButton) bindings[1];
    this.closeButton.setTag(null);
    this.animationView = (com.airbnb.lottie.LottieAnimationView) bindings[2];
    this.animationView.setTag(null);
    this.iconView = (android.widget.ImageView) bindings[3];
    this.iconView.setTag(null);
    this.labelView = (android.widget.TextView) bindings[4];
    this.labelView.setTag(null);
    this.removeButton.setTag(null);
    setRootTag(root);
    // The id-2 listener is attached to removeButton and the id-1 listener to closeButton in
    // executeBindings. onItemClick switches on these same ids.
    this.closeClickListener = new ItemClickListener(this, 2);
    this.iconClickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 11 is recognised. Any other id returns false.
    if (11 == variableId) {
      setViewModel((RemoveCarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RemoveCarViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot number is the one passed to updateRegistration. Slot 0 therefore always carries the
    // ObservableInt and slot 1 the ObservableBoolean, and the casts depend on that pairing.
    switch (localFieldId) {
      case 0 :
        return onVehicleCountChanged((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onVehicleCountChanged(androidx.databinding.ObservableInt ViewModelErrorResId, int fieldId) {
    // Only field id 0 marks bit 0x1 and returns true, which tells the base class the binding is
    // dirty. Any other id is ignored and returns false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onFlagChanged(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
    // Same pattern for the loading flag, but it marks bit 0x2.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so changes made during this pass set fresh
    // bits and trigger another rebind.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.databinding.ObservableInt viewModelErrorResId = null;
    androidx.databinding.ObservableBoolean viewModelFlag = null;
    boolean viewModelHasError = false;
    int viewModelErrorResIdJavaLangObjectNullInt0 = 0;
    RemoveCarViewModel viewModel = this.viewModel;
    boolean viewModelFlagFlagGetBoolean11 = false;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is 0x8 | 0x4 | 0x1. The error id is re-read on a full invalidation, a new model or
        // an error change, but not when only loading changed.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorResId
                    viewModelErrorResId = viewModel.getErrorResId();
                }
                // Registering here moves the subscription in slot 0 to whatever observable the
                // current model returns, so a replaced model's old observable does not keep this
                // binding's slot.
                updateRegistration(0, viewModelErrorResId);


                if (viewModelErrorResId != null) {
                    // read viewModel.errorResId.get()
                    viewModelErrorResIdJavaLangObjectNullInt0 = viewModelErrorResId.get();
                }

            // With no model or no observable the id stays 0, so hasError is false. An id of 0
            // gives false, and any nonzero resource id gives true.
            viewModelHasError = viewModelErrorResIdJavaLangObjectNullInt0 != 0;
        }
        // 0xe is 0x8 | 0x4 | 0x2. The loading flag is re-read on a full invalidation, a new model
        // or a loading change, and left at false when the model or its observable is null.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelFlag = viewModel.getLoading();
                }
                updateRegistration(1, viewModelFlag);


                if (viewModelFlag != null) {
                    // read viewModel.loading.get()
                    viewModelFlagFlagGetBoolean11 = viewModelFlag.get();
                }
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.closeButton.setOnClickListener(this.iconClickListener);
      this.removeButton.setOnClickListener(this.closeClickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Each adapter call receives the previous and new hasError values. oldHasError is updated
      // only after all four calls, so every view compares against the same old value.
      ViewBindingAdapters.bindViewState(this.removeButton, this.oldHasError, null, null, null, null, null, viewModelHasError, null, null, null, null, null);
      ViewBindingAdapters.bindViewState(this.carNameText, this.oldHasError, null, null, null, null, null, viewModelHasError, null, null, null, null, null);
      // The raw error id, 0 when there is none, is also handed to setTextOrRes for the car name.
      TextViewBindings.setTextOrRes(this.carNameText, viewModelErrorResIdJavaLangObjectNullInt0, null, null);
      ViewBindingAdapters.bindViewState(this.closeButton, this.oldHasError, null, null, null, null, null, viewModelHasError, null, null, null, null, null);
      ViewBindingAdapters.bindViewState(this.iconView, this.oldHasError, null, null, null, null, null, viewModelHasError, null, null, null, null, null);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      ViewBindingAdapters.bindViewState(this.animationView, this.oldLoading, null, null, null, null, null, viewModelFlagFlagGetBoolean11, null, null, null, null, null);
      ViewBindingAdapters.bindViewState(this.labelView, this.oldLoading, null, null, null, null, null, viewModelFlagFlagGetBoolean11, null, null, null, null, null);
    }
    // The old values are saved after the adapters run, so the next pass compares against what was
    // just applied. When a group was not re-read, its old value is kept because the local would
    // only hold the default.
    if ((dirtyFlags & 0xdL) != 0) {
      this.oldHasError = viewModelHasError;
    }
    if ((dirtyFlags & 0xeL) != 0) {
      this.oldLoading = viewModelFlagFlagGetBoolean11;
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
    com.bravabex.ui.account.vehicle.RemoveCarViewModel viewModel1 = null;
    boolean viewModelJavaLangObjectNull = false;

    // Both ids call cancel on the current model. The switch only tells the two clicks apart, and a
    // click with no model bound does nothing.
    switch(callbackArg_0) {
      case 1: {
        viewModel1 = viewModel;
        viewModelJavaLangObjectNull = (viewModel1) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel1.cancel();
        }
        break;
      }
      case 2: {
        viewModel1 = viewModel;
        viewModelJavaLangObjectNull = (viewModel1) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel1.cancel();
        }
        break;
      }
    }
  }
}
