/*
 * Binds an ActionViewModel to a single Button. setViewModel sets dirty bit 0x1 and invalidateAll
 * sets 0x2; a later rebind runs executeBindings, which copies the model's text resource into the
 * button and, after a full invalidation, attaches the click listener. Clicks come back through
 * onItemClick, which calls the model's onClick function when both the model and the function are
 * non-null. The dirty-flag long is shared by the setters and executeBindings and is only read or
 * written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.commons.ActionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.listener.ItemClickListener;

public class ActionButtonBinding2 extends ActionBinding implements ItemClickListener.Callback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set, so the binding counts as pending until the first executeBindings
   * pass clears it.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final View.OnClickListener mCallback1;

  public ActionButtonBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ActionButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[0]);
    this.actionButton.setTag(null);
    setRootTag(root);
    // Source id 1 is handed back to onItemClick, which ignores it because this layout has only one
    // listener.
    mCallback1 = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 passes both masks in executeBindings (0x3 for the text, 0x2 for the listener),
        // so a full invalidation rewrites the text and reattaches the listener.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 11 is accepted; any other id returns false so the caller knows the variable
    // was not handled here.
    if (11 == variableId) {
      setViewModel((ActionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ActionViewModel ViewModel) {
    this.mViewModel = ViewModel;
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
    ActionViewModel viewModel = mViewModel;
    // Stays 0 when the model is null, so setText then receives resource id 0.
    int viewModelText = 0;

    if ((dirtyFlags & 0x3L) != 0) {

        if (viewModel != null) {
            // read viewModel.getText()
            viewModelText = viewModel.getText();
        }
        this.actionButton.setText(viewModelText);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        this.actionButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    // The model is read at click time, not at bind time, so a model set after the listener was
    // attached still gets the click.
    ActionViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        // read viewModel::onClick
        Function0<Unit> viewModelOnClick = viewModel.getOnClick();
        if (viewModelOnClick != null) {
            viewModelOnClick.invoke();
        }
    }
  }
}
