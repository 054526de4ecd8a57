/*
 * Keeps a subscription details screen in step with a SubscriptionDetailsViewModel. It reads 24
 * observable fields from the view model and writes them into text views, four included layouts and
 * bindViewState calls, and it sends eight button clicks back to the view model. Changes arrive as
 * bits in dirtyFlags: onFieldChange sets one bit per observable, while setViewModel and
 * invalidateAll set extra bits that force every observable to be reread. executeBindings takes and
 * clears the bits under the object lock, combines auto-renew, cancellable and next billing date to
 * choose the renewal text and card states, and keeps each boolean state so the next pass can pass
 * it as the previous value.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.order.details.VehicleCardItem;
import app.ui.listener.ItemClickListener;
import subscription.ui.ToggleModel;
import ui.commons.InfoActionItem;
import ui.commons.TextArgsItem;
import ui.payment.ActivePaymentItem;

import com.bravabex.live.R;
import com.bravabex.ui.account.subscription.SubscriptionDetailsViewModel;
import com.bravabex.ui.view.CompositeButton;

/**
 * Also acts as the ItemClickListener.Callback, so each of the eight listeners built in the
 * constructor calls back into onItemClick with its own fixed id.
 */
public class SubscriptionDetailsBinding3 extends app.databinding.SubscriptionDetailsBinding2  implements ItemClickListener.Callback {

    /**
     * Says which included layouts sit inside which parent slot. Slot 0, the root, holds the
     * empty-state layout in slot 30. Slot 1, the content layout, holds the status, vehicle and
     * payment layouts in slots 27 to 29.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Set to null in the static block and passed to mapBindings alongside INCLUDES.
     */
    @Nullable
    private static final SparseIntArray INCLUDE_IDS;
    /**
     * Holds the loaded value that was last given to contentLayout. executeBindings passes it to
     * bindViewState as the previous value, then overwrites it once the writes are done.
     */
    private boolean contentLayoutLoaded;
    /**
     * Previous state value for autoRenewRow, which comes from the view model's getHasCancelDate
     * observable.
     */
    private boolean autoRenewRowVisible;
    /**
     * Shared previous value for both cancelCard and autoRenewLimitView, because both are bound to
     * the same auto-renew-and-cancellable result.
     */
    private boolean cancelCardVisible;
    /**
     * Previous value for changeCard, which is true only when auto-renew is off and the plan is
     * cancellable.
     */
    private boolean changeCardVisible;
    /**
     * Previous value for notCancellableView, which is the plain negation of cancellable.
     */
    private boolean notCancellableVisible;
    /**
     * Previous state value for orderHistoryButton, taken from the changeable observable.
     */
    private boolean changeableVisible;
    /**
     * Previous state value for loadingIndicator, from the loading observable.
     */
    private boolean loadingVisible;
    /**
     * Previous state value for gatesButton, from canOpenGates.
     */
    private boolean gatesVisible;
    /**
     * Previous state value for gatesLoadingIndicator, from gatesLoading.
     */
    private boolean gatesLoadingVisible;
    /**
     * Pending-change bits. Bits 0x1 through 0x800000 mark observable slots 0 to 23, 0x1000000
     * marks a new view model and 0x2000000 marks invalidateAll. Bits 0x4000000 to 0x80000000 are
     * set only in the local copy inside executeBindings, to record which branch of the auto-renew
     * logic was taken. The field starts at -1, but the constructor's call to invalidateAll
     * replaces that with 0x2000000.
     */
    private long dirtyFlags = -1;

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Receives the loaded state through bindViewState.
     */
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener orderHistoryClick;
    /**
     * Listener id 3; onItemClick routes it to openAssetDetails.
     */
    @Nullable
    private final android.view.View.OnClickListener assetDetailsClick;
    /**
     * Listener id 8, routed to openHelp.
     */
    @Nullable
    private final android.view.View.OnClickListener helpClick;
    /**
     * Listener id 4, routed to openPaymentMethod.
     */
    @Nullable
    private final android.view.View.OnClickListener paymentMethodClick;
    /**
     * Listener id 5, routed to openPlanChange.
     */
    @Nullable
    private final android.view.View.OnClickListener planChangeClick;
    /**
     * Listener id 1, routed to openCancellation.
     */
    @Nullable
    private final android.view.View.OnClickListener cancellationClick;
    /**
     * Listener id 6, routed to openInvoices.
     */
    @Nullable
    private final android.view.View.OnClickListener invoicesClick;
    /**
     * Listener id 2, routed to onOpenGates. Its button also gets its state from canOpenGates.
     */
    @Nullable
    private final android.view.View.OnClickListener gatesClick;

