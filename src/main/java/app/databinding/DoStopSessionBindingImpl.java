/*
 * Binds a stop-session panel to a DoStopSessionViewModel; the panel is a LinearLayout holding a
 * label and two buttons. It observes two observables from the model: an Integer error message in
 * local slot 0 and an ObservableBoolean loading flag in slot 1, and each change sets its own dirty
 * bit through onFieldChange. executeBindings picks which parts to refresh from four bits: it shows
 * the error message on the label, puts the primary button in loading state and disables the
 * secondary button while loading. Clicks on the two buttons reach onItemClick as source ids 1 and
 * 2, which call doStop and cancel.
 */
package app.databinding;

import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bravabex.ui.session.DoStopSessionViewModel;
import com.bravabex.ui.util.view.LoadingButton;

import app.binding.TextViewBindings;
import app.ui.listener.ItemClickListener;

public class DoStopSessionBindingImpl extends StopSessionBindingBase implements ItemClickListener.Callback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final View.OnClickListener firstCallback;

  private final View.OnClickListener secondCallback;

  private final LinearLayout rootLayout;

  private final TextView labelText;

  private final LoadingButton primaryButton;

  private final MaterialButton secondaryButton;

  /**
   * Bits: 0x1 means the error message value changed, 0x2 the loading value changed, 0x4 a new view
   * model and 0x8 a full invalidation.
   */
  private long dirtyFlags = -1L;

  /**
   * Holds the hasErrorMessage result of the previous pass, so bindViewState receives the old value
   * alongside the new one.
   */
  private boolean previousLoading;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public DoStopSessionBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  /**
   * Only fieldId 0 sets the error-message bit; other ids return false and leave the flags
   * unchanged.
   */
  private boolean onChangeIntField(ObservableField<Integer> IntField, int fieldId) {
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

  /**
   * Same pattern for the loading flag, setting bit 0x2.
   */
  private boolean onChangeBooleanField(ObservableBoolean BooleanField, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DoStopSessionViewModel viewModel = this.viewModel;
    boolean hasErrorMessage = false;
    boolean loadingGet1 = false;
    ObservableField<Integer> errorMessage = null;
    Integer errorMessageGet = null;
    ObservableBoolean loading = null;
    boolean viewModelLoadingGet1 = false;
    // 0xf is the union of all four bits, so any pending change enters this block.
    if ((dirtyFlags & 0xfL) != 0) {



        // 0xd = 0x1 | 0x4 | 0x8. The error text is read again when its value changes, the model is
        // replaced or everything is invalidated, but not when only loading changed.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorMessage
                    errorMessage = viewModel.getErrorMessage();
                }
                // Registers the current observable in slot 0, so later value changes come back
                // through onChangeIntField.
                updateRegistration(0, errorMessage);


                if (errorMessage != null) {
                    // read viewModel.errorMessage.get()
                    errorMessageGet = errorMessage.get();
                }


                // a missing error message unboxes to 0
                hasErrorMessage = ViewDataBinding.safeUnbox(errorMessageGet) != 0;
            }
        // 0xe = 0x2 | 0x4 | 0x8. Example: a loading change alone sets 0x2, so 0x2 & 0xd is zero
        // and the label is skipped. This block then reads loading as true, and the secondary
        // button is disabled below.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    loading = viewModel.getLoading();
                }
                updateRegistration(1, loading);


                if (loading != null) {
                    // read viewModel.loading.get()
                    loadingGet1 = loading.get();
                }


                // read !viewModel.loading.get()
                viewModelLoadingGet1 = !loadingGet1;
            }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {

        ViewBindingAdapters.bindViewState(
            this.labelText, previousLoading, null, null,
            null, null, null, hasErrorMessage,
            null, null, null, null, null
        );
        TextViewBindings.setTextOrRes(this.labelText, errorMessageGet, null, null);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // With no model, loading reads false, so the primary button is not loading and the
        // secondary button stays enabled.
        this.primaryButton.setLoading(loadingGet1);
        this.secondaryButton.setEnabled(viewModelLoadingGet1);
    }
    // Listeners are attached only on a full invalidation, because onItemClick looks up the model
    // at click time.
    if ((dirtyFlags & 0x8L) != 0) {

        this.primaryButton.setOnClickListener(this.firstCallback);
        this.secondaryButton.setOnClickListener(this.secondCallback);
    }
    // Runs after bindViewState, so that call saw the value from the previous pass.
    if ((dirtyFlags & 0xdL) != 0) {
        previousLoading = hasErrorMessage;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId,
      View view) {
    // Source id 1 comes from firstCallback on the primary button and id 2 from secondCallback on
    // the secondary button. A null model makes the click do nothing.
    switch (sourceId) {
        case 1: {
            // model
            DoStopSessionViewModel viewModel = this.viewModel;
            boolean viewModelNull = viewModel != null;
            if (viewModelNull) {
                viewModel.doStop();
            }
        }
        break;
        case 2: {
            // model
            DoStopSessionViewModel viewModel = this.viewModel;
            boolean viewModelNull = viewModel != null;
            if (viewModelNull) {
                viewModel.cancel();
            }
        }
        break;
    }
  }

  @Override
  public void setViewModel(DoStopSessionViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Bit 0x4 falls in both 0xd and 0xe, so a new model re-reads and re-registers both
        // observables.
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (11 == variableId) {
      setViewModel((DoStopSessionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers match the updateRegistration calls: 0 for the error message and 1 for
    // loading.
    switch (localFieldId) {
      case 0 :
        return onChangeIntField((ObservableField<Integer>) object, fieldId);
      case 1 :
        return onChangeBooleanField((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private DoStopSessionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields, one for each observable registered in executeBindings.
    super(bindingComponent, root, 2
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelText = (TextView) bindings[1];
    this.labelText.setTag(null);
    this.primaryButton = (LoadingButton) bindings[2];
    this.primaryButton.setTag(null);
    this.secondaryButton = (MaterialButton) bindings[3];
    this.secondaryButton.setTag(null);
    setRootTag(root);
    this.secondCallback = new ItemClickListener(this, 2);
    this.firstCallback = new ItemClickListener(this, 1);
    // Sets bit 0x8, which every mask includes, so the first pass binds every view even before a
    // model is set.
    invalidateAll();
  }
}
