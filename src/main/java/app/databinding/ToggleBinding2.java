/*
 * Binds a checkable text row to a ProductAssetFilterItem: the item's selected observable sets the
 * checked state, its title resource sets the text, and a click calls toggleSelected. A selection
 * change sets only its own dirty bit, so executeBindings updates the check mark without re-reading
 * the title. A new item or a full rebind refreshes both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.expensereport.items.ProductAssetFilterItem;
import app.ui.listener.ItemClickListener;

public class ToggleBinding2 extends QuoteBinding2 implements ItemClickListener.Callback {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray SPARSE_VIEW_IDS = null;

  private final CheckedTextView checkedText;
  private final View.OnClickListener clickListener;

  /**
   * Bit 1 is the selected flag, 2 a replaced item and 4 a full rebind.
   */
  private long _dirtyFlags = -1L;

  public ToggleBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root
      ) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, SPARSE_VIEW_IDS));
  }

  private ToggleBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
    Object[] bindings) {
    // One tracked observable, the selected flag at local field id 0.
    super(bindingComponent, root, 1);
    this.checkedText = (CheckedTextView) bindings[0];
    this.checkedText.setTag(null);
    setRootTag(root);
    // Only one source id exists, so onItemClick does not check it.
    clickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        _dirtyFlags = 4L;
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
    if (11 == variableId) {
      setViewModel((ProductAssetFilterItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ProductAssetFilterItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 2 falls within both the 0x7 and 0x6 masks, so a new item re-reads both title and
      // selection.
      _dirtyFlags |= 2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeRememberFlag((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRememberFlag(ObservableBoolean RememberFlag, int fieldId) {
    // Only a field id of 0 marks the selected bit.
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
    ProductAssetFilterItem ViewModel = mViewModel;
    int viewModelTitleRes = 0;
    ObservableBoolean viewModelSelected = null;
    boolean viewModelSelectedChecked = false;
    // Example: toggling the selection sets 0x1; 0x7 passes but 0x6 fails, so the selected flag is
    // re-read and setChecked runs while the title is left alone.
    if ((dirtyFlags & 0x7L) != 0) {
      if ((dirtyFlags & 0x6L) != 0) {
          if (ViewModel != null) {
              viewModelTitleRes = ViewModel.getTitleRes();
          }
      }
      if (ViewModel != null) {
          viewModelSelected = ViewModel.getSelected();
      }
      // Keeps the listener on the current item's flag, so later toggles call back into
      // onChangeRememberFlag.
      updateRegistration(0, viewModelSelected);
      if (viewModelSelected != null) {
          viewModelSelectedChecked = viewModelSelected.get();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.checkedText.setChecked(viewModelSelectedChecked);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Attached only on a full rebind because the same listener object is used for the binding's
      // whole life.
      this.checkedText.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.checkedText.setText(viewModelTitleRes);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // A click with no item set does nothing; otherwise toggleSelected runs, and if it changes the
    // observed flag the listener registered in executeBindings schedules the check-mark update.
    ProductAssetFilterItem ViewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        ViewModel.toggleSelected();
    }
  }
}