    // nested bindings and views
    @Nullable
    private final app.databinding.ListContainerBinding emptyStateBinding;
    /**
     * Its state comes from getHasCancelDate, which executeBindings keeps in a local named
     * autoRenewRowShown under slot 7.
     */
    @NonNull
    private final android.widget.TableRow autoRenewRow;
    /**
     * Included status layout. It receives the summary ToggleModel, and its enabled flag is set to
     * true only on a full invalidation.
     */
    @NonNull
    private final app.databinding.ToggleBinding subscriptionStatusBinding;
    /**
     * Text comes from the cancelDateLabel observable, slot 17.
     */
    @NonNull
    private final android.widget.TextView cancelDateLabelView;
    /**
     * Included layout that receives the paymentCard item, slot 14.
     */
    @NonNull
    private final app.databinding.ActionButtonBinding8 paymentMethodBinding;
    @NonNull
    private final android.widget.TextView nextPriceLabelView;
    /**
     * Included layout that receives the planInfo VehicleCardItem, slot 8.
     */
    @NonNull
    private final app.databinding.ActionPanelBinding2 associatedVehicleBinding;
    @NonNull
    private final android.widget.TextView periodLabelView;
    @NonNull
    private final android.widget.TextView priceTextView;
    @NonNull
    private final android.widget.TextView basePriceLabelView;
    /**
     * Shows either the renewal-on text formatted with the next billing date or the short renewal
     * text. executeBindings chooses between them from auto-renew and cancellable.
     */
    @NonNull
    private final android.widget.TextView renewalView;
    /**
     * Its state is the combined auto-renew AND cancellable value, not cancellable alone.
     */
    @NonNull
    private final androidx.cardview.widget.CardView cancelCard;
    @NonNull
    private final com.bravabex.ui.view.CompositeButton paymentMethodButton;
    /**
     * Its text is the auto-renew limit string formatted with nextPeriodDate. Its state follows the
     * same combined value as cancelCard and shares that card's previous value.
     */
    @NonNull
    private final android.widget.TextView autoRenewLimitView;
    @NonNull
    private final android.widget.TextView titleView;
    /**
     * Its state is true only when auto-renew is off and cancellable is on.
     */
    @NonNull
    private final androidx.cardview.widget.CardView changeCard;
    @NonNull
    private final com.bravabex.ui.view.CompositeButton planChangeButton;
    /**
     * Its state is the negation of cancellable, whatever the auto-renew value.
     */
    @NonNull
    private final android.widget.TextView notCancellableView;
    @NonNull
    private final com.bravabex.ui.view.CompositeButton invoicesButton;
    /**
     * Its state comes from the changeable observable.
     */
    @NonNull
    private final com.bravabex.ui.view.CompositeButton orderHistoryButton;
    @NonNull
    private final com.bravabex.ui.view.CompositeButton helpButton;
    @NonNull
    private final android.widget.ProgressBar loadingIndicator;
    @NonNull
    private final android.widget.TextView planNameView;
    @NonNull
    private final com.bravabex.ui.view.CompositeButton cancellationButton;
    /**
     * Its state follows canOpenGates, and its click runs onOpenGates.
     */
    @NonNull
    private final com.bravabex.ui.view.CompositeButton gatesButton;
    @NonNull
    private final com.bravabex.ui.view.CompositeButton assetDetailsButton;
    /**
     * Its state follows the gatesLoading observable, slot 12.
     */
    @NonNull
    private final android.widget.ProgressBar gatesLoadingIndicator;
    @NonNull
    private final android.widget.TextView customerNameView;
    @NonNull
    private final android.widget.TextView endDateView;

    static {
        // 31 is the size of the bindings array that mapBindings fills; slots 27 to 30 hold the
        // included layouts' bindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(31);
        INCLUDES.setIncludes(0, new String[] {"commons_empty_state"}, new int[] {30}, new int[] {R.layout.commons_empty_state});
        // Slot numbers 27, 28 and 29 must match the casts to ToggleBinding, ActionPanelBinding2
        // and ActionButtonBinding8 in the private constructor.
        INCLUDES.setIncludes(1, new String[] {"view_subscription_status", "view_associated_vehicle", "view_order_active_payment_method"}, new int[] {27, 28, 29}, new int[] {R.layout.view_subscription_status, R.layout.view_associated_vehicle, R.layout.view_order_active_payment_method});
        INCLUDE_IDS = null;
    }

