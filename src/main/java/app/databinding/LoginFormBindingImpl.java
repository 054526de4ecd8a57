/*
 * Binds an AccountViewBindings view model to a form with a code input, a description, two loading
 * buttons and a toolbar, and writes typed text back into the model. Setters and observable change
 * callbacks OR bits into mDirtyFlags under the object lock and request a rebind. executeBindings
 * later takes and clears those bits, re-reads and re-registers only the observables whose bits are
 * set, and writes only the affected views. Button clicks route through onItemClick with source ids
 * 1 and 2, and the private constructor resolves every view from the mapped bindings array before
 * the first pass.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.account.AccountViewBindings;
import app.binding.ButtonBindingAdapters;
import com.bravabex.live.R;
import com.bravabex.ui.util.view.LoadingButton;

public class LoginFormBindingImpl extends ValidateAccountCodeBinding implements ItemClickListener.Callback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views found by resource id rather than by binding tag; the toolbar lands in slot 6 of the
   * bindings array.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Source id 1: attached to submitButton on a full rebind and dispatched to onLogoutClicked.
   */
  private final View.OnClickListener mCallback1;

  /**
   * Source id 2: attached to verifyButton on a full rebind and dispatched to onDebtClicked.
   */
  private final View.OnClickListener mCallback2;

  private final ScrollView scrollView;

  private final TextView descriptionView;

  /**
   * Installed as the codeInput text watcher on a full rebind, so edits flow back into
   * viewModel.email.
   */
  private InverseBindingListener codeInputandroidTextAttrChanged;

  private final TextInputLayout inputLayout;

  /**
   * Bits: 0x1 handsFreeEnabled, 0x2 progressVisibility, 0x4 debtVisible, 0x8 email, 0x10 view
   * model replaced, 0x20 full invalidate. The field starts at -1 (every bit set), and the
   * constructor's invalidateAll narrows it to 0x20, which every mask in executeBindings includes.
   */
  private long mDirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 6);
  }

  public LoginFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The bindings array has seven slots, one for each view the layout maps; the private
    // constructor below casts and assigns them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock, so a change arriving mid-pass leaves its bit for the next
    // pass instead of being wiped.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    AccountViewBindings viewModel = this.viewModel;
    boolean viewModelHandsFreeEnabledGet;
    boolean viewModelDebtVisibleInverse;
    String viewModelEmailGet;
    String viewModelDisplayName;
    int viewModelProgressVisibilityGet;
    boolean viewModelDebtVisibleGet;

    // 0x3f covers every bit, and each inner block checks its own observable bit plus 0x10 and
    // 0x20. Example: flags 0x4 from a debtVisible change match 0x34 but not 0x31, 0x32 or 0x38, so
    // below only submitButton loading and inputLayout enabled are rewritten.
    if ((dirtyFlags & 0x3fL) != 0) {
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableBoolean viewModelHandsFreeEnabled;
            if (viewModel != null) {
                viewModelHandsFreeEnabled = viewModel.getHandsFreeEnabled();
            } else {
                viewModelHandsFreeEnabled = null;
            }
            // Re-registering on each pass moves local field 0's listener to the current
            // observable, or drops it when the model or its getter gives null, so a replaced model
            // stops reporting here.
            updateRegistration(0, viewModelHandsFreeEnabled);
            if (viewModelHandsFreeEnabled != null) {
                viewModelHandsFreeEnabledGet = viewModelHandsFreeEnabled.get();
            } else {
                viewModelHandsFreeEnabledGet = false;
            }
        } else {
            viewModelHandsFreeEnabledGet = false;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableInt viewModelProgressVisibility;
            if (viewModel != null) {
                viewModelProgressVisibility = viewModel.getProgressVisibility();
            } else {
                viewModelProgressVisibility = null;
            }
            updateRegistration(1, viewModelProgressVisibility);
            if (viewModelProgressVisibility != null) {
                viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
            } else {
                viewModelProgressVisibilityGet = 0;
            }
        } else {
            viewModelProgressVisibilityGet = 0;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableBoolean viewModelDebtVisible;
            if (viewModel != null) {
                viewModelDebtVisible = viewModel.getDebtVisible();
            } else {
                viewModelDebtVisible = null;
            }
            updateRegistration(2, viewModelDebtVisible);
            if (viewModelDebtVisible != null) {
                viewModelDebtVisibleGet = viewModelDebtVisible.get();
            } else {
                viewModelDebtVisibleGet = false;
            }
            // Computed here so inputLayout is enabled exactly when debtVisible is false, and
            // disabled while it is true.
            viewModelDebtVisibleInverse = !viewModelDebtVisibleGet;
        } else {
            viewModelDebtVisibleInverse = false;
            viewModelDebtVisibleGet = false;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableField<String> viewModelEmail;
            if (viewModel != null) {
                viewModelEmail = viewModel.getEmail();
            } else {
                viewModelEmail = null;
            }
            updateRegistration(3, viewModelEmail);
            if (viewModelEmail != null) {
                viewModelEmailGet = viewModelEmail.get();
            } else {
                viewModelEmailGet = null;
            }
        } else {
            viewModelEmailGet = null;
        }
        // The display name is a plain getter with no registration, so it refreshes only when the
        // model is replaced or everything is invalidated (0x30).
        viewModelDisplayName = (dirtyFlags & 0x30L) != 0 && viewModel != null ? viewModel.getDisplayName() : null;
    } else {
        viewModelDisplayName = null;
        viewModelEmailGet = null;
        viewModelHandsFreeEnabledGet = false;
        viewModelDebtVisibleGet = false;
        viewModelDebtVisibleInverse = false;
        viewModelProgressVisibilityGet = 0;
    }

    if ((dirtyFlags & 0x34L) != 0) {
        this.submitButton.setLoading(viewModelDebtVisibleGet);
        this.inputLayout.setEnabled(viewModelDebtVisibleInverse);
    }
    // Listeners and the text watcher do not depend on model values, so they are bound only on a
    // full invalidate. The watcher is installed before the 0x38 setText in the same pass.
    if ((dirtyFlags & 0x20L) != 0) {
        this.submitButton.setOnClickListener(mCallback1);
        TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeInputandroidTextAttrChanged);
        this.verifyButton.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        TextViewBindingAdapter.setText(this.codeInput, viewModelEmailGet);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        TextViewBindingAdapter.setText(this.descriptionView, viewModelDisplayName);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        // The progress visibility int goes into the third argument of
        // ButtonBindingAdapters.setError on inputLayout; the remaining slots are null.
        ButtonBindingAdapters.setError(this.inputLayout, null, viewModelProgressVisibilityGet, null, null);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        this.verifyButton.setLoading(viewModelHandsFreeEnabledGet);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including one from a setter whose rebind has not yet run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x20 alone is enough because every mask in executeBindings
        // contains it.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the index given to updateRegistration: 0 handsFreeEnabled, 1
    // progressVisibility, 2 debtVisible, 3 email. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onHandsFreeEnabledChanged((ObservableBoolean) object, fieldId);
      case 1 :
        return onProgressVisibilityChanged((ObservableInt) object, fieldId);
      case 2 :
        return onDebtVisibleChanged((ObservableBoolean) object, fieldId);
      case 3 :
        return onEmailChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onHandsFreeEnabledChanged(ObservableBoolean ViewModelHandsFreeEnabled, int fieldId) {
    // Field id 0 is the whole-value notification that observable fields send from set. Other ids
    // return false, so no rebind is scheduled.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onProgressVisibilityChanged(ObservableInt ViewModelProgressVisibility, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onDebtVisibleChanged(ObservableBoolean ViewModelDebtVisible, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onEmailChanged(ObservableField<String> ViewModelEmail, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 11, the same id setViewModel notifies, is accepted; any other id returns false, so
    // the variable is not applied here.
    if (11 == variableId) {
        setViewModel((AccountViewBindings) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(AccountViewBindings ViewModel) {
    // Bit 0x10 makes every model-dependent block in executeBindings re-read from the new model and
    // re-register its observables on the next pass.
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  // Listener Stub Implementations
  @Override
  public final void onItemClick(int sourceId, View callbackArg0) {
    // The model is read at click time, so a click while viewModel is null does nothing, and a
    // replaced model receives later clicks.
    switch(sourceId) {
      case 1: {
        boolean viewModelJavaLangObjectNull = false;
        AccountViewBindings viewModel = this.viewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onLogoutClicked();
        }
        break;
      }
      case 2: {
        boolean viewModelJavaLangObjectNull = false;
        AccountViewBindings viewModel = this.viewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onDebtClicked();
        }
        break;
      }
    }
  }

  private LoginFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the local field count, matching observable ids 0 to 3. Slots 4 and 5 are the two
    // loading buttons, slot 3 the code input and slot 6 the toolbar, all handed to the base class.
    super(bindingComponent, root, 4
        , (LoadingButton) bindings[4]
        , (TextInputEditText) bindings[3]
        , (LoadingButton) bindings[5]
        , (Toolbar) bindings[6]
        );
    // Writes the text typed into the code input back to viewModel.email
    this.codeInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the current text and the current model when the change fires; nothing is
                // written if the model or its email field is null.
                String codeInputText = TextViewBindingAdapter.getTextString(LoginFormBindingImpl.this.codeInput);
                AccountViewBindings viewModel = LoginFormBindingImpl.this.viewModel;
                if (viewModel != null) {
                    ObservableField<String> viewModelEmail = viewModel.getEmail();
                    if (viewModelEmail != null) {
                        viewModelEmail.set(codeInputText);
                    }
                }
            }
        };
    // Clears the binding tags that mapBindings used to locate each view.
    this.submitButton.setTag(null);
    this.codeInput.setTag(null);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.descriptionView = (TextView) bindings[1];
    this.descriptionView.setTag(null);
    this.inputLayout = (TextInputLayout) bindings[2];
    this.inputLayout.setTag(null);
    this.verifyButton.setTag(null);
    // Stores this binding on the root view so it can be retrieved from the view later.
    setRootTag(root);
    // Listener ids must match the cases in onItemClick, and the listeners must exist before the
    // first pass attaches them under bit 0x20.
    mCallback2 = new ItemClickListener(this, 2);
    mCallback1 = new ItemClickListener(this, 1);
    // Schedules the first pass with bit 0x20 rather than binding immediately.
    invalidateAll();
  }
}
