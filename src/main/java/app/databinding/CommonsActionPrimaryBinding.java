/*
 * Binds one MaterialButton to an ActionViewModel. The button's text comes from the view model's
 * int text, which setText takes as a string resource id. A click runs the view model's onClick
 * function, but only when both the model and that function are non-null. Setters mark bits in
 * mDirtyFlags and request a rebind, and executeBindings later takes and clears those bits and
 * refreshes only the parts they cover. Bit 0x1 means the view model changed, and 0x2 means
 * everything is invalid, which is the state the constructor leaves.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bravabex.ui.commons.ActionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.listener.ItemClickListener;

public class CommonsActionPrimaryBinding extends ActionButtonBinding4 implements ItemClickListener.Callback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final View.OnClickListener mCallback2;

  // property fields
  private long mDirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public CommonsActionPrimaryBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  /**
   * mapBindings was asked for one view, so bindings[0] is the root button itself; the super call
   * registers 0 observable local fields, which is why onFieldChange has nothing to handle.
   */
  private CommonsActionPrimaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (MaterialButton) bindings[0]
            );
    this.button.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ItemClickListener(this, 1);
    // Replaces the -1 start value with 0x2, so the first pass sets both the text and the click
    // listener.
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
    // 11 is the variable id for mViewModel; any other id is reported as not handled.
    if (11 == variableId) {
      setViewModel((ActionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ActionViewModel ViewModel) {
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
    // The flags are snapshotted and cleared under the lock, so a setter running after this point
    // sets fresh bits and requests another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelText = 0;
        ActionViewModel viewModel = this.mViewModel;

        // 0x3 is either bit. For example, setViewModel leaves 0x1, so 0x1 & 0x3 is nonzero and the
        // text is re-read, while 0x1 & 0x2 is zero and the listener is not reattached.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.text
                        androidxDatabindingViewDataBindingSafeUnboxViewModelText = mViewModel.getText();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.button.setText(androidxDatabindingViewDataBindingSafeUnboxViewModelText);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(mCallback2);
        }
  }

  /**
   * Both arguments are ignored; the click does nothing while the model or its onClick function is
   * null.
   */
  @Override
  public final void onItemClick(int callbackArg_0, View callbackArg_1) {
    // localize variables for thread safety
    // viewModel
    ActionViewModel viewModel = this.mViewModel;
    // mViewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // mViewModel.onClick
    Function0<Unit> viewModelOnClick = null;
    // mViewModel.onClick != null
    boolean viewModelOnClickJavaLangObjectNull = false;
    // mViewModel != null
    viewModelJavaLangObjectNull = (mViewModel) != (null);

    if (viewModelJavaLangObjectNull) {
      viewModelOnClick = mViewModel.getOnClick();
      // mViewModel.onClick != null
      viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);

      if (viewModelOnClickJavaLangObjectNull) {

        // mViewModel.onClick.invoke()
        Unit viewModelOnClickInvoke___1 = viewModelOnClick.invoke();
      }
    }
  }
}
