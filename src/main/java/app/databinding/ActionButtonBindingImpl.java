/*
 * Binds one Button to an ActionViewModel. setViewModel stores the model and marks a dirty bit, and
 * the base class later calls executeBindings, which copies the model's text resource onto the
 * button and attaches the click listener on a full invalidation. The dirtyFlags word is the shared
 * state: bit 0x1 means the model was replaced and bit 0x2 means everything must be rebound. It is
 * read and cleared under the object's lock. A click reaches onItemClick through an
 * ItemClickListener created with id 1, which runs the model's onClick callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ItemClickListener;
import com.bravabex.ui.commons.ActionViewModel;

public class ActionButtonBindingImpl extends BaseBinding implements ItemClickListener.Callback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final Button actionButton;

  @NonNull
  private final View.OnClickListener clickListener;

  /**
   * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2. The first
   * executeBindings still sets the text because its 0x3 mask also matches 0x2.
   */
  private long dirtyFlags = -1L;

  public ActionButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ActionButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.actionButton = (Button) bindings[0];
    this.actionButton.setTag(null);
    setRootTag(root);
    this.clickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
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
    // Only variable id 11 is accepted. Any other id returns false so the caller can tell this
    // layout has no such variable.
    if (11 == variableId) {
      setViewModel((ActionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ActionViewModel ViewModel) {
    this.model = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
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
    // The flags are copied and cleared inside the lock, so a change that arrives during this pass
    // sets fresh bits and causes another rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int viewModelTitleResInt = 0;
    ActionViewModel viewModel = this.model;

    if ((dirtyFlags & 0x3L) != 0) {
      Integer viewModelTitleRes = null;
      if (viewModel != null) {
        viewModelTitleRes = viewModel.getText();
      }
        // safeUnbox turns null into 0, so a missing model or a null text resource leaves the value
        // at 0.
        viewModelTitleResInt = ViewDataBinding.safeUnbox(viewModelTitleRes);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.actionButton.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.actionButton.setText(viewModelTitleResInt);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
    boolean viewModelJavaLangObjectNull = false;
    ActionViewModel viewModel = this.model;

    // A click while no model is bound is ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.getOnClick().invoke();
    }
  }
}
