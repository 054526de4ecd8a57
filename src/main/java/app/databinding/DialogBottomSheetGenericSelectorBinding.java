/*
 * Binds the root RecyclerView to two inherited values: a collection of item decorations and a list
 * of DiffItem rows. setDecorations flags bit 0x1 and setItems flags 0x2; each notifies its
 * variable id and requests a rebind, while 0x4 marks a full invalidation. executeBindings swaps
 * decorations when 0x1 or 0x4 is set and rebinds the items when 0x2 or 0x4 is set, so changing
 * only the list leaves the decorations alone.
 */
package app.databinding;

import app.paging.RecyclerBindingAdapterKt;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravabex.ui.util.databinding.DiffItem;

import java.util.Collection;
import java.util.List;


public class DialogBottomSheetGenericSelectorBinding extends SelectorSheetBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  private final RecyclerView mboundView0;

  // property fields
  private Collection<RecyclerView.ItemDecoration> oldItemDecorations;
  private long mDirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public DialogBottomSheetGenericSelectorBinding(DataBindingComponent bindingComponent,
      View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private DialogBottomSheetGenericSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0);
    this.mboundView0 = (RecyclerView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 9 and 10 are the ids of the decorations and items variables, the same ids the setters pass
    // to notifyPropertyChanged; any other id is reported as not handled.
    if (9 == variableId) {
      setDecorations((Collection<RecyclerView.ItemDecoration>) variable);
    }
    else if (10 == variableId) {
      setItems((List<DiffItem>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDecorations(Collection<RecyclerView.ItemDecoration> Decorations) {
    this.mItemDecorations = Decorations;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public void setItems(List<DiffItem> Items) {
    this.mItems = Items;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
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
        Collection<RecyclerView.ItemDecoration> itemDecorations = this.mItemDecorations;
        List<DiffItem> items = this.mItems;

        // 0x5 covers a decorations change or a full invalidation; for example, flags 0x2 from
        // setItems alone give 0x2 & 0x5 == 0, so this step is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                    // replace the previous decorations with the current ones
                    RecyclerBindingAdapterKt.updateItemDecorations(this.mboundView0, this.oldItemDecorations, itemDecorations);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    RecyclerBindingAdapterKt.bindPagingItems(this.mboundView0, items, null, null, null, null, null, null, null, null, null, null, null);
        }
        // oldItemDecorations is updated only after the swap, so the next pass is handed exactly
        // the set it must replace; on the first pass it is null.
        if ((dirtyFlags & 0x5L) != 0) {

            this.oldItemDecorations = itemDecorations;
        }
  }
}
