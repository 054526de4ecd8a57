/*
 * Binds a change-temporary-password card to ChangeTempPasswordViewModel. The view model's loading
 * observable drives the submit button's spinner, its nested PasswordViewModel is handed to an
 * included password_creation binding, and a submit click calls onConfirm2. Setters and observable
 * changes only set dirty bits; executeBindings later applies them and then runs the included
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.listener.ItemClickListener;
import com.bravabex.ui.login.ChangeTempPasswordViewModel;
import com.bravabex.ui.login.PasswordViewModel;
import com.bravabex.ui.util.view.LoadingButton;

public class PasswordBinding2 extends LoginBinding7 implements ItemClickListener.Callback {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray SPARSE_VIEW_IDS;
  static {
    // Four views in total; password_creation is included inside view 1 and lands at binding index
    // 3.
    INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    INCLUDES.setIncludes(1, 
            new String[] {"password_creation"},
            new int[] {3},
            new int[] {com.bravabex.live.R.layout.password_creation});
    SPARSE_VIEW_IDS = null;
  }
  private final LoadingButton submitButton;
  private final View.OnClickListener submitClickListener;
  private final CardView mboundView0;
  private final LinearLayout mboundView1;
  private final PasswordChipsBinding passwordChips;
  /**
   * Bit 0x1 is the loading flag, 0x2 a replaced view model and 0x4 a full rebind.
   */
  private long _dirtyFlags = -1L;

  public PasswordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root
      ) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_VIEW_IDS));
  }

  private PasswordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
    Object[] bindings) {
    // One tracked observable, the loading flag at local field id 0.
    super(bindingComponent, root, 1);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.passwordChips = (PasswordChipsBinding) bindings[3];
    setContainedBinding(this.passwordChips);
    this.submitButton = (LoadingButton) bindings[2];
    this.submitButton.setTag(null);
    setRootTag(root);
    // Only one source id exists, so onItemClick does not check it.
    submitClickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The child is invalidated too, so a full rebind reaches the included password views.
        _dirtyFlags = 0x4L;
    }
    passwordChips.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (_dirtyFlags != 0) {
        return true;
      }
    }
    if (passwordChips.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (11 == variableId) {
      setViewModel((ChangeTempPasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ChangeTempPasswordViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // A new view model makes the next pass re-read both the nested PasswordViewModel and the
      // loading flag.
      _dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    passwordChips.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoadingFlag(ObservableBoolean LoadingFlag, int fieldId) {
    // Only a field id of 0 marks the loading bit.
    if (fieldId == 0) {
        synchronized(this) {
            _dirtyFlags |= 0x1L;
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = _dirtyFlags;
      _dirtyFlags = 0;
    }
    ObservableBoolean viewModelLoadingFlag = null;
    ChangeTempPasswordViewModel ViewModel = mViewModel;
    boolean loadingValue = false;
    PasswordViewModel viewModelViewModel = null;
    // Any of the three bits re-reads the loading flag, while the nested view model is fetched only
    // on 0x2 or 0x4. Example: a loading toggle sets just 0x1, so only setLoading on the button
    // runs.
    if ((dirtyFlags & 0x7L) != 0) {
      if ((dirtyFlags & 0x6L) != 0) {
          if (ViewModel != null) {
              viewModelViewModel = ViewModel.getViewModel();
          }
      }
      if (ViewModel != null) {
          viewModelLoadingFlag = ViewModel.getLoading();
      }
      // Moves the listener to the current loading observable, or drops it when the view model or
      // its flag is null, in which case the button gets false.
      updateRegistration(0, viewModelLoadingFlag);
      if (viewModelLoadingFlag != null) {
          loadingValue = viewModelLoadingFlag.get();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Receives null when no view model is set.
      this.passwordChips.setPasswordViewModel(viewModelViewModel);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.submitButton.setOnClickListener(this.submitClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.submitButton.setLoading(loadingValue);
    }
    // Runs the child's pending bindings on every pass, after this binding's own updates.
    ViewDataBinding.executeBindingsOn(passwordChips);
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // A click with no view model set does nothing.
    ChangeTempPasswordViewModel ViewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        ViewModel.onConfirm2();
    }
  }
}
