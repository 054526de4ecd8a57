/*
 * Binds an OrderItem to a row with a message, a progress bar, a title, a detail text and two
 * buttons, switching them by whether the order's quantity is zero. setOrder and changes to the
 * registered quantity observable OR bits into mDirtyFlags. executeBindings takes those bits and
 * reads the quantity once. It then gives ViewBindingAdapters.bindViewState both the new flag and
 * the one remembered from the previous pass in mOldVisible or mOldEnabled. Clicks go through
 * onItemClick to the order's primary or secondary action.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import app.binding.TextViewBindings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import binding.ViewBindingAdapters;
import com.bravabex.ui.order.OrderItem;

public class OrderActionBindingImpl extends OrderActionBinding2 implements ItemClickListener.Callback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are mapped by resource id.
   */
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Source id 1: attached to actionButton and dispatched to onPrimaryAction.
   */
  private final View.OnClickListener mCallback5;

  /**
   * Source id 2: attached to actionButton2 and dispatched to onSecondaryAction.
   */
  private final View.OnClickListener mCallback6;

  private final LinearLayout container;

  private final ProgressBar progressBar;

  private final TextView titleView;

  private final TextView detailView;

  private final Button actionButton2;

  /**
   * Bits: 0x1 quantity changed, 0x2 order replaced, 0x4 full invalidate; orderDirty masks all
   * three with 0x7.
   */
  private long mDirtyFlags = -1;

  /**
   * quantityIsEmpty from the last pass that touched the order, passed to bindViewState for the
   * progress bar and title as their previous value.
   */
  private boolean mOldEnabled;

  /**
   * hasQuantity from the last such pass, passed as the previous value for the message, the detail
   * text and both buttons.
   */
  private boolean mOldVisible;

  public OrderActionBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    OrderItem order = this.mOrder;
    long orderDirty = 0x7L & dirtyFlags;
    boolean hasQuantity = false;
    int quantityValue;
    boolean quantityIsEmpty;

    // Example: quantity 3 gives quantityIsEmpty false and hasQuantity true. A null order or null
    // quantity gives 0, so quantityIsEmpty is true and hasQuantity stays false.
    if (orderDirty != 0) {
        ObservableInt quantity;
        if (order != null) {
            quantity = order.getQuantity();
        } else {
            quantity = null;
        }
        // Local field 0 follows the current order's quantity, so onCountChanged reports changes
        // from that observable only.
        updateRegistration(0, quantity);
        if (quantity != null) {
            quantityValue = quantity.get();
        } else {
            quantityValue = 0;
        }
        if (quantityValue == 0) {
            quantityIsEmpty = true;
        } else {
            quantityIsEmpty = false;
        }
        if (quantityValue != 0) {
            hasQuantity = true;
        }
    } else {
        // These defaults only satisfy definite assignment; every view write below is gated by
        // orderDirty.
        quantityValue = 0;
        quantityIsEmpty = false;
    }

    // Listeners read the order at click time, so they are attached only on a full invalidate.
    if ((dirtyFlags & 0x4L) != 0) {
        this.actionButton.setOnClickListener(mCallback5);
        this.actionButton2.setOnClickListener(mCallback6);
    }
    if (orderDirty != 0) {
        ViewBindingAdapters.bindViewState(this.actionButton, mOldVisible, null, null, null, null, null, hasQuantity, null, null, null, null, null);
        ViewBindingAdapters.bindViewState(this.messageText, mOldVisible, null, null, null, null, null, hasQuantity, null, null, null, null, null);
        // The raw quantity value is passed to setTextOrRes for the message, with the other two
        // slots null.
        TextViewBindings.setTextOrRes(this.messageText, quantityValue, null, null);
        ViewBindingAdapters.bindViewState(this.progressBar, mOldEnabled, null, null, null, null, null, quantityIsEmpty, null, null, null, null, null);
        ViewBindingAdapters.bindViewState(this.titleView, mOldEnabled, null, null, null, null, null, quantityIsEmpty, null, null, null, null, null);
        ViewBindingAdapters.bindViewState(this.detailView, mOldVisible, null, null, null, null, null, hasQuantity, null, null, null, null, null);
        ViewBindingAdapters.bindViewState(this.actionButton2, mOldVisible, null, null, null, null, null, hasQuantity, null, null, null, null, null);
    }
    // Stored only after all writes, so each bindViewState call above received the previous pass's
    // flags, not the ones just computed.
    if (orderDirty != 0) {
        mOldEnabled = quantityIsEmpty;
        mOldVisible = hasQuantity;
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
        // Assigns 0x4 alone, which orderDirty includes, so listeners and all views are rebound.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 11 is accepted; it matches the id setOrder notifies.
    if (11 == variableId) {
        setOrder((OrderItem) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOrder(OrderItem Order) {
    // Bit 0x2 makes the next pass re-read and re-register the quantity from the new order.
    this.mOrder = Order;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the quantity registered in executeBindings, is tracked; any other id
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onCountChanged((ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onCountChanged(ObservableInt Count, int fieldId) {
    // Field id 0 is the whole-value notification an ObservableInt sends from set; other ids
    // schedule nothing.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  // Listener Stub Implementations
  @Override
  public final void onItemClick(int sourceId, View callbackArg0) {
    switch(sourceId) {
      case 1: {
        boolean orderJavaLangObjectNull = false;
        // The order is read at click time, so a click with no order does nothing.
        OrderItem order = mOrder;
        orderJavaLangObjectNull = (order) != (null);
        if (orderJavaLangObjectNull) {
            order.onPrimaryAction();
        }
        break;
      }
      case 2: {
        boolean orderJavaLangObjectNull = false;
        OrderItem order = mOrder;
        orderJavaLangObjectNull = (order) != (null);
        if (orderJavaLangObjectNull) {
            order.onSecondaryAction();
        }
        break;
      }
    }
  }

  private OrderActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 covers the single quantity observable; slots 5 and 4 are the button and
    // text view handed to the base class.
    super(bindingComponent, root, 1
        , (Button) bindings[5]
        , (TextView) bindings[4]
        );
    this.actionButton.setTag(null);
    this.messageText.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.progressBar = (ProgressBar) bindings[1];
    this.progressBar.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.detailView = (TextView) bindings[3];
    this.detailView.setTag(null);
    this.actionButton2 = (Button) bindings[6];
    this.actionButton2.setTag(null);
    setRootTag(root);
    // These ids must match the cases in onItemClick.
    mCallback5 = new ItemClickListener(this, 1);
    mCallback6 = new ItemClickListener(this, 2);
    // The first pass runs later with bit 0x4.
    invalidateAll();
  }
}
