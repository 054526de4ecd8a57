/*
 * Binds an email-edit screen to EditEmailViewModel. The view model's email, loading and
 * error-message observables drive the input text, the button's loading state and the input
 * layout's error, and typing writes text back into the email field. State changes only set bits in
 * _dirtyFlags, and requestRebind later runs executeBindings. That method takes and clears the bits
 * under a lock and updates just the views those bits touch. Clicks go through ItemClickListener
 * with a source id that onItemClick maps to a view-model call.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.binding.ButtonBindingAdapters;
import app.ui.listener.ItemClickListener;
import com.bravabex.ui.account.EditEmailViewModel;
import com.bravabex.ui.util.view.LoadingButton;

public class EditEmailBinding2 extends EditEmailBinding implements ItemClickListener.Callback {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray SPARSE_VIEW_IDS = null;

  private final NestedScrollView scrollView;
  private final TextInputEditText emailInput;
  private final LoadingButton submitButton;
  /**
   * Listener with source id 2; it is set on the error text view, so its clicks reach case 2 of
   * onItemClick.
   */
  private final View.OnClickListener submitClickListener;
  /**
   * Listener with source id 1; it is set on the submit button, so its clicks reach case 1 of
   * onItemClick and call submit().
   */
  private final View.OnClickListener backClickListener;
        // writes the edited text back into the view model's email field
        private androidx.databinding.InverseBindingListener emailWatcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                EditEmailViewModel ViewModel = mViewModel;
                boolean viewModelEmailJavaLangObjectNull = false;
                ObservableField<String> viewModelEmail = null;
                String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
                boolean viewModelJavaLangObjectNull = false;

                // With a null view model or a null email field the typed text is dropped, so
                // nothing is stored until both exist.
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelEmail = ViewModel.getEmail();

                    viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                    if (viewModelEmailJavaLangObjectNull) {
                        viewModelEmail.set(callbackArg_0);
                    }
                }
            }
        };
  /**
   * Bit 0x1 is the error-message flag, 0x2 the loading flag, 0x4 the email field, 0x8 a replaced
   * view model and 0x10 a full rebind; starting at -1 marks every bit pending before the first
   * bind.
   */
  private long _dirtyFlags = -1L;

  public EditEmailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root
      ) {
    // Maps five views from the layout with no includes and no id-only views; the private
    // constructor reads its views from this array by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_VIEW_IDS));
  }

  private EditEmailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
    Object[] bindings) {
    // Three observables are tracked (error, loading, email), matching local field ids 0 to 2 in
    // onFieldChange; the input layout and error text go to the superclass.
    super(bindingComponent, root, 3
        , (TextInputLayout) bindings[1]
        , (TextView) bindings[4]
        );
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.emailInput = (TextInputEditText) bindings[2];
    this.emailInput.setTag(null);
    this.submitButton = (LoadingButton) bindings[3];
    this.submitButton.setTag(null);
    this.emailLayout.setTag(null);
    this.emailError.setTag(null);
    setRootTag(root);
    // Ids 1 and 2 are the source ids that onItemClick switches on.
    submitClickListener = new ItemClickListener(this, 2);
    backClickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with just 0x10, which is enough because 0x10 is inside every
        // mask executeBindings tests.
        _dirtyFlags = 0x10L;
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
    // Only variable id 11 is accepted; any other id leaves the binding unchanged and returns
    // false.
    if (11 == variableId) {
      setViewModel((EditEmailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(EditEmailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 falls inside all three observable masks, so a new view model re-reads and re-registers
      // the error, loading and email observables.
      _dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the updateRegistration slots in executeBindings: 0 error, 1 loading, 2
    // email.
    switch (localFieldId) {
        case 0 :
            return onChangeErrorFlag((ObservableInt) object, fieldId);
        case 1 :
            return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeEmailFlag((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorFlag(ObservableInt ErrorFlag, int fieldId) {
    // Only a field id of 0 marks the bit; any other id returns false and schedules nothing.
    if (fieldId == 0) {
        synchronized(this) {
            _dirtyFlags |= 0x1L;
            return true;
        }
    }
    return false;
  }
  private boolean onChangeLoadingFlag(ObservableBoolean LoadingFlag, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            _dirtyFlags |= 0x2L;
            return true;
        }
    }
    return false;
  }
  private boolean onChangeEmailFlag(ObservableField<String> EmailFlag, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            _dirtyFlags |= 0x4L;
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
      // Snapshots and clears under the lock, so changes that arrive during binding set fresh bits
      // for the next pass instead of being lost.
      _dirtyFlags = 0;
    }
    ObservableInt viewModelErrorFlag = null;
    EditEmailViewModel ViewModel = mViewModel;
    String viewModelEmailValue = null;
    int viewModelErrorValue = 0;
    boolean loadingValue = false;
    ObservableField<String> viewModelEmail = null;
    ObservableBoolean viewModelLoadingFlag = null;
    // 0x1f is the union of all bits, and each inner mask combines one observable bit with 0x8 and
    // 0x10. Example: an email change alone sets 0x4, so only the 0x1c branch runs and only the
    // input text is rewritten.
    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
          if (ViewModel != null) {
              viewModelErrorFlag = ViewModel.getErrorMessage();
          }
          // updateRegistration moves the listener to the current observable, or removes it when
          // null, so a replaced view model stops feeding old values.
          updateRegistration(0, viewModelErrorFlag);
          if (viewModelErrorFlag != null) {
              viewModelErrorValue = viewModelErrorFlag.get();
          }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
          if (ViewModel != null) {
              viewModelLoadingFlag = ViewModel.getLoading();
          }
          updateRegistration(1, viewModelLoadingFlag);
          if (viewModelLoadingFlag != null) {
              loadingValue = viewModelLoadingFlag.get();
          }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
          if (ViewModel != null) {
              viewModelEmail = ViewModel.getEmail();
          }
          updateRegistration(2, viewModelEmail);
          if (viewModelEmail != null) {
              viewModelEmailValue = viewModelEmail.get();
          }
      }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      TextViewBindingAdapter.setText(this.emailInput, viewModelEmailValue);
    }
    // The text watcher and click listeners are attached only on a full rebind, since the same
    // objects are used for the binding's whole life.
    if ((dirtyFlags & 0x10L) != 0) {
      // Installing emailWatcher here is what lets typing flow back through onChange into the view
      // model.
      TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailWatcher);
      this.submitButton.setOnClickListener(this.backClickListener);
      this.emailError.setOnClickListener(this.submitClickListener);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      this.submitButton.setLoading(loadingValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // Without a view model or error observable the adapter receives 0 as the error value.
      ButtonBindingAdapters.setError(this.emailLayout, null, viewModelErrorValue, null, null);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // Source id 1 comes from the submit button and calls submit(); id 2 comes from the error text
    // view and calls onPoliciesClick(); either call is skipped when no view model is set.
    switch(sourceId) {
        case 1: {
            EditEmailViewModel ViewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ViewModel.submit();
            }
            break;
        }
        case 2: {
            EditEmailViewModel ViewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ViewModel.onPoliciesClick();
            }
            break;
        }
    }
  }
}
