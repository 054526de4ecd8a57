/*
 * Binds a free-form support view model to a form with two text inputs, their error layouts, a
 * loading submit button and a clickable title. Both inputs are two-way: executeBindings pushes the
 * model fields into the inputs, and the inverse listeners write edits back into the same fields.
 * Each of five observables sets one dirtyFlags bit. executeBindings reads and clears those bits
 * and updates only the matching views. Clicks are routed by source id through onItemClick to
 * submit or openPolicies.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.ButtonBindingAdapters;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravabex.ui.support.forms.FreeFormViewModel;
import com.bravabex.ui.util.view.LoadingButton;

public class FreeFormBindingImpl extends FreeFormBinding implements ItemClickListener.Callback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // Two-way binding: copies the edited text back into the view model.
  private InverseBindingListener firstWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String text = TextViewBindingAdapter.getTextString(firstInput);
      FreeFormViewModel model = viewModel;
      // An edit made with no model or no title field is dropped.
      if (model != null) {
        androidx.databinding.ObservableField<java.lang.String> modelEmail = model.getTitle();
        if (modelEmail != null) {
          modelEmail.set(text);
        }
      }
    }
  };
  /**
   * Runs on edits to the second input and writes into the model's description field; does nothing
   * without a model or field.
   */
  private InverseBindingListener secondWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String text = TextViewBindingAdapter.getTextString(secondInput);
      FreeFormViewModel model = viewModel;
      if (model != null) {
        androidx.databinding.ObservableField<java.lang.String> modelPassword = model.getDescription();
        if (modelPassword != null) {
          modelPassword.set(text);
        }
      }
    }
  };
  /**
   * Bits: 0x1 title error, 0x2 description, 0x4 loading, 0x8 title, 0x10 description error, 0x20
   * view model replaced, 0x40 full invalidation.
   */
  private long dirtyFlags = -1L;
  private final NestedScrollView scrollView;
  private final TextInputLayout firstInputLayout;
  private final TextInputLayout secondInputLayout;
  private final LoadingButton submitButton;
  /**
   * Both click listeners carry a source id (1 for the submit button, 2 for the title) that
   * onItemClick switches on, so the ids and the switch cases must stay in step.
   */
  private final View.OnClickListener firstClickListener;

  private final View.OnClickListener secondClickListener;

  public FreeFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FreeFormBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Five observable slots, one per model field watched in executeBindings.
    super(bindingComponent, root, 5
        , (TextInputEditText) bindings[4]
        , (TextInputEditText) bindings[2]
        , (TextView) bindings[6]
    );
    this.firstInput.setTag(null);
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.firstInputLayout = (TextInputLayout) bindings[1];
    this.firstInputLayout.setTag(null);
    this.secondInputLayout = (TextInputLayout) bindings[3];
    this.secondInputLayout.setTag(null);
    this.submitButton = (LoadingButton) bindings[5];
    this.submitButton.setTag(null);
    this.secondInput.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    firstClickListener = new ItemClickListener(this, 1);
    secondClickListener = new ItemClickListener(this, 2);
    // Sets 0x40, the only bit that installs the text watchers and click listeners, so they are
    // attached on the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 lies in every mask in executeBindings, so a full invalidation re-reads all five
      // fields and reattaches the listeners.
      dirtyFlags = 0x40L;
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

  /**
   * Slot order must match executeBindings: title error, description, loading, title, description error.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelErrorCode((ObservableField<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeModelPassword((ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeModelSubmitting((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeModelEmail((ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeModelEmailErrorCode((ObservableField<java.lang.Integer>) object, fieldId);
    }
    return false;
  }

  /**
   * Only fieldId 0, a change of the whole observable, marks a bit. Any other id is ignored and
   * returns false, so no rebind is scheduled.
   */
  private boolean onChangeModelErrorCode(ObservableField<java.lang.Integer> ModelErrorCode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelPassword(ObservableField<java.lang.String> ModelPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelSubmitting(ObservableBoolean ModelSubmitting, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelEmail(ObservableField<java.lang.String> ModelEmail, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelEmailErrorCode(ObservableField<java.lang.Integer> ModelEmailErrorCode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock; bits set by a change during this pass carry over to the
    // next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String modelEmailGet = null;
    androidx.databinding.ObservableField<java.lang.String> modelPassword = null;
    androidx.databinding.ObservableField<java.lang.Integer> modelEmailErrorCode = null;
    boolean modelSubmittingGet = false;
    java.lang.String modelPasswordGet = null;
    FreeFormViewModel model = this.viewModel;
    java.lang.Integer modelErrorCodeGet = null;
    androidx.databinding.ObservableBoolean modelSubmitting = null;
    java.lang.Integer modelEmailErrorCodeGet = null;
    androidx.databinding.ObservableField<java.lang.String> modelEmail = null;
    androidx.databinding.ObservableField<java.lang.Integer> modelErrorCode = null;

    if ((dirtyFlags & 0x7fL) != 0) {


      // Each mask is one field's bit plus 0x60. Example: typing into the second input lets
      // secondWatcher set the description field, which sets 0x2, so only the 0x62 branch re-reads
      // it and resets the second input's text.
      if ((dirtyFlags & 0x61L) != 0) {
        if (model != null) {
          modelErrorCode = model.getTitleError();
        }
        // Registering slot 0 on the field returned now keeps change tracking on the current
        // model's title error.
        updateRegistration(0, modelErrorCode);


        if (modelErrorCode != null) {
          modelErrorCodeGet = modelErrorCode.get();
        }
      }
      if ((dirtyFlags & 0x62L) != 0) {
        if (model != null) {
          modelPassword = model.getDescription();
        }
        updateRegistration(1, modelPassword);


        if (modelPassword != null) {
          modelPasswordGet = modelPassword.get();
        }
      }
      if ((dirtyFlags & 0x64L) != 0) {
        if (model != null) {
          modelSubmitting = model.getLoading();
        }
        updateRegistration(2, modelSubmitting);


        if (modelSubmitting != null) {
          modelSubmittingGet = modelSubmitting.get();
        }
      }
      if ((dirtyFlags & 0x68L) != 0) {
        if (model != null) {
          modelEmail = model.getTitle();
        }
        updateRegistration(3, modelEmail);


        if (modelEmail != null) {
          modelEmailGet = modelEmail.get();
        }
      }
      if ((dirtyFlags & 0x70L) != 0) {
        if (model != null) {
          modelEmailErrorCode = model.getDescriptionError();
        }
        updateRegistration(4, modelEmailErrorCode);


        if (modelEmailErrorCode != null) {
          modelEmailErrorCodeGet = modelEmailErrorCode.get();
        }
      }
    }
    // The title field feeds the first input, matching firstWatcher, which writes edits back into
    // the same field.
    if ((dirtyFlags & 0x68L) != 0) {
      {
        TextViewBindingAdapter.setText(this.firstInput, modelEmailGet);
      }
    }
    // Watchers and click listeners do not depend on the model, which they read when fired, so they
    // are set only on full invalidation.
    if ((dirtyFlags & 0x40L) != 0) {
      {
        TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, firstWatcher);
        this.submitButton.setOnClickListener(firstClickListener);
        TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, secondWatcher);
        this.title.setOnClickListener(secondClickListener);
      }
    }
    if ((dirtyFlags & 0x61L) != 0) {
      {
        // The first input layout shows the title error.
        ButtonBindingAdapters.setError(this.firstInputLayout, null, modelErrorCodeGet, null, null);
      }
    }
    if ((dirtyFlags & 0x70L) != 0) {
      {
        // The second input layout shows the description error.
        ButtonBindingAdapters.setError(this.secondInputLayout, null, modelEmailErrorCodeGet, null, null);
      }
    }
    if ((dirtyFlags & 0x64L) != 0) {
      {
        // The model's loading flag drives the submit button's loading state.
        this.submitButton.setLoading(modelSubmittingGet);
      }
    }
    if ((dirtyFlags & 0x62L) != 0) {
      {
        // The description field feeds the second input, which secondWatcher writes back into.
        TextViewBindingAdapter.setText(this.secondInput, modelPasswordGet);
      }
    }
  }

  @Override
  public void setViewModel(FreeFormViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x20 makes the next pass re-read all five fields from the new model and move every
      // registration onto it.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 11 is accepted; any other id returns false and changes nothing.
    if (11 == variableId) {
      setViewModel((FreeFormViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Reads the view model at click time. Source 1 calls submit, source 2 calls openPolicies, and a
   * click with no model does nothing.
   */
  @Override
  public final void onItemClick(int sourceId, View view) {
    switch(sourceId) {
      case 1: {
        boolean viewModelJavaLangObjectNull = false;
        FreeFormViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.submit();
        }
        break;
      }
      case 2: {
        boolean viewModelJavaLangObjectNull = false;
        FreeFormViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.openPolicies();
        }
        break;
      }
    }
  }
}
