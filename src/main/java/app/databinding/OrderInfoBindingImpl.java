/*
 * Binds an InfoActionItem to a row with a title, a value text and a nested list container that
 * receives the item's actions. The item is a plain object with no registered observables, so the
 * only triggers are setItem (bit 0x1) and invalidateAll (bit 0x2). A change inside the item
 * appears only after setItem is called again. executeBindings copies every item property at once
 * and writes all views. It then stores the flags it passed, so the next pass can give them to
 * bindViewState as previous values.
 */
package app.databinding;

import app.binding.ListBindingAdapter;
import app.binding.TextViewBindings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ViewBindingAdapters;
import com.bravabex.ui.commons.ActionViewModel;
import ui.commons.InfoActionItem;

import java.util.List;

public class OrderInfoBindingImpl extends ListContainerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout container2;

  private final TextView titleView;

  private final TextView valueView;

  /**
   * Bits: 0x1 item replaced, 0x2 full invalidate; itemDirty masks both with 0x3.
   */
  private long mDirtyFlags = -1;

  /**
   * itemNotNull from the last pass, passed to bindViewState as the previous value.
   */
  private boolean mOldClickable;

  /**
   * itemIsEnabled from the last pass, passed to bindViewState as the previous value.
   */
  private boolean mOldEnabled;

  public OrderInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    InfoActionItem item = this.item;
    long itemDirty = dirtyFlags & 0x3L;
    boolean itemNotNull = false;
    boolean itemIsInfoHtml;
    int itemImageRes;
    Object[] itemTitleArgs;
    Object[] itemInfoArgs;
    boolean itemIsEnabled;
    List<ActionViewModel> itemActions;
    Integer itemInfoRes;
    Integer itemTitleRes;
    boolean itemIsTitleHtml;

    if (itemDirty != 0) {
        if (item != null) {
            itemIsInfoHtml = item.isInfoHtml();
            itemImageRes = item.getImageRes();
            itemTitleArgs = item.getTitleArgs();
            itemInfoArgs = item.getInfoArgs();
            // Enabled means the item has an info click handler; an item whose getOnInfoClick()
            // returns null yields false.
            itemIsEnabled = item.getOnInfoClick() != null;
            itemActions = item.getActions();
            itemInfoRes = item.getInfoRes();
            itemTitleRes = item.getTitleRes();
            itemIsTitleHtml = item.isTitleHtml();
        } else {
            itemIsInfoHtml = false;
            itemImageRes = 0;
            itemIsEnabled = false;
            itemIsTitleHtml = false;
            itemTitleArgs = null;
            itemInfoArgs = null;
            itemActions = null;
            itemInfoRes = null;
            itemTitleRes = null;
        }
        if (item != null) {
            itemNotNull = true;
        }
    } else {
        itemIsInfoHtml = false;
        itemImageRes = 0;
        itemIsEnabled = false;
        itemIsTitleHtml = false;
        itemTitleArgs = null;
        itemInfoArgs = null;
        itemActions = null;
        itemInfoRes = null;
        itemTitleRes = null;
    }

    if (itemDirty != 0) {
        // The actions list, which may be null, goes to the list container declared in the base
        // class.
        ListBindingAdapter.setItems(this.container, itemActions, null);
        ViewBindingAdapters.bindViewState(this.container2, mOldClickable, null, null, null, null, mOldEnabled, itemNotNull, null, null, null, null, itemIsEnabled);
        TextViewBindings.setTextOrRes(this.titleView, itemTitleRes, itemTitleArgs, itemIsTitleHtml);
        // The image resource fills a compound drawable slot of the title; it is 0 for a null item.
        TextViewBindings.setCompoundDrawables(this.titleView, null, itemImageRes, null, null);
        TextViewBindings.setTextOrRes(this.valueView, itemInfoRes, itemInfoArgs, itemIsInfoHtml);
    }
    // Saved after the writes, so the bindViewState call above received the previous pass's values.
    if (itemDirty != 0) {
        mOldClickable = itemNotNull;
        mOldEnabled = itemIsEnabled;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone falls within itemDirty, so every view is rewritten.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 11 is accepted, matching the id setItem notifies.
    if (11 == variableId) {
        setItem((InfoActionItem) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(InfoActionItem Item) {
    this.item = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is ever registered (local field count 0), so there is no field change to react
    // to.
    return false;
  }

  private OrderInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0; slot 3 is the list container exposed by the base class.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]);
    this.container.setTag(null);
    this.container2 = (LinearLayout) bindings[0];
    this.container2.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.valueView = (TextView) bindings[2];
    this.valueView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
