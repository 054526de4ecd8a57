/*
 * Binds an order-details screen to an OrderDetailsViewModel. The constructor does three things: it
 * maps the inflated view tree into 26 fixed slots, wraps five included layouts as child bindings,
 * and creates six click listeners. setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind, and onFieldChange turns a change in any of the eighteen observed view-model
 * fields into that field's own bit. executeBindings takes and clears the bits, re-reads only the
 * affected fields, and pushes the values into views and child bindings before running the
 * children's own bindings. Clicks return through onItemClick, which forwards them to whatever view
 * model is set at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bravabex.ui.order.OrderDetailsViewModel;
import com.bravabex.ui.util.view.LoadingButton;
import com.bravabex.ui.view.CompositeButton;
import com.bravabex.ui.view.LineSeparatorView;
import ui.commons.InfoActionItem;
import ui.commons.TextArgsItem;
import app.order.details.AccessModeItem;
import app.order.details.OrderSummaryFormatter;
import app.order.details.OrderPriceDetails;
import app.order.details.VehicleCardItem;
import app.ui.listener.ItemClickListener;

/**
 * The class implements ItemClickListener.Callback so that each ItemClickListener built with this
 * and a number reports its clicks to onItemClick with that number as the source id.
 */
public class OrderDetailsBindingImpl extends OrderDetailsBinding implements ItemClickListener.Callback {

