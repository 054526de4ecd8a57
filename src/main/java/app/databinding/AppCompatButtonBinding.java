/*
 * Binds one AppCompatButton so that each click runs invokeListener on whichever ListenerBinding is
 * held in viewModel at that moment. setActionHandler stores the handler, marks it dirty and
 * requests a rebind. executeBindings then attaches the click listener, but only on a full
 * invalidation. Because onItemClick reads viewModel when the click happens, swapping the handler
 * needs no new listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ItemClickListener;

public class AppCompatButtonBinding extends ButtonBinding implements ItemClickListener.Callback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true even before the constructor's
   * invalidateAll; bit 0x1 marks a new handler and 0x2 a full rebind.
   */
  private long mDirtyFlags = -1L;
  // listeners
  private final View.OnClickListener mCallback4;

  public AppCompatButtonBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private AppCompatButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[0]
        );
    this.button.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback4 = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only variable id 11 is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (11 == variableId) {
      setActionHandler((app.binding.input.ListenerBinding) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setActionHandler(app.binding.input.ListenerBinding ActionHandler) {
    this.viewModel = ActionHandler;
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

    // A new handler alone (0x1) skips this, since the listener already looks up viewModel on each
    // click.
    if ((dirtyFlags & 0x2L) != 0) {

        this.button.setOnClickListener(mCallback4);
    }
  }
  // callbacks
  @Override
  public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
    // actionHandler
    app.binding.input.ListenerBinding viewModel = this.viewModel;
    // actionHandler != null
    boolean viewModelJavaLangObjectNull = false;


    // A click before any handler is set, or after it is set to null, does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModel.invokeListener();
    }
  }
}