    /**
     * Finds all 31 views and included bindings under root, with INCLUDES telling mapBindings where
     * the included layouts sit, then hands the filled array to the private constructor.
     */
    public SubscriptionDetailsBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, INCLUDES, INCLUDE_IDS));
    }
    /**
     * Casts each slot of bindings to its view or nested binding. The slot numbers must match those
     * used by the layout and INCLUDES, otherwise a cast throws ClassCastException.
     */
    private SubscriptionDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 24 is the number of observable slots this binding can register, matching onFieldChange
        // cases 0 to 23 and the ids passed to updateRegistration.
        super(bindingComponent, root, 24
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyStateBinding = (app.databinding.ListContainerBinding) bindings[30];
        // Registers the included binding as a child of this one. The four children are
        // invalidated, checked for pending work and executed together with this binding.
        setContainedBinding(emptyStateBinding);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.autoRenewRow = (android.widget.TableRow) bindings[10];
        this.autoRenewRow.setTag(null);
        this.subscriptionStatusBinding = (app.databinding.ToggleBinding) bindings[27];
        setContainedBinding(subscriptionStatusBinding);
        this.paymentMethodBinding = (app.databinding.ActionButtonBinding8) bindings[29];
        setContainedBinding(paymentMethodBinding);
        this.cancelDateLabelView = (android.widget.TextView) bindings[11];
        this.cancelDateLabelView.setTag(null);
        this.associatedVehicleBinding = (app.databinding.ActionPanelBinding2) bindings[28];
        setContainedBinding(associatedVehicleBinding);
        this.periodLabelView = (android.widget.TextView) bindings[12];
        this.periodLabelView.setTag(null);
        this.priceTextView = (android.widget.TextView) bindings[13];
        this.priceTextView.setTag(null);
        this.basePriceLabelView = (android.widget.TextView) bindings[14];
        this.basePriceLabelView.setTag(null);
        this.nextPriceLabelView = (android.widget.TextView) bindings[15];
        this.nextPriceLabelView.setTag(null);
        this.renewalView = (android.widget.TextView) bindings[16];
        this.renewalView.setTag(null);
        this.cancelCard = (androidx.cardview.widget.CardView) bindings[17];
        this.cancelCard.setTag(null);
        this.paymentMethodButton = (com.bravabex.ui.view.CompositeButton) bindings[18];
        this.paymentMethodButton.setTag(null);
        this.autoRenewLimitView = (android.widget.TextView) bindings[19];
        this.autoRenewLimitView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.changeCard = (androidx.cardview.widget.CardView) bindings[20];
        this.changeCard.setTag(null);
        this.planChangeButton = (com.bravabex.ui.view.CompositeButton) bindings[21];
        this.planChangeButton.setTag(null);
        this.notCancellableView = (android.widget.TextView) bindings[22];
        this.notCancellableView.setTag(null);
        this.invoicesButton = (com.bravabex.ui.view.CompositeButton) bindings[23];
        this.invoicesButton.setTag(null);
        this.orderHistoryButton = (com.bravabex.ui.view.CompositeButton) bindings[24];
        this.orderHistoryButton.setTag(null);
        this.helpButton = (com.bravabex.ui.view.CompositeButton) bindings[25];
        this.helpButton.setTag(null);
        this.loadingIndicator = (android.widget.ProgressBar) bindings[26];
        this.loadingIndicator.setTag(null);
        this.planNameView = (android.widget.TextView) bindings[3];
        this.planNameView.setTag(null);
        this.cancellationButton = (com.bravabex.ui.view.CompositeButton) bindings[4];
        this.cancellationButton.setTag(null);
        this.gatesButton = (com.bravabex.ui.view.CompositeButton) bindings[5];
        this.gatesButton.setTag(null);
        this.assetDetailsButton = (com.bravabex.ui.view.CompositeButton) bindings[6];
        this.assetDetailsButton.setTag(null);
        this.gatesLoadingIndicator = (android.widget.ProgressBar) bindings[7];
        this.gatesLoadingIndicator.setTag(null);
        this.customerNameView = (android.widget.TextView) bindings[8];
        this.customerNameView.setTag(null);
        this.endDateView = (android.widget.TextView) bindings[9];
        this.endDateView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        orderHistoryClick = new ItemClickListener(this, 7);
        // The ids given to these listeners must match the cases in onItemClick: 1 cancellation, 2
        // gates, 3 asset details, 4 payment method, 5 plan change, 6 invoices, 7 order history, 8
        // help.
        assetDetailsClick = new ItemClickListener(this, 3);
        helpClick = new ItemClickListener(this, 8);
        paymentMethodClick = new ItemClickListener(this, 4);
        planChangeClick = new ItemClickListener(this, 5);
        cancellationClick = new ItemClickListener(this, 1);
        invoicesClick = new ItemClickListener(this, 6);
        gatesClick = new ItemClickListener(this, 2);
        // Must come after every field is assigned, because invalidateAll calls into the four
        // nested bindings. It also sets the bit that makes the first executeBindings attach the
        // click listeners.
        invalidateAll();
    }

    /**
     * Sets only the full-invalidate bit 0x2000000. Every mask in the first reading pass of
     * executeBindings includes that bit, so the next pass rereads and rewrites every value, and it
     * is the only bit that attaches the click listeners. The nested bindings are invalidated as
     * well, then a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: earlier pending bits are dropped because the full bit
                // already covers them.
                dirtyFlags = 0x2000000L;
        }
        subscriptionStatusBinding.invalidateAll();
        associatedVehicleBinding.invalidateAll();
        paymentMethodBinding.invalidateAll();
        emptyStateBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has any pending bit or any of the four included bindings
     * reports pending work. The lock covers only the read of dirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (subscriptionStatusBinding.hasPendingBindings()) {
            return true;
        }
        if (associatedVehicleBinding.hasPendingBindings()) {
            return true;
        }
        if (paymentMethodBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Called when an observable registered through updateRegistration changes. localFieldId is the
     * slot passed to updateRegistration in executeBindings, so case n must stay paired with the
     * observable registered at slot n. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlanName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePeriodLabel((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeFieldSummary((androidx.databinding.ObservableField<subscription.ui.ToggleModel>) object, fieldId);
            case 3 :
                return onChangeFieldNextBillingDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBasePriceLabel((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeErrorState((androidx.databinding.ObservableField<ui.commons.InfoActionItem>) object, fieldId);
            case 6 :
                return onChangeBooleanCanOpenGates((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeBooleanAutoRenewRow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeFieldPlanInfo((androidx.databinding.ObservableField<app.order.details.VehicleCardItem>) object, fieldId);
            case 9 :
                return onChangeFieldCustomerName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeFieldPriceText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 11 :
                return onChangeFieldEndDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeBooleanGatesLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeFieldNextPeriodDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeFieldPaymentCard((androidx.databinding.ObservableField<ui.payment.ActivePaymentItem>) object, fieldId);
            case 15 :
                return onChangeNextPriceLabel((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 16 :
                return onChangeBooleanChangeable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeFieldCancelDateLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeBooleanCancellable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeBooleanLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeBooleanAutoRenew((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeErrorDialog((androidx.databinding.ObservableField<ui.commons.TextArgsItem>) object, fieldId);
            case 23 :
                return onChangeBooleanLoaded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the value dirty; any other property id is reported as unhandled by
     * returning false. The same pattern repeats in every handler below, each setting bit 1 <<
     * slot; for example slot 0 sets 0x1 and slot 5 sets 0x20.
     */
    private boolean onChangePlanName(androidx.databinding.ObservableField<java.lang.String> ViewModelplanName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangePeriodLabel(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelperiodLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeFieldSummary(androidx.databinding.ObservableField<subscription.ui.ToggleModel> ViewModelsummary, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Slot 3, bit 0x8. executeBindings registers this observable only on the path where auto-renew
     * and cancellable are both true. Its bit is also part of mask 0x3140008, so a change rereads
     * auto-renew.
     */
    private boolean onChangeFieldNextBillingDate(androidx.databinding.ObservableField<java.lang.String> ViewModelnextBillingDate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeBasePriceLabel(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelbasePriceLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeErrorState(androidx.databinding.ObservableField<ui.commons.InfoActionItem> ViewModelerrorState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeBooleanCanOpenGates(androidx.databinding.ObservableBoolean ViewModelcanOpenGates, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }
    /**
     * Slot 7, bit 0x80. The observable handled here comes from getHasCancelDate, whatever the
     * parameter name says.
     */
    private boolean onChangeBooleanAutoRenewRow(androidx.databinding.ObservableBoolean ViewModelautoRenewRowShown, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeFieldPlanInfo(androidx.databinding.ObservableField<app.order.details.VehicleCardItem> ViewModelplanInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        return true;
    }
    private boolean onChangeFieldCustomerName(androidx.databinding.ObservableField<java.lang.String> ViewModelcustomerName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        return true;
    }
    private boolean onChangeFieldPriceText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelpriceText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        return true;
    }
    private boolean onChangeFieldEndDate(androidx.databinding.ObservableField<java.lang.String> ViewModelendDate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        return true;
    }
    private boolean onChangeBooleanGatesLoading(androidx.databinding.ObservableBoolean ViewModelgatesLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        return true;
    }
    /**
     * Slot 13, bit 0x2000. Besides being read, the value is formatted into the auto-renew limit
     * text.
     */
    private boolean onChangeFieldNextPeriodDate(androidx.databinding.ObservableField<java.lang.String> ViewModelnextPeriodDate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        return true;
    }
    private boolean onChangeFieldPaymentCard(androidx.databinding.ObservableField<ui.payment.ActivePaymentItem> ViewModelpaymentCard, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        return true;
    }
    private boolean onChangeNextPriceLabel(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelnextPriceLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x8000L;
        }
        return true;
    }
    private boolean onChangeBooleanChangeable(androidx.databinding.ObservableBoolean ViewModelchangeable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x10000L;
        }
        return true;
    }
    private boolean onChangeFieldCancelDateLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelcancelDateLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x20000L;
        }
        return true;
    }
    /**
     * Slot 18, bit 0x40000. This bit is part of mask 0x3140008, so a cancellable change also
     * rereads auto-renew and recomputes the renewal text and the card states.
     */
    private boolean onChangeBooleanCancellable(androidx.databinding.ObservableBoolean ViewModelcancellable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x40000L;
        }
        return true;
    }
    private boolean onChangeBooleanLoading(androidx.databinding.ObservableBoolean ViewModelloading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x80000L;
        }
        return true;
    }
    /**
     * Slot 20, bit 0x100000. It is also in mask 0x3140008, which drives the renewal text and card
     * logic.
     */
    private boolean onChangeBooleanAutoRenew(androidx.databinding.ObservableBoolean ViewModelautoRenew, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x100000L;
        }
        return true;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModeltitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x200000L;
        }
        return true;
    }
    private boolean onChangeErrorDialog(androidx.databinding.ObservableField<ui.commons.TextArgsItem> ViewModelerrorDialog, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x400000L;
        }
        return true;
    }
    /**
     * Slot 23 is the highest slot, with bit 0x800000; the next bit up, 0x1000000, belongs to
     * setViewModel.
     */
    private boolean onChangeBooleanLoaded(androidx.databinding.ObservableBoolean ViewModelloaded, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x800000L;
        }
        return true;
    }

    /**
     * Passes the owner on to the four included bindings so they observe with the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        subscriptionStatusBinding.setLifecycleOwner(lifecycleOwner);
        associatedVehicleBinding.setLifecycleOwner(lifecycleOwner);
        paymentMethodBinding.setLifecycleOwner(lifecycleOwner);
        emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 11 is accepted, and it sets the view model. Any other id leaves state
     * unchanged and returns false. A value of the wrong type throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((com.bravabex.ui.account.subscription.SubscriptionDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, which may be null, and ORs in bit 0x1000000. Every first-pass read mask
     * includes that bit, so the next pass rereads and re-registers all observables from the new
     * model. With a null model every observable local stays null, so texts get null and state
     * values false. Click listeners are not reattached here, since they read this.viewModel at
     * click time.
     */
    @Override
    public void setViewModel(@Nullable com.bravabex.ui.account.subscription.SubscriptionDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Runs on a rebind. For each pending bit it reads the matching observable from the view model,
     * registers it under its slot and takes its value. It then works out the auto-renew
     * combination, writes the views, stores the previous state values and finally executes the
     * four nested bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the bits and zeroing the field under the lock means that changes arriving
            // while this pass runs set fresh bits and start another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so every step of this pass uses the same model, even if
        // setViewModel runs in the meantime.
        com.bravabex.ui.account.subscription.SubscriptionDetailsViewModel viewModel = this.viewModel;
        // Every value starts as null or false. That is what a view receives when the model or its
        // observable is null.
        androidx.databinding.ObservableField<java.lang.String> ViewModelplanName = null;
        java.lang.String ViewModelplanName_Get_ = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelperiodLabel = null;
        java.lang.CharSequence ViewModelperiodLabel_Get_ = null;
        androidx.databinding.ObservableField<subscription.ui.ToggleModel> ViewModelsummary = null;
        subscription.ui.ToggleModel ViewModelsummary_Get_ = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelnextBillingDate = null;
        java.lang.String ViewModelnextBillingDate_Get_ = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelbasePriceLabel = null;
        java.lang.CharSequence ViewModelbasePriceLabel_Get_ = null;
        androidx.databinding.ObservableField<ui.commons.InfoActionItem> ViewModelerrorState = null;
        ui.commons.InfoActionItem ViewModelerrorState_Get_ = null;
        androidx.databinding.ObservableBoolean ViewModelcanOpenGates = null;
        boolean ViewModelcanOpenGates_Get_ = false;
        androidx.databinding.ObservableBoolean ViewModelautoRenewRowShown = null;
        boolean ViewModelautoRenewRowShown_Get_ = false;
        androidx.databinding.ObservableField<app.order.details.VehicleCardItem> ViewModelplanInfo = null;
        app.order.details.VehicleCardItem ViewModelplanInfo_Get_ = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelcustomerName = null;
        java.lang.String ViewModelcustomerName_Get_ = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelpriceText = null;
        java.lang.CharSequence ViewModelpriceText_Get_ = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelendDate = null;
        java.lang.String ViewModelendDate_Get_ = null;
        androidx.databinding.ObservableBoolean ViewModelgatesLoading = null;
        boolean ViewModelgatesLoading_Get_ = false;
        androidx.databinding.ObservableField<java.lang.String> ViewModelnextPeriodDate = null;
        java.lang.String ViewModelnextPeriodDate_Get_ = null;
        // Holds the formatted auto-renew limit text for autoRenewLimitView.
        java.lang.String javaLangString = null;
        androidx.databinding.ObservableField<ui.payment.ActivePaymentItem> ViewModelpaymentCard = null;
        ui.payment.ActivePaymentItem ViewModelpaymentCard_Get_ = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelnextPriceLabel = null;
        java.lang.CharSequence ViewModelnextPriceLabel_Get_ = null;
        androidx.databinding.ObservableBoolean ViewModelchangeable = null;
        boolean ViewModelchangeable_Get_ = false;
        androidx.databinding.ObservableField<java.lang.String> ViewModelcancelDateLabel = null;
        java.lang.String ViewModelcancelDateLabel_Get_ = null;
        androidx.databinding.ObservableBoolean ViewModelcancellable = null;
        boolean ViewModelcancellable_Get_ = false;
        // Set to the negation of cancellable; it drives notCancellableView.
        boolean ViewModelAutoRenewViewVisibilityGone = false;
        androidx.databinding.ObservableBoolean ViewModelloading = null;
        boolean ViewModelloading_Get_ = false;
        androidx.databinding.ObservableBoolean ViewModelautoRenew = null;
        boolean ViewModelautoRenew_Get_ = false;
        // Negation of auto-renew; it decides whether changeCardShown may copy cancellable.
        boolean ViewModelautoRenewNot = false;
        androidx.databinding.ObservableField<java.lang.String> ViewModeltitle = null;
        java.lang.String ViewModeltitle_Get_ = null;
        androidx.databinding.ObservableField<ui.commons.TextArgsItem> ViewModelerrorDialog = null;
        ui.commons.TextArgsItem ViewModelerrorDialog_Get_ = null;
        androidx.databinding.ObservableBoolean ViewModelloaded = null;
        boolean ViewModelloaded_Get_ = false;
        // True only when auto-renew is off and cancellable is on.
        boolean changeCardShown = false;
        // Renewal text carrying the next billing date, built only when auto-renew and cancellable
        // are both true.
        java.lang.String javaLangStringViewModelAutoRenew = null;
        // The text finally written to renewalView.
        java.lang.String viewSubscriptionRenewableViewModelCompat = null;

        // 0x3ffffff covers bits 0 to 25: the 24 observable slots, the view-model bit and the
        // full-invalidate bit.
        if ((dirtyFlags & 0x3ffffffL) != 0) {

            // Each block tests its own slot bit together with 0x3000000, the view-model and
            // full-invalidate bits, so a new model or invalidateAll rereads it. For example, slot
            // 0 tests 0x3000000 | 0x1 = 0x3000001.
            if ((dirtyFlags & 0x3000001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.planName
                        ViewModelplanName = viewModel.getPlanName();
                    }
                    // Registering under slot 0 replaces any observable previously held in that
                    // slot, and it is what routes later changes to onChangePlanName.
                    updateRegistration(0, ViewModelplanName);

                    if (ViewModelplanName != null) {
                        ViewModelplanName_Get_ = ViewModelplanName.get();
                    }
            }
            if ((dirtyFlags & 0x3000002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.periodLabel
                        ViewModelperiodLabel = viewModel.getPeriodLabel();
                    }
                    updateRegistration(1, ViewModelperiodLabel);

                    if (ViewModelperiodLabel != null) {
                        ViewModelperiodLabel_Get_ = ViewModelperiodLabel.get();
                    }
            }
            if ((dirtyFlags & 0x3000004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.summary
                        ViewModelsummary = viewModel.getSummary();
                    }
                    updateRegistration(2, ViewModelsummary);

                    if (ViewModelsummary != null) {
                        ViewModelsummary_Get_ = ViewModelsummary.get();
                    }
            }
            // Slot 3, the next billing date, is skipped in this pass; it is read later, only on
            // the renewal-on path.
            if ((dirtyFlags & 0x3000010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.basePriceLabel
                        ViewModelbasePriceLabel = viewModel.getBasePriceLabel();
                    }
                    updateRegistration(4, ViewModelbasePriceLabel);

                    if (ViewModelbasePriceLabel != null) {
                        ViewModelbasePriceLabel_Get_ = ViewModelbasePriceLabel.get();
                    }
            }
            if ((dirtyFlags & 0x3000020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorState
                        ViewModelerrorState = viewModel.getErrorState();
                    }
                    updateRegistration(5, ViewModelerrorState);

                    if (ViewModelerrorState != null) {
                        ViewModelerrorState_Get_ = ViewModelerrorState.get();
                    }
            }
            if ((dirtyFlags & 0x3000040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.canOpenGates
                        ViewModelcanOpenGates = viewModel.getCanOpenGates();
                    }
                    updateRegistration(6, ViewModelcanOpenGates);

                    if (ViewModelcanOpenGates != null) {
                        ViewModelcanOpenGates_Get_ = ViewModelcanOpenGates.get();
                    }
            }
            // Slot 7 holds getHasCancelDate, and its value drives autoRenewRow.
            if ((dirtyFlags & 0x3000080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.autoRenewRowShown
                        ViewModelautoRenewRowShown = viewModel.getHasCancelDate();
                    }
                    updateRegistration(7, ViewModelautoRenewRowShown);

                    if (ViewModelautoRenewRowShown != null) {
                        ViewModelautoRenewRowShown_Get_ = ViewModelautoRenewRowShown.get();
                    }
            }
            if ((dirtyFlags & 0x3000100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.planInfo
                        ViewModelplanInfo = viewModel.getPlanInfo();
                    }
                    updateRegistration(8, ViewModelplanInfo);

                    if (ViewModelplanInfo != null) {
                        ViewModelplanInfo_Get_ = ViewModelplanInfo.get();
                    }
            }
            if ((dirtyFlags & 0x3000200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.customerName
                        ViewModelcustomerName = viewModel.getCustomerName();
                    }
                    updateRegistration(9, ViewModelcustomerName);

                    if (ViewModelcustomerName != null) {
                        ViewModelcustomerName_Get_ = ViewModelcustomerName.get();
                    }
            }
            if ((dirtyFlags & 0x3000400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.priceText
                        ViewModelpriceText = viewModel.getPriceText();
                    }
                    updateRegistration(10, ViewModelpriceText);

                    if (ViewModelpriceText != null) {
                        ViewModelpriceText_Get_ = ViewModelpriceText.get();
                    }
            }
            if ((dirtyFlags & 0x3000800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.endDate
                        ViewModelendDate = viewModel.getEndDate();
                    }
                    updateRegistration(11, ViewModelendDate);

                    if (ViewModelendDate != null) {
                        ViewModelendDate_Get_ = ViewModelendDate.get();
                    }
            }
            if ((dirtyFlags & 0x3001000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.gatesLoading
                        ViewModelgatesLoading = viewModel.getGatesLoading();
                    }
                    updateRegistration(12, ViewModelgatesLoading);

                    if (ViewModelgatesLoading != null) {
                        ViewModelgatesLoading_Get_ = ViewModelgatesLoading.get();
                    }
            }
            if ((dirtyFlags & 0x3002000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nextPeriodDate
                        ViewModelnextPeriodDate = viewModel.getNextPeriodDate();
                    }
                    updateRegistration(13, ViewModelnextPeriodDate);

                    if (ViewModelnextPeriodDate != null) {
                        ViewModelnextPeriodDate_Get_ = ViewModelnextPeriodDate.get();
                    }

                    // read @string/disable_auto_renew_limit
                    javaLangString = autoRenewLimitView.getResources().getString(R.string.disable_auto_renew_limit, ViewModelnextPeriodDate_Get_);
            }
            if ((dirtyFlags & 0x3004000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.paymentCard
                        ViewModelpaymentCard = viewModel.getPaymentCard();
                    }
                    updateRegistration(14, ViewModelpaymentCard);

                    if (ViewModelpaymentCard != null) {
                        ViewModelpaymentCard_Get_ = ViewModelpaymentCard.get();
                    }
            }
            if ((dirtyFlags & 0x3008000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nextPriceLabel
                        ViewModelnextPriceLabel = viewModel.getNextPriceLabel();
                    }
                    updateRegistration(15, ViewModelnextPriceLabel);

                    if (ViewModelnextPriceLabel != null) {
                        ViewModelnextPriceLabel_Get_ = ViewModelnextPriceLabel.get();
                    }
            }
            if ((dirtyFlags & 0x3010000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.changeable
                        ViewModelchangeable = viewModel.getChangeable();
                    }
                    updateRegistration(16, ViewModelchangeable);

                    if (ViewModelchangeable != null) {
                        ViewModelchangeable_Get_ = ViewModelchangeable.get();
                    }
            }
            if ((dirtyFlags & 0x3020000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cancelDateLabel
                        ViewModelcancelDateLabel = viewModel.getCancelDateLabel();
                    }
                    updateRegistration(17, ViewModelcancelDateLabel);

                    if (ViewModelcancelDateLabel != null) {
                        ViewModelcancelDateLabel_Get_ = ViewModelcancelDateLabel.get();
                    }
            }
            if ((dirtyFlags & 0x3040000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cancellable
                        ViewModelcancellable = viewModel.getCancellable();
                    }
                    updateRegistration(18, ViewModelcancellable);

                    if (ViewModelcancellable != null) {
                        ViewModelcancellable_Get_ = ViewModelcancellable.get();
                    }

                    // read !viewModel.cancellable.get()
                    ViewModelAutoRenewViewVisibilityGone = !ViewModelcancellable_Get_;
            }
            if ((dirtyFlags & 0x3080000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        ViewModelloading = viewModel.getLoading();
                    }
                    updateRegistration(19, ViewModelloading);

                    if (ViewModelloading != null) {
                        ViewModelloading_Get_ = ViewModelloading.get();
                    }
            }
            // Auto-renew is reread when its own slot 20 (0x100000), cancellable slot 18 (0x40000)
            // or next billing date slot 3 (0x8) changes, or when the model or full bit is set,
            // because all three feed the renewal text.
            if ((dirtyFlags & 0x3140008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.autoRenew
                        ViewModelautoRenew = viewModel.getAutoRenew();
                    }
                    updateRegistration(20, ViewModelautoRenew);

                    if (ViewModelautoRenew != null) {
                        ViewModelautoRenew_Get_ = ViewModelautoRenew.get();
                    }
                // Records the branch taken on the local copy: 0x80000000 when auto-renew is on,
                // 0x40000000 when it is off. The later check 0x88000000 uses the on bit to decide
                // whether cancellable must be read.
                if((dirtyFlags & 0x3140008L) != 0) {
                    if(ViewModelautoRenew_Get_) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // Recomputed for changes to auto-renew, cancellable, the model or a full
                // invalidate, but not for a next-billing-date change alone, which cannot change
                // which card shows.
                if ((dirtyFlags & 0x3140000L) != 0) {

                        // read !viewModel.autoRenew.get()
                        ViewModelautoRenewNot = !ViewModelautoRenew_Get_;
                    if((dirtyFlags & 0x3140000L) != 0) {
                        // 0x8000000 marks auto-renew off. Together with 0x80000000 from above, one
                        // of the two is always set when this block runs, so the 0x88000000 block
                        // reads cancellable on every such pass.
                        if(ViewModelautoRenewNot) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x3200000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        ViewModeltitle = viewModel.getTitle();
                    }
                    updateRegistration(21, ViewModeltitle);

                    if (ViewModeltitle != null) {
                        ViewModeltitle_Get_ = ViewModeltitle.get();
                    }
            }
            if ((dirtyFlags & 0x3400000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorDialog
                        ViewModelerrorDialog = viewModel.getErrorDialog();
                    }
                    updateRegistration(22, ViewModelerrorDialog);

                    if (ViewModelerrorDialog != null) {
                        ViewModelerrorDialog_Get_ = ViewModelerrorDialog.get();
                    }
            }
            if ((dirtyFlags & 0x3800000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loaded
                        ViewModelloaded = viewModel.getLoaded();
                    }
                    updateRegistration(23, ViewModelloaded);

                    if (ViewModelloaded != null) {
                        ViewModelloaded_Get_ = ViewModelloaded.get();
                    }
            }
        }

        // cancellable is also needed once auto-renew has been evaluated
        if ((dirtyFlags & 0x88000000L) != 0) {
                // This second read is needed because a change to only the next billing date skips
                // the cancellable block above, yet cancellable is still required while auto-renew
                // is on. When cancellable was already read, this simply registers the same slot
                // again.
                if (viewModel != null) {
                    // read viewModel.cancellable
                    ViewModelcancellable = viewModel.getCancellable();
                }
                updateRegistration(18, ViewModelcancellable);

                if (ViewModelcancellable != null) {
                    ViewModelcancellable_Get_ = ViewModelcancellable.get();
                }
        }
        // changeCardShown stays false unless auto-renew is off, in which case it copies
        // cancellable. For example, auto-renew off and cancellable on gives true.
        if ((dirtyFlags & 0x3140000L) != 0 && ViewModelautoRenewNot) {

                // read !viewModel.autoRenew.get() ? viewModel.cancellable.get() : false
                changeCardShown = ViewModelcancellable_Get_;
        }
        // From here ViewModelcancellable_Get_ means auto-renew AND cancellable. For example,
        // auto-renew on with cancellable on stays true, while auto-renew off with cancellable on
        // becomes false.
        if ((dirtyFlags & 0x3140008L) != 0) {

                // read viewModel.autoRenew.get() ? viewModel.cancellable.get() : false
                if (!ViewModelautoRenew_Get_) {
                    ViewModelcancellable_Get_ = false;
                }
            if((dirtyFlags & 0x3140008L) != 0) {
                if(ViewModelcancellable_Get_) {
                        // 0x20000000 marks the case where both are true and is the only trigger
                        // for reading the next billing date; 0x10000000 marks every other case.
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        else {
            // Nothing later uses the combined value in this case, because those writes test masks
            // that lie inside 0x3140008.
            ViewModelcancellable_Get_ = false;
        }
        // Reached only when auto-renew and cancellable are both true. The next billing date is
        // then registered in slot 3 and formatted into the renewal-on text.
        if ((dirtyFlags & 0x20000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nextBillingDate
                    ViewModelnextBillingDate = viewModel.getNextBillingDate();
                }
                updateRegistration(3, ViewModelnextBillingDate);

                if (ViewModelnextBillingDate != null) {
                    ViewModelnextBillingDate_Get_ = ViewModelnextBillingDate.get();
                }

                // read @string/subscription_renewal_on
                javaLangStringViewModelAutoRenew = renewalView.getResources().getString(R.string.subscription_renewal_on, ViewModelnextBillingDate_Get_);
        }
        if ((dirtyFlags & 0x3140008L) != 0) {

                // read autoRenew && cancellable ? @string/subscription_renewal_on : @string/subscription_renewal_short
                viewSubscriptionRenewableViewModelCompat = ((!ViewModelcancellable_Get_) ? (renewalView.getResources().getString(R.string.subscription_renewal_short)) : (javaLangStringViewModelAutoRenew));
        }

        // Each write below runs only when its value's bit, the model bit or the full bit is set,
        // so views whose values did not change are not touched.
        if ((dirtyFlags & 0x3400000L) != 0) {
                // The error dialog item is passed against the root layout; a null item is passed
                // on as is.
                ViewBindingAdapters.showDialog(this.rootLayout, ViewModelerrorDialog_Get_);
        }
        if ((dirtyFlags & 0x3000020L) != 0) {
                this.emptyStateBinding.setItem(ViewModelerrorState_Get_);
        }
        if ((dirtyFlags & 0x3800000L) != 0) {
                // contentLayoutLoaded carries the value written on the previous pass, and the new
                // loaded value goes in the eighth argument; every other option is null.
                ViewBindingAdapters.bindViewState(this.contentLayout, contentLayoutLoaded, null, null, null, null, null, ViewModelloaded_Get_, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x3000080L) != 0) {
                ViewBindingAdapters.bindViewState(this.autoRenewRow, autoRenewRowVisible, null, null, null, null, null, ViewModelautoRenewRowShown_Get_, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x3000004L) != 0) {
                this.subscriptionStatusBinding.setModel(ViewModelsummary_Get_);
        }
        // Runs only after invalidateAll, not after setViewModel. The listeners are fixed objects
        // that read this.viewModel at click time, so they never need reattaching when the model
        // changes.
        if ((dirtyFlags & 0x2000000L) != 0) {
                this.subscriptionStatusBinding.setEnabled(Boolean.TRUE);
                this.paymentMethodButton.setOnClickListener(paymentMethodClick);
                this.planChangeButton.setOnClickListener(planChangeClick);
                this.invoicesButton.setOnClickListener(invoicesClick);
                this.orderHistoryButton.setOnClickListener(orderHistoryClick);
                this.helpButton.setOnClickListener(helpClick);
                this.cancellationButton.setOnClickListener(cancellationClick);
                this.gatesButton.setOnClickListener(gatesClick);
                this.assetDetailsButton.setOnClickListener(assetDetailsClick);
        }
        if ((dirtyFlags & 0x3004000L) != 0) {
                // The payment layout receives its item here and binds it in executeBindingsOn at
                // the end of this pass.
                this.paymentMethodBinding.setActionModel(ViewModelpaymentCard_Get_);
        }
        if ((dirtyFlags & 0x3020000L) != 0) {
                TextViewBindingAdapter.setText(this.cancelDateLabelView, ViewModelcancelDateLabel_Get_);
        }
        if ((dirtyFlags & 0x3000100L) != 0) {
                this.associatedVehicleBinding.setViewModel(ViewModelplanInfo_Get_);
        }
        if ((dirtyFlags & 0x3000002L) != 0) {
                TextViewBindingAdapter.setText(this.periodLabelView, ViewModelperiodLabel_Get_);
        }
        if ((dirtyFlags & 0x3000400L) != 0) {
                TextViewBindingAdapter.setText(this.priceTextView, ViewModelpriceText_Get_);
        }
        if ((dirtyFlags & 0x3000010L) != 0) {
                TextViewBindingAdapter.setText(this.basePriceLabelView, ViewModelbasePriceLabel_Get_);
        }
        if ((dirtyFlags & 0x3008000L) != 0) {
                TextViewBindingAdapter.setText(this.nextPriceLabelView, ViewModelnextPriceLabel_Get_);
        }
        if ((dirtyFlags & 0x3140008L) != 0) {
                // Also written when only the next billing date changed, since 0x8 is part of this
                // mask.
                TextViewBindingAdapter.setText(this.renewalView, viewSubscriptionRenewableViewModelCompat);
        }
        if ((dirtyFlags & 0x3140000L) != 0) {
                // cancelCard and autoRenewLimitView share cancelCardVisible as their previous
                // value and both receive the combined value; changeCard receives changeCardShown.
                // For example, auto-renew off with cancellable on passes false to the first two
                // and true to changeCard.
                ViewBindingAdapters.bindViewState(this.cancelCard, cancelCardVisible, null, null, null, null, null, ViewModelcancellable_Get_, null, null, null, null, null);
                ViewBindingAdapters.bindViewState(this.autoRenewLimitView, cancelCardVisible, null, null, null, null, null, ViewModelcancellable_Get_, null, null, null, null, null);
                ViewBindingAdapters.bindViewState(this.changeCard, changeCardVisible, null, null, null, null, null, changeCardShown, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x3002000L) != 0) {
                // Written under the next-period bit only, separately from the state value that
                // autoRenewLimitView shares with cancelCard.
                TextViewBindingAdapter.setText(this.autoRenewLimitView, javaLangString);
        }
        if ((dirtyFlags & 0x3200000L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, ViewModeltitle_Get_);
        }
        if ((dirtyFlags & 0x3040000L) != 0) {
                // Receives the negation of cancellable alone, not the combined value, so it does
                // not depend on auto-renew.
                ViewBindingAdapters.bindViewState(this.notCancellableView, notCancellableVisible, null, null, null, null, null, ViewModelAutoRenewViewVisibilityGone, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x3010000L) != 0) {
                // orderHistoryButton takes its state from the changeable observable.
                ViewBindingAdapters.bindViewState(this.orderHistoryButton, changeableVisible, null, null, null, null, null, ViewModelchangeable_Get_, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x3080000L) != 0) {
                ViewBindingAdapters.bindViewState(this.loadingIndicator, loadingVisible, null, null, null, null, null, ViewModelloading_Get_, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x3000001L) != 0) {
                TextViewBindingAdapter.setText(this.planNameView, ViewModelplanName_Get_);
        }
        if ((dirtyFlags & 0x3000040L) != 0) {
                ViewBindingAdapters.bindViewState(this.gatesButton, gatesVisible, null, null, null, null, null, ViewModelcanOpenGates_Get_, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x3001000L) != 0) {
                ViewBindingAdapters.bindViewState(this.gatesLoadingIndicator, gatesLoadingVisible, null, null, null, null, null, ViewModelgatesLoading_Get_, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x3000200L) != 0) {
                TextViewBindingAdapter.setText(this.customerNameView, ViewModelcustomerName_Get_);
        }
        if ((dirtyFlags & 0x3000800L) != 0) {
                TextViewBindingAdapter.setText(this.endDateView, ViewModelendDate_Get_);
        }

        // remember the values passed as old values on the next pass
        if ((dirtyFlags & 0x3800000L) != 0) {
                this.contentLayoutLoaded = ViewModelloaded_Get_;
        }
        if ((dirtyFlags & 0x3000080L) != 0) {
                this.autoRenewRowVisible = ViewModelautoRenewRowShown_Get_;
        }
        if ((dirtyFlags & 0x3140000L) != 0) {
                // Stores the combined value, matching what both cancelCard and autoRenewLimitView
                // were just given.
                this.cancelCardVisible = ViewModelcancellable_Get_;
                this.changeCardVisible = changeCardShown;
        }
        if ((dirtyFlags & 0x3040000L) != 0) {
                this.notCancellableVisible = ViewModelAutoRenewViewVisibilityGone;
        }
        if ((dirtyFlags & 0x3010000L) != 0) {
                this.changeableVisible = ViewModelchangeable_Get_;
        }
        if ((dirtyFlags & 0x3080000L) != 0) {
                this.loadingVisible = ViewModelloading_Get_;
        }
        if ((dirtyFlags & 0x3000040L) != 0) {
                this.gatesVisible = ViewModelcanOpenGates_Get_;
        }
        if ((dirtyFlags & 0x3001000L) != 0) {
                this.gatesLoadingVisible = ViewModelgatesLoading_Get_;
        }
        // The nested bindings run after this binding has passed them their new items, so they bind
        // the values set above within the same pass.
        executeBindingsOn(subscriptionStatusBinding);
        executeBindingsOn(associatedVehicleBinding);
        executeBindingsOn(paymentMethodBinding);
        executeBindingsOn(emptyStateBinding);
    }

    // sourceId is the id given to the click listener in the constructor
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads this.viewModel at click time and does nothing when no model is set. An
        // id without a case passes through the switch with no effect.
        switch(sourceId) {
            case 1: {
                final com.bravabex.ui.account.subscription.SubscriptionDetailsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openCancellation();
                }
                break;
            }
            case 7: {
                final com.bravabex.ui.account.subscription.SubscriptionDetailsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 7 is the listener attached to orderHistoryButton.
                    viewModel.openOrderHistory();
                }
                break;
            }
            case 3: {
                final com.bravabex.ui.account.subscription.SubscriptionDetailsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openAssetDetails();
                }
                break;
            }
            case 8: {
                final com.bravabex.ui.account.subscription.SubscriptionDetailsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openHelp();
                }
                break;
            }
            case 6: {
                final com.bravabex.ui.account.subscription.SubscriptionDetailsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openInvoices();
                }
                break;
            }
            case 5: {
                final com.bravabex.ui.account.subscription.SubscriptionDetailsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 5 is the listener attached to planChangeButton.
                    viewModel.openPlanChange();
                }
                break;
            }
            case 4: {
                final com.bravabex.ui.account.subscription.SubscriptionDetailsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openPaymentMethod();
                }
                break;
            }
            case 2: {
                final com.bravabex.ui.account.subscription.SubscriptionDetailsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 2 belongs to gatesButton, whose state also follows canOpenGates.
                    viewModel.onOpenGates();
                }
                break;
            }
        }
    }
}
