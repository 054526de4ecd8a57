/*
 * Shows an OnStreetProposalItem on one MaterialButton: the button text is the item's formatSummary
 * for the root view's context, and a click calls select on the item held at that moment.
 * setButtonText stores the item under the viewModel field and requests a rebind. executeBindings
 * recomputes the text when the item changes or on a full invalidation, and attaches the click
 * listener only on a full invalidation.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.onstreet.OnStreetProposalItem;
import app.ui.listener.ItemClickListener;

public class MaterialButtonBinding2 extends PlainModelBinding implements ItemClickListener.Callback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bit 0x1 marks a new item and 0x2 a full invalidation; starting at -1 keeps hasPendingBindings
   * true until the first bind.
   */
  private long mDirtyFlags = -1L;
  // views
  private final com.google.android.material.button.MaterialButton mButton;
  // listeners
  private final View.OnClickListener mCallback5;

  public MaterialButtonBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private MaterialButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // The button is the layout's root, so it sits in slot 0 of the one-slot binding array.
    this.mButton = (com.google.android.material.button.MaterialButton) bindings[0];
    this.mButton.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback5 = new ItemClickListener(this, 1);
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
    // Only variable id 11 is accepted; other ids return false.
    if (11 == variableId) {
      setButtonText((OnStreetProposalItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Despite its name this takes the whole item, not a string; the item becomes the viewModel that
   * both the text and clicks read.
   */
  public void setButtonText(OnStreetProposalItem ButtonText) {
    this.viewModel = ButtonText;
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
    OnStreetProposalItem viewModel = this.viewModel;
    java.lang.CharSequence buttonTextFormatSummary = null;

    // 0x3 matches either bit; a null item leaves the summary null, so the button text is set to
    // null.
    if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::formatSummary
                        buttonTextFormatSummary = viewModel.formatSummary(getRoot().getContext());
                    }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.mButton, buttonTextFormatSummary);
    }
    // A new item alone skips this, since onItemClick reads viewModel on each click.
    if ((dirtyFlags & 0x2L) != 0) {

        this.mButton.setOnClickListener(mCallback5);
    }
  }
  // callbacks
  @Override
  public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
    // buttonText != null
    boolean viewModelJavaLangObjectNull = false;
    // buttonText
    OnStreetProposalItem viewModel = this.viewModel;


    // A click with no item set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModel.select();
    }
  }
}
