/*
 * Binds a PriceSchedule to a scrolling payment screen that includes two child layouts, a timeline
 * item and a timeline total, plus a linear list of timeline rows. setModel sets dirty bit 0x1 and
 * invalidateAll sets 0x2; executeBindings takes the bits, gives the first timeline item and the
 * whole schedule to the two child bindings, fills the list, and then runs the children so they
 * update in the same pass. Invalidation, pending checks and the lifecycle owner are all passed on
 * to the children, so the three bindings behave as one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ListBindingAdapter;

import java.util.List;

import subscription2.PriceSchedule;
import subscription2.SubscriptionTimelineItem;

public class SubscriptionPaymentBinding extends SingleModelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Binding slot 1, the content layout, includes two layouts whose bindings land in slots 3 and
    // 4 of the five mapped slots.
    sIncludes.setIncludes(1, 
            new String[] {"view_subscription_payment_timeline_item", "view_subscription_payment_timeline_total"},
            new int[] {3, 4},
            new int[] {com.bravabex.live.R.layout.view_subscription_payment_timeline_item,
            com.bravabex.live.R.layout.view_subscription_payment_timeline_total});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final NestedScrollView scrollView;

  @NonNull
  private final LinearLayout contentLayout;

  @NonNull
  private final ReceiptBinding timelineItemBinding;

  @NonNull
  private final PriceScheduleBinding timelineTotalBinding;

  @NonNull
  private final LinearLayout timelineLayout;

  /**
   * The initial all-bits value is replaced by 2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public SubscriptionPaymentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SubscriptionPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
);
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.timelineItemBinding = (ReceiptBinding) bindings[3];
    // Registers the included binding as a child of this one; the same is done for the total
    // binding below.
    setContainedBinding(this.timelineItemBinding);
    this.timelineTotalBinding = (PriceScheduleBinding) bindings[4];
    setContainedBinding(this.timelineTotalBinding);
    this.timelineLayout = (LinearLayout) bindings[2];
    this.timelineLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    // The children are invalidated too, so a full rebind of this screen also redraws both included
    // layouts.
    timelineItemBinding.invalidateAll();
    timelineTotalBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either child counts as pending here, even when this binding's own flags are
    // 0.
    if (timelineItemBinding.hasPendingBindings()) {
        return true;
    }
    if (timelineTotalBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that both included bindings use the same lifecycle owner as this one.
    timelineItemBinding.setLifecycleOwner(lifecycleOwner);
    timelineTotalBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (11 == variableId) {
      setModel((PriceSchedule) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable PriceSchedule Model) {
    this.model = Model;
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
    PriceSchedule model = this.model;
    long modelFlags = dirtyFlags & 0x3L;
    SubscriptionTimelineItem firstItem;
    List<SubscriptionTimelineItem> timelineItems;
    // Mask 0x3 covers the model setter (0x1) and full invalidation (0x2); with a null model, both
    // children get null and the list gets null items.
    if (modelFlags != 0 && model != null) {
        firstItem = model.getFirstItem();
        timelineItems = model.buildItems(15);
    } else {
        firstItem = null;
        timelineItems = null;
    }
    if (modelFlags != 0) {
        this.timelineItemBinding.setTimelineItem(firstItem);
        this.timelineTotalBinding.setViewModel(model);
        ListBindingAdapter.setItems(this.timelineLayout, timelineItems, null);
    }
    // Runs the children's bindings at the end of this pass, right after their variables were set,
    // so they show the new values without waiting for their own rebind.
    executeBindingsOn(timelineItemBinding);
    executeBindingsOn(timelineTotalBinding);
  }
}