    /**
     * The include table tells mapBindings which views host included layouts. It is sized for 26
     * slots, the same count the public constructor passes to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // In each setIncludes call, the first number is the slot of the host view. The arrays give
        // the included layout's name, the slot its child binding takes, and its layout resource.
        // Here the view in slot 1 hosts commons_empty_state, and that child binding lands in slot
        // 23 as emptyStateBinding.
        sIncludes.setIncludes(1, 
            new String[] {"commons_empty_state"},
            new int[] {23},
            new int[] {com.bravabex.live.R.layout.commons_empty_state});
        // The view in slot 4, rent_cost, hosts two layouts, so each array has two entries: the
        // billing layout binds into slot 21 and the vehicle layout into slot 22.
        sIncludes.setIncludes(4, 
            new String[] {"view_order_billing", "view_associated_vehicle"},
            new int[] {21, 22},
            new int[] {com.bravabex.live.R.layout.view_order_billing,
                com.bravabex.live.R.layout.view_associated_vehicle});
        // The view in slot 10, billingCard, hosts order_parking_access, and its child binding
        // lands in slot 19 as parkingAccessBinding.
        sIncludes.setIncludes(10, 
            new String[] {"order_parking_access"},
            new int[] {19},
            new int[] {com.bravabex.live.R.layout.order_parking_access});
        // The view in slot 12, productDetailsCard, hosts view_order_product_details, and its child
        // binding lands in slot 20 as productDetailsBinding.
        sIncludes.setIncludes(12, 
            new String[] {"view_order_product_details"},
            new int[] {20},
            new int[] {com.bravabex.live.R.layout.view_order_product_details});
        // These views have ids but no expressions of their own. mapBindings still stores them, the
        // separator in slot 24 and the bottom sheet in slot 25, so the superclass constructor can
        // receive them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bravabex.live.R.id.product_type_separator, 24);
        sViewsWithIds.put(com.bravabex.live.R.id.bottom_sheet, 25);
    }
    // previous visibility values handed to the visibility adapter
    private boolean mOldHasVehicleItem;
    /**
     * Last getHasSubscriptionDetails value handed to bindViewState for mboundView12. It is passed
     * as the old state on the next pass that touches that bit.
     */
    private boolean mOldCallButtonVisibility;
    /**
     * Last getCanOpenGates value handed to bindViewState for the gate button mboundView14.
     */
    private boolean mOldBillingVisibility;
    /**
     * Last isAutoRenewable value handed to bindViewState for mboundView15.
     */
    private boolean mOldSubtitle;
    /**
     * Last isLoading value handed to bindViewState for progressBar.
     */
    private boolean mOldCallButtonText;
    /**
     * Last isUpdating value handed to bindViewState for rootLayout.
     */
    private boolean mOldReviewVisibility;
    /**
     * Last getHasNote value handed to bindViewState for dateText.
     */
    private boolean mOldLoaderVisibility;
    // views
    private final CoordinatorLayout coordinatorLayout;
    /**
     * View in slot 10. Its state follows whether the view model's price breakdown is non-null, and
     * it also hosts the parking access layout.
     */
    private final MaterialCardView billingCard;
    /**
     * Child binding in slot 19. It receives the value of the view model's getAssetCard field.
     */
    private final ButtonGroupBinding parkingAccessBinding;
    /**
     * View in slot 3. Its state follows the view model's isUpdating flag.
     */
    private final NestedScrollView rootLayout;
    /**
     * Child binding in slot 22. It receives the value of the view model's getSubscriptionActions
     * field.
     */
    private final VehicleExpiryBinding vehicleBinding;
    /**
     * Child binding in slot 20. It receives the value of the view model's getStatusCard field.
     */
    private final ProductTableBinding productDetailsBinding;
    /**
     * View in slot 11. Its text comes from the Integer in getSectionTitleRes, through
     * TextViewBindings.setTextOrRes.
     */
    private final TextView statusText2;
    /**
     * View in slot 12 that hosts the product details layout. It takes no values itself.
     */
    private final MaterialCardView productDetailsCard;
    /**
     * The buttons mboundView10 to mboundView13 sit in slots 13 to 16. Only mboundView12 also
     * receives a state value; the others are bound only to click listeners.
     */
    private final CompositeButton mboundView10;
    private final CompositeButton mboundView11;
    private final CompositeButton mboundView12;
    private final CompositeButton mboundView13;
    /**
     * Gate button in slot 17. A click calls openGates, its loading state follows isGateLoading,
     * and its view state follows getCanOpenGates.
     */
    private final LoadingButton mboundView14;
    /**
     * Button in slot 18. A click calls onSubscriptionDetailsTapped, and its state follows
     * isAutoRenewable.
     */
    private final MaterialButton mboundView15;
    /**
     * View in slot 2. Its state follows the view model's isLoading flag.
     */
    private final ProgressBar progressBar;
    /**
     * Child binding in slot 21. It receives the price breakdown object through
     * setContractViewModel.
     */
    private final PriceDetailsBindingImpl orderBillingBinding;
    /**
     * View in slot 9. It shares billingCard's state, which is based on whether the price breakdown
     * is non-null.
     */
    private final TextView priceText;
    private final LinearLayout rent_cost;
    /**
     * Child binding in slot 23. It receives the value of the view model's getDialogState field.
     */
    private final OrderInfoBindingImpl emptyStateBinding;
    // listeners
    private final View.OnClickListener mCallback4;
    /**
     * Listener with source id 5. It is attached to mboundView14, and onItemClick turns its clicks
     * into openGates.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Listener with source id 2. It is attached to mboundView11 and leads to onPrimaryAction.
     */
    private final View.OnClickListener mCallback5;
    /**
     * Listener with source id 6. It is attached to mboundView15 and leads to
     * onSubscriptionDetailsTapped.
     */
    private final View.OnClickListener mCallback2;
    /**
     * Listener with source id 3. It is attached to mboundView12 and leads to
     * onSubscriptionPeriodTapped.
     */
    private final View.OnClickListener mCallback3;
    /**
     * Listener with source id 4. It is attached to mboundView13 and leads to onSupportTapped.
     */
    private final View.OnClickListener mCallback6;

