/*
 * Binds an InfoActionItem into a LinearLayout that shows a title, an info line and a list of
 * actions. setItem and invalidateAll set dirty bits and request a rebind. executeBindings takes a
 * snapshot of the bits and clears them under the lock, reads the item's fields once and, when bit
 * 1 or 2 is set, pushes them into the views through the shared binding adapters. A null item sends
 * nulls to every adapter and a false presence flag.
 */
package app.databinding;

import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ListBindingAdapter;
import app.binding.TextViewBindings;

import com.bravabex.ui.commons.ActionViewModel;

import java.util.List;

import ui.commons.InfoActionItem;

public class ItemDetailBinding extends BaseLinearBinding2 {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEWS_WITH_IDS = null;

  private final TextView infoView;

  // Last "item present" value given to the view adapter, handed back to it as the old value
  private boolean dirty;

  private final TextView titleView;

  private final LinearLayout contentLayout;

  /**
   * Bit 1 marks a new item and bit 2 a full invalidation. The value -1 keeps all bits set until
   * the constructor's invalidateAll writes 2.
   */
  private long dirtyFlags = -1L;

  public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final InfoActionItem item = mModel;
    final Object[] arrayInfoViewInfoArgs;
    final List<ActionViewModel> itemGetActions;
    final Integer itemGetInfoRes;
    final Integer itemGetTitleRes;
    final boolean itemDirty;
    // Getters run only when a bit is set; for a non-null item the title and info resource ids,
    // format arguments and actions are each read once per pass.
    if ((dirtyFlags & 3) != 0) {
      if (item != null) {
        itemDirty = true;
        arrayInfoViewInfoArgs = item.getInfoArgs();
        itemGetActions = item.getActions();
        itemGetInfoRes = item.getInfoRes();
        itemGetTitleRes = item.getTitleRes();
      } else {
        itemDirty = false;
        arrayInfoViewInfoArgs = null;
        itemGetActions = null;
        itemGetInfoRes = null;
        itemGetTitleRes = null;
      }
    } else {
      itemDirty = false;
      arrayInfoViewInfoArgs = null;
      itemGetActions = null;
      itemGetInfoRes = null;
      itemGetTitleRes = null;
    }
    if ((dirtyFlags & 3) != 0) {
      ListBindingAdapter.setItems(this.container, itemGetActions, null);
      // The adapter receives the presence flag from the previous pass together with the new one.
      // For example, a first item gives old false and new true; clearing it later gives old true
      // and new false.
      ViewBindingAdapters.bindViewState(this.contentLayout, dirty, null, null, null, null, null, itemDirty, null, null, null, null, null);
      TextViewBindings.setTextOrRes(this.titleView, itemGetTitleRes, null, null);
      TextViewBindings.setTextOrRes(this.infoView, itemGetInfoRes, arrayInfoViewInfoArgs, null);
    }
    if ((dirtyFlags & 3) != 0) {
      // This is stored only after every adapter call, so the next pass hands it over as the
      // previous value.
      this.dirty = itemDirty;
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
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setItem(InfoActionItem Item) {
    this.mModel = Item;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (11 == variableId) {
      setItem((InfoActionItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Of the four mapped views, slot 3 goes to the superclass, which provides the container used
    // for the action list. Slots 0 to 2 are the root, title and info views, and clearing their
    // tags removes the markers used for mapping.
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[3]
      );
    this.container.setTag(null);
    this.contentLayout = (LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.infoView = (TextView) bindings[2];
    this.infoView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