    /**
     * mapBindings walks the root view and fills a 26-element array, using the include and id
     * tables. Every slot number used below indexes that array.
     */
    public OrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private OrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 is the number of observable local-field slots, 0 to 17. These are the ids that
        // updateRegistration uses and that onFieldChange switches on; the remaining arguments are
        // views the superclass keeps as fields.
        super(bindingComponent, root, 18
            , (CardView) bindings[25]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (LineSeparatorView) bindings[24]
            );
        // Each setTag(null) clears the tag that mapBindings used to find the view, so the view
        // keeps no leftover binding tag.
        this.container.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.billingCard = (MaterialCardView) bindings[10];
        this.billingCard.setTag(null);
        this.emptyStateBinding = (OrderInfoBindingImpl) bindings[23];
        // Registering the child binding makes this binding its parent, so the child's work is tied
        // to this binding's passes.
        setContainedBinding(this.emptyStateBinding);
        this.productDetailsCard = (MaterialCardView) bindings[12];
        this.productDetailsCard.setTag(null);
        this.mboundView10 = (CompositeButton) bindings[13];
        this.mboundView10.setTag(null);
        this.mboundView11 = (CompositeButton) bindings[14];
        this.mboundView11.setTag(null);
        this.mboundView12 = (CompositeButton) bindings[15];
        this.mboundView12.setTag(null);
        this.mboundView13 = (CompositeButton) bindings[16];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LoadingButton) bindings[17];
        this.mboundView14.setTag(null);
        this.mboundView15 = (MaterialButton) bindings[18];
        this.mboundView15.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.orderBillingBinding = (PriceDetailsBindingImpl) bindings[21];
        setContainedBinding(this.orderBillingBinding);
        this.vehicleBinding = (VehicleExpiryBinding) bindings[22];
        setContainedBinding(this.vehicleBinding);
        this.parkingAccessBinding = (ButtonGroupBinding) bindings[19];
        setContainedBinding(this.parkingAccessBinding);
        this.productDetailsBinding = (ProductTableBinding) bindings[20];
        setContainedBinding(this.productDetailsBinding);
        this.priceText = (TextView) bindings[9];
        this.priceText.setTag(null);
        this.rent_cost = (LinearLayout) bindings[4];
        this.rent_cost.setTag(null);
        this.rootLayout = (NestedScrollView) bindings[3];
        this.rootLayout.setTag(null);
        this.statusText2 = (TextView) bindings[11];
        this.statusText2.setTag(null);
        this.orderIdText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        this.totalText.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback4 = new ItemClickListener(this, 1);
        // The source id given to each ItemClickListener, not the field name, decides the action in
        // onItemClick. For example, mCallback4 on the line above has id 1, is attached to
        // mboundView10, and leads to onScheduleTapped.
        mCallback1 = new ItemClickListener(this, 5);
        mCallback5 = new ItemClickListener(this, 2);
        mCallback2 = new ItemClickListener(this, 6);
        mCallback3 = new ItemClickListener(this, 3);
        mCallback6 = new ItemClickListener(this, 4);
        // Called last, after every field is assigned, so the first binding pass can touch all
        // views, children and listeners.
        invalidateAll();
    }

    /**
     * Replaces all flags with the single bit 0x80000 instead of OR-ing it in. This overwrites the
     * all-ones initial value during construction. Every mask in executeBindings includes that bit,
     * so the next pass refreshes every view, and it is the only bit that attaches click listeners.
     * Each child is invalidated too, and then a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        parkingAccessBinding.invalidateAll();
        productDetailsBinding.invalidateAll();
        orderBillingBinding.invalidateAll();
        vehicleBinding.invalidateAll();
        emptyStateBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own bits under the lock first, then asks each child in turn. It
     * returns true as soon as any of them has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (parkingAccessBinding.hasPendingBindings()) {
            return true;
        }
        if (productDetailsBinding.hasPendingBindings()) {
            return true;
        }
        if (orderBillingBinding.hasPendingBindings()) {
            return true;
        }
        if (vehicleBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 11, the view model, is accepted. Any other id leaves state untouched and
     * returns false, so the caller can see the variable is not used here. A value of another type
     * fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before bit 0x40000 is set, so the next pass reads the new model.
     * That bit is part of every field's mask, so all eighteen fields are re-fetched and
     * re-registered against the new model. The listener bit 0x80000 is not set, which leaves the
     * click listeners in place; they read mViewModel at click time anyway.
     */
    @Override
    public void setViewModel(OrderDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Passes the same owner on to each of the five children, so they observe with the owner this
     * binding uses.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        parkingAccessBinding.setLifecycleOwner(lifecycleOwner);
        productDetailsBinding.setLifecycleOwner(lifecycleOwner);
        orderBillingBinding.setLifecycleOwner(lifecycleOwner);
        vehicleBinding.setLifecycleOwner(lifecycleOwner);
        emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings. Each case casts the
     * object to the type registered at that slot and sets bit 1 << slot. Returning true makes the
     * base class schedule a rebind, while an unknown slot returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderData((ObservableField<OrderSummaryFormatter>) object, fieldId);
            case 1 :
                return onChangeRequestCount((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeReviewVisibility((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLoaderVisibility((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeRequestId((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeCallButtonVisibility((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeStatusTitle((ObservableField<InfoActionItem>) object, fieldId);
            case 7 :
                return onChangeBillingVisibility((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeStatusIconModel((ObservableField<AccessModeItem>) object, fieldId);
            case 9 :
                return onChangeErrorMessage((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeReorderButtonVisibility((ObservableField<VehicleCardItem>) object, fieldId);
            case 11 :
                return onChangeVehicleItem((ObservableField<OrderPriceDetails>) object, fieldId);
            case 12 :
                return onChangeSubtitle((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeCallButtonText((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeShareButtonText((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeSubmitButtonText((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeSubmitButtonVisibility((ObservableField<Integer>) object, fieldId);
            case 17 :
                return onChangeShowSnackbarEvent((ObservableField<TextArgsItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole observable value, marks slot 0 dirty with bit 0x1. Any
     * other property id is ignored and returns false. Each handler below repeats this with its own
     * slot bit.
     */
    private boolean onChangeOrderData(ObservableField<OrderSummaryFormatter> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the getSectionTitleRes field, so its bit is 1 << 1 = 0x2.
     */
    private boolean onChangeRequestCount(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReviewVisibility(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoaderVisibility(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRequestId(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallButtonVisibility(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusTitle(ObservableField<InfoActionItem> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBillingVisibility(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusIconModel(ObservableField<AccessModeItem> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorMessage(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReorderButtonVisibility(ObservableField<VehicleCardItem> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 holds the getPriceBreakdown field, so its bit is 1 << 11 = 0x800.
     */
    private boolean onChangeVehicleItem(ObservableField<OrderPriceDetails> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallButtonText(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareButtonText(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitButtonText(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 holds the getSectionTitle field, so its bit is 1 << 16 = 0x10000.
     */
    private boolean onChangeSubmitButtonVisibility(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 holds the getSnackbarState field, so its bit is 1 << 17 = 0x20000, the highest
     * per-field bit. The view-model bit 0x40000 and the invalidate bit 0x80000 sit just above it.
     */
    private boolean onChangeShowSnackbarEvent(ObservableField<TextArgsItem> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. First it reads each dirty field from the view model and re-registers
     * its observable. Next it pushes the values into views and child bindings. Then it records the
     * old visibility states, and finally it runs the children's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local, so a setViewModel call during the pass cannot mix
        // values from two models.
        OrderDetailsViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the view model or one of its fields is
        // null: null for objects and false for booleans.
        OrderSummaryFormatter viewModelOrderData = null;
        Integer viewModelRequestCount = null;
        boolean viewModelReviewVisibility = false;
        boolean viewModelLoaderVisibility = false;
        String viewModelRequestId = null;
        boolean viewModelCallButtonVisibility = false;
        InfoActionItem viewModelStatusTitle = null;
        boolean viewModelBillingVisibility = false;
        String viewModelTitle = null;
        AccessModeItem viewModelStatusIconModel = null;
        String viewModelErrorMessage = null;
        VehicleCardItem viewModelReorderButtonVisibility = null;
        OrderPriceDetails viewModelVehicleItem = null;
        boolean viewModelVehicleItemNotNull = false;
        boolean viewModelSubtitle = false;
        boolean viewModelCallButtonText = false;
        boolean viewModelShareButtonText = false;
        String viewModelSubmitButtonText = null;
        Integer viewModelSubmitButtonVisibility = null;
        TextArgsItem viewModelShowSnackbarEvent = null;

        // 0xfffff covers bits 0 to 19, which is every bit this binding uses, so a pass with no
        // known bits skips all field reads.
        if ((dirtyFlags & 0xfffffL) != 0) {
            // The mask 0xc0001 combines the invalidate bit 0x80000, the view-model bit 0x40000 and
            // the slot-0 bit 0x1. Every block below follows this pattern with its own slot bit, so
            // a field is re-read when it changed itself or when everything is being refreshed.
            if ((dirtyFlags & 0xc0001L) != 0) {
                ObservableField<OrderSummaryFormatter> orderDataField = null;
                if (viewModel != null) {
                    orderDataField = viewModel.getStatusCard();
                }
                // Points slot 0 at the current field. This drops the listener on any field
                // registered there before, and passing null leaves the slot unobserved.
                updateRegistration(0, orderDataField);
                if (orderDataField != null) {
                    viewModelOrderData = orderDataField.get();
                }
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                ObservableField<Integer> requestCountField = null;
                if (viewModel != null) {
                    requestCountField = viewModel.getSectionTitleRes();
                }
                updateRegistration(1, requestCountField);
                if (requestCountField != null) {
                    viewModelRequestCount = requestCountField.get();
                }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                ObservableBoolean reviewVisibilityField = null;
                if (viewModel != null) {
                    reviewVisibilityField = viewModel.isUpdating();
                }
                updateRegistration(2, reviewVisibilityField);
                if (reviewVisibilityField != null) {
                    viewModelReviewVisibility = reviewVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                ObservableBoolean loaderVisibilityField = null;
                if (viewModel != null) {
                    loaderVisibilityField = viewModel.getHasNote();
                }
                updateRegistration(3, loaderVisibilityField);
                if (loaderVisibilityField != null) {
                    viewModelLoaderVisibility = loaderVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                ObservableField<String> requestIdField = null;
                if (viewModel != null) {
                    requestIdField = viewModel.getAssetName();
                }
                updateRegistration(4, requestIdField);
                if (requestIdField != null) {
                    viewModelRequestId = requestIdField.get();
                }
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                ObservableBoolean callButtonVisibilityField = null;
                if (viewModel != null) {
                    callButtonVisibilityField = viewModel.getHasSubscriptionDetails();
                }
                updateRegistration(5, callButtonVisibilityField);
                if (callButtonVisibilityField != null) {
                    viewModelCallButtonVisibility = callButtonVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                ObservableField<InfoActionItem> statusTitleField = null;
                if (viewModel != null) {
                    statusTitleField = viewModel.getDialogState();
                }
                updateRegistration(6, statusTitleField);
                if (statusTitleField != null) {
                    viewModelStatusTitle = statusTitleField.get();
                }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                ObservableBoolean billingVisibilityField = null;
                if (viewModel != null) {
                    billingVisibilityField = viewModel.getCanOpenGates();
                }
                updateRegistration(7, billingVisibilityField);
                if (billingVisibilityField != null) {
                    viewModelBillingVisibility = billingVisibilityField.get();
                }
            }
            // getCacheKey returns a plain value, not an observable, so nothing is registered for
            // it. It is re-read only when the view model is replaced or everything is invalidated,
            // and a later change inside the model goes unnoticed.
            if ((dirtyFlags & 0xc0000L) != 0 && viewModel != null) {
                viewModelTitle = viewModel.getCacheKey();
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                ObservableField<AccessModeItem> statusIconModelField = null;
                if (viewModel != null) {
                    statusIconModelField = viewModel.getAssetCard();
                }
                updateRegistration(8, statusIconModelField);
                if (statusIconModelField != null) {
                    viewModelStatusIconModel = statusIconModelField.get();
                }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                ObservableField<String> errorMessageField = null;
                if (viewModel != null) {
                    errorMessageField = viewModel.getAssetAddress();
                }
                updateRegistration(9, errorMessageField);
                if (errorMessageField != null) {
                    viewModelErrorMessage = errorMessageField.get();
                }
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                ObservableField<VehicleCardItem> reorderButtonVisibilityField = null;
                if (viewModel != null) {
                    reorderButtonVisibilityField = viewModel.getSubscriptionActions();
                }
                updateRegistration(10, reorderButtonVisibilityField);
                if (reorderButtonVisibilityField != null) {
                    viewModelReorderButtonVisibility = reorderButtonVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                ObservableField<OrderPriceDetails> vehicleItemField = null;
                if (viewModel != null) {
                    vehicleItemField = viewModel.getPriceBreakdown();
                }
                updateRegistration(11, vehicleItemField);
                if (vehicleItemField != null) {
                    viewModelVehicleItem = vehicleItemField.get();
                }
                // The null test is taken here so that billingCard and priceText can be given a
                // boolean state for whether a price breakdown exists.
                viewModelVehicleItemNotNull = viewModelVehicleItem != null;
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                ObservableBoolean subtitleField = null;
                if (viewModel != null) {
                    subtitleField = viewModel.isAutoRenewable();
                }
                updateRegistration(12, subtitleField);
                if (subtitleField != null) {
                    viewModelSubtitle = subtitleField.get();
                }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                ObservableBoolean callButtonTextField = null;
                if (viewModel != null) {
                    callButtonTextField = viewModel.isLoading();
                }
                updateRegistration(13, callButtonTextField);
                if (callButtonTextField != null) {
                    viewModelCallButtonText = callButtonTextField.get();
                }
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                ObservableBoolean shareButtonTextField = null;
                if (viewModel != null) {
                    shareButtonTextField = viewModel.isGateLoading();
                }
                updateRegistration(14, shareButtonTextField);
                if (shareButtonTextField != null) {
                    viewModelShareButtonText = shareButtonTextField.get();
                }
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                ObservableField<String> submitButtonTextField = null;
                if (viewModel != null) {
                    submitButtonTextField = viewModel.getOrderNote();
                }
                updateRegistration(15, submitButtonTextField);
                if (submitButtonTextField != null) {
                    viewModelSubmitButtonText = submitButtonTextField.get();
                }
            }
            // 0xd0000 = 0x80000 | 0x40000 | 0x10000, which is the same pattern as above for slot
            // 16.
            if ((dirtyFlags & 0xd0000L) != 0) {
                ObservableField<Integer> submitButtonVisibilityField = null;
                if (viewModel != null) {
                    submitButtonVisibilityField = viewModel.getSectionTitle();
                }
                updateRegistration(16, submitButtonVisibilityField);
                if (submitButtonVisibilityField != null) {
                    viewModelSubmitButtonVisibility = submitButtonVisibilityField.get();
                }
            }
            // 0xe0000 = 0x80000 | 0x40000 | 0x20000 for slot 17.
            if ((dirtyFlags & 0xe0000L) != 0) {
                ObservableField<TextArgsItem> showSnackbarEventField = null;
                if (viewModel != null) {
                    showSnackbarEventField = viewModel.getSnackbarState();
                }
                updateRegistration(17, showSnackbarEventField);
                if (showSnackbarEventField != null) {
                    viewModelShowSnackbarEvent = showSnackbarEventField.get();
                }
            }
        }
        // The snackbar value is handed to showMessage on the container whenever slot 17 changes,
        // and also on every full refresh or model change, even if the value itself is unchanged.
        if ((dirtyFlags & 0xe0000L) != 0) {
            ViewBindingAdapters.showMessage(this.container, viewModelShowSnackbarEvent);
        }
        if ((dirtyFlags & 0xc0000L) != 0) {
            // The transition name follows getCacheKey and is only reapplied when the model is
            // replaced or everything is invalidated.
            ViewBindingAdapters.setTransitionName(this.container, viewModelTitle);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            this.emptyStateBinding.setItem(viewModelStatusTitle);
        }
        // The mask is kept in a local because the same test decides later whether
        // mOldHasVehicleItem is updated.
        long vehicleItemDirty = dirtyFlags & 0xc0800L;
        if (vehicleItemDirty != 0) {
            // bindViewState receives the previous and the new boolean. Both billingCard and
            // priceText take mOldHasVehicleItem as the old value, which is why that field is
            // updated only after both calls. On the first pass the old value is the field default,
            // false.
            ViewBindingAdapters.bindViewState(this.billingCard, mOldHasVehicleItem, null, null, null, null, null, viewModelVehicleItemNotNull, null, null, null, null, null);
            this.orderBillingBinding.setContractViewModel(viewModelVehicleItem);
            ViewBindingAdapters.bindViewState(this.priceText, mOldHasVehicleItem, null, null, null, null, null, viewModelVehicleItemNotNull, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            // statusText2 gets the Integer from getSectionTitleRes, so it may be null when the
            // model or field is null.
            TextViewBindings.setTextOrRes(this.statusText2, viewModelRequestCount, null, null);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            this.productDetailsBinding.setViewModel(viewModelOrderData);
        }
        // Listeners are attached only on the invalidate bit, so setViewModel alone never
        // re-attaches them. That is not needed, because onItemClick reads mViewModel when a click
        // happens.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.mboundView10.setOnClickListener(mCallback4);
            this.mboundView11.setOnClickListener(mCallback5);
            this.mboundView12.setOnClickListener(mCallback3);
            this.mboundView13.setOnClickListener(mCallback6);
            this.mboundView14.setOnClickListener(mCallback1);
            this.mboundView15.setOnClickListener(mCallback2);
        }
        long callButtonVisibilityDirty = dirtyFlags & 0xc0020L;
        if (callButtonVisibilityDirty != 0) {
            // mboundView12's state follows getHasSubscriptionDetails, with the value saved from
            // the previous pass as the old state.
            ViewBindingAdapters.bindViewState(this.mboundView12, mOldCallButtonVisibility, null, null, null, null, null, viewModelCallButtonVisibility, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            // The gate button's loading flag comes from isGateLoading, while its view state below
            // comes from getCanOpenGates. The two are refreshed under separate masks.
            this.mboundView14.setLoading(viewModelShareButtonText);
        }
        long billingVisibilityDirty = dirtyFlags & 0xc0080L;
        if (billingVisibilityDirty != 0) {
            ViewBindingAdapters.bindViewState(this.mboundView14, mOldBillingVisibility, null, null, null, null, null, viewModelBillingVisibility, null, null, null, null, null);
        }
        long subtitleDirty = dirtyFlags & 0xc1000L;
        if (subtitleDirty != 0) {
            ViewBindingAdapters.bindViewState(this.mboundView15, mOldSubtitle, null, null, null, null, null, viewModelSubtitle, null, null, null, null, null);
        }
        long callButtonTextDirty = dirtyFlags & 0xc2000L;
        if (callButtonTextDirty != 0) {
            // progressBar's state follows isLoading.
            ViewBindingAdapters.bindViewState(this.progressBar, mOldCallButtonText, null, null, null, null, null, viewModelCallButtonText, null, null, null, null, null);
        }
        long reviewVisibilityDirty = dirtyFlags & 0xc0004L;
        if (reviewVisibilityDirty != 0) {
            // rootLayout's state follows isUpdating.
            ViewBindingAdapters.bindViewState(this.rootLayout, mOldReviewVisibility, null, null, null, null, null, viewModelReviewVisibility, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            // The parking access child binding gets the getAssetCard value and applies it when the
            // children run at the end of this pass.
            this.parkingAccessBinding.setViewModel(viewModelStatusIconModel);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            this.vehicleBinding.setViewModel(viewModelReorderButtonVisibility);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            // orderIdText shows getAssetName, statusText shows getAssetAddress, and dateText shows
            // getOrderNote.
            TextViewBindingAdapter.setText(this.orderIdText, viewModelRequestId);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelErrorMessage);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, viewModelSubmitButtonText);
        }
        long loaderVisibilityDirty = dirtyFlags & 0xc0008L;
        if (loaderVisibilityDirty != 0) {
            // dateText receives both its text from getOrderNote and its state from getHasNote. The
            // two are refreshed independently, so a change to one leaves the other as it is.
            ViewBindingAdapters.bindViewState(this.dateText, mOldLoaderVisibility, null, null, null, null, null, viewModelLoaderVisibility, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            // totalText gets the Integer from getSectionTitle through setTextOrRes.
            TextViewBindings.setTextOrRes(this.totalText, viewModelSubmitButtonVisibility, null, null);
        }
        // Old values are saved only after every view has been given its old and new state, and
        // only for the masks that were dirty in this pass. A value not touched in this pass keeps
        // whatever the last pass that touched it stored.
        if (vehicleItemDirty != 0) {
            this.mOldHasVehicleItem = viewModelVehicleItemNotNull;
        }
        if (callButtonVisibilityDirty != 0) {
            this.mOldCallButtonVisibility = viewModelCallButtonVisibility;
        }
        if (billingVisibilityDirty != 0) {
            this.mOldBillingVisibility = viewModelBillingVisibility;
        }
        if (subtitleDirty != 0) {
            this.mOldSubtitle = viewModelSubtitle;
        }
        if (callButtonTextDirty != 0) {
            this.mOldCallButtonText = viewModelCallButtonText;
        }
        if (reviewVisibilityDirty != 0) {
            this.mOldReviewVisibility = viewModelReviewVisibility;
        }
        if (loaderVisibilityDirty != 0) {
            this.mOldLoaderVisibility = viewModelLoaderVisibility;
        }
        // Each child runs after receiving its new value above, so its views change in this same
        // pass rather than waiting for a later rebind.
        executeBindingsOn(parkingAccessBinding);
        executeBindingsOn(productDetailsBinding);
        executeBindingsOn(orderBillingBinding);
        executeBindingsOn(vehicleBinding);
        executeBindingsOn(emptyStateBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , View callbackArg) {
        // The switch is on the source id each ItemClickListener was built with. Every case reads
        // mViewModel at click time and does nothing when it is null, and an unknown id falls
        // through doing nothing.
        switch(sourceId) {
            // Id 1 comes from mCallback4 on mboundView10.
            case 1: {
                // localize variables for thread safety
                // viewModel
                OrderDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onScheduleTapped();
                }
                break;
            }
            // Id 5 comes from mCallback1 on the gate button mboundView14.
            case 5: {
                // localize variables for thread safety
                // viewModel
                OrderDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openGates();
                }
                break;
            }
            // Id 2 comes from mCallback5 on mboundView11.
            case 2: {
                // localize variables for thread safety
                // viewModel
                OrderDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPrimaryAction();
                }
                break;
            }
            // Id 6 comes from mCallback2 on mboundView15.
            case 6: {
                // localize variables for thread safety
                // viewModel
                OrderDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSubscriptionDetailsTapped();
                }
                break;
            }
            // Id 3 comes from mCallback3 on mboundView12.
            case 3: {
                // localize variables for thread safety
                // viewModel
                OrderDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSubscriptionPeriodTapped();
                }
                break;
            }
            // Id 4 comes from mCallback6 on mboundView13.
            case 4: {
                // localize variables for thread safety
                // viewModel
                OrderDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSupportTapped();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
