/*
 * Fills a subscription quote summary from a SubscriptionQuoteViewModel. It shows asset name and
 * category, duration, start and expiry dates, quantity, a product name in the start-time field,
 * and optional vehicle, billing and delivery rows. It also holds an included payment timeline
 * layout whose binding, mboundView16, receives the quote's PriceSchedule. That child binding is
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * one. A button installs a toggle over the root using the two purchase details strings, and each
 * toggle is reported to the item through onToggled. setItem sets bit 1 and invalidateAll sets bit
 * 2; executeBindings rereads the item on either bit but installs the toggle only on bit 2.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.CompoundChangeListener;
import app.binding.TextViewBindings;
import app.binding.ToggleBindings;
import binding.ViewBindingAdapters;
import com.bravabex.live.R;
import app.ui.listener.ToggleListener;
import subscription2.PriceSchedule;
import subscription2.SubscriptionQuoteViewModel;

public class SubscriptionDetailsBinding extends CardBinding2 implements ToggleListener.Callback {

    /**
     * Describes the one included layout: it sits inside view slot 2 and its binding lands in slot
     * 16.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * Child binding for the included timeline layout. Invalidation, pending checks, the lifecycle
     * owner and execute passes are all forwarded to it.
     */
    private final AddressBinding3 mboundView16;
    /**
     * Forwards toggle events with source id 1 to onToggled.
     */
    private final CompoundChangeListener moreDetailsListener;
    private final Button mboundView1;
    private final TableRow vehicleRow;
    private final TextView vehicleText;
    private final TableRow billingAddressRow;
    private final TextView billingAddressText;
    private final TableRow deliveryAddressRow;
    private final TextView deliveryAddressText;
    private final TextView assetNameText;
    private final TextView assetCategoryText;
    private final TextView durationText;
    private final TextView startDateText;
    private final TextView expiryDateText;
    private final TextView quantityText;
    private final TextView startTimeText;
    // values cached for some fields
    private boolean mPreviousVehicleVisible;
    private boolean mPreviousBillingVisible;
    private boolean mPreviousDeliveryVisible;
    // end values cached for some field
    private long mDirtyFlags = -1L;

    static {
        // 17 slots cover views 0 to 15 of this layout plus slot 16 for the included binding.
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(2, new String[]{"view_subscription_payment_timeline_summary"}, new int[]{16}, new int[]{R.layout.view_subscription_payment_timeline_summary});
        sViewsWithIds = null;
    }

    public SubscriptionDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SubscriptionDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (Button) bindings[1];
        mboundView1.setTag(null);
        vehicleRow = (TableRow) bindings[10];
        vehicleRow.setTag(null);
        vehicleText = (TextView) bindings[11];
        vehicleText.setTag(null);
        billingAddressRow = (TableRow) bindings[12];
        billingAddressRow.setTag(null);
        billingAddressText = (TextView) bindings[13];
        billingAddressText.setTag(null);
        deliveryAddressRow = (TableRow) bindings[14];
        deliveryAddressRow.setTag(null);
        deliveryAddressText = (TextView) bindings[15];
        deliveryAddressText.setTag(null);
        mboundView16 = (AddressBinding3) bindings[16];
        // Registering the child routes any rebind it requests through this binding.
        setContainedBinding(mboundView16);
        assetNameText = (TextView) bindings[3];
        assetNameText.setTag(null);
        assetCategoryText = (TextView) bindings[4];
        assetCategoryText.setTag(null);
        durationText = (TextView) bindings[5];
        durationText.setTag(null);
        startDateText = (TextView) bindings[6];
        startDateText.setTag(null);
        expiryDateText = (TextView) bindings[7];
        expiryDateText.setTag(null);
        quantityText = (TextView) bindings[8];
        quantityText.setTag(null);
        startTimeText = (TextView) bindings[9];
        startTimeText.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Created after every view field is assigned and before invalidateAll, so the bit-2 pass
        // has a listener to hand to the toggle.
        moreDetailsListener = new ToggleListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The child is reset as well, so a full refresh also redraws the timeline summary.
        mboundView16.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding, even when this binding's
        // own flags are clear.
        if ((mboundView16).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same owner as this one.
        mboundView16.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setItem((SubscriptionQuoteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(SubscriptionQuoteViewModel Item) {
        mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 1;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsVehicleVisible = false;
        int viewModelDurationRes = 0;
        java.lang.String viewModelVehicle = null;
        java.lang.String viewModelExpiry = null;
        boolean viewModelIsDeliveryVisible = false;
        java.lang.String viewModelAssetCategory = null;
        java.lang.String viewModelAssetName = null;
        boolean viewModelIsBillingVisible = false;
        java.lang.String viewModelStartDate = null;
        java.lang.String viewModelStartTime = null;
        java.lang.String viewModelDeliveryAddress = null;
        java.lang.CharSequence viewModelQuantity = null;
        PriceSchedule viewModelPriceSchedule = null;
        java.lang.String viewModelBillingAddress = null;

        SubscriptionQuoteViewModel viewModel = mItem;
        // Any set bit rereads all values. With no item everything stays null and all three
        // optional rows are hidden.
        if ((dirtyFlags & 3) != 0) {

            if (viewModel != null) {
                // read viewModel.getExpiryDateText()
                viewModelExpiry = viewModel.getExpiryDateText();
                // read viewModel.getBillingAddress()
                viewModelBillingAddress = viewModel.getBillingAddress();
                // read viewModel.getQuantity(getRoot().getContext())
                viewModelQuantity = this.getRoot().getContext().getString(viewModel.getQuantity());
                // read viewModel.getPricing()
                viewModelPriceSchedule = viewModel.getPricing();
                // read viewModel.getDeliveryAddress()
                viewModelDeliveryAddress = viewModel.getDeliveryAddress();
                // read viewModel.getAssetName()
                viewModelAssetName = viewModel.getAssetName();
                // read viewModel.getStartTime()
                viewModelStartTime = viewModel.getProductName();
                // read viewModel.getStartDateText()
                viewModelStartDate = viewModel.getStartDateText();
                // read viewModel.getAssetCategory()
                viewModelAssetCategory = viewModel.getAssetCategory();
                // read viewModel.getDurationRes()
                
                // read viewModel.getVehicleName()
                viewModelVehicle = viewModel.getVehicleName();
            }
            // A row is shown only when its text is non-null, so an empty string still counts as
            // present. For example, a billing address of "" keeps the billing row visible with
            // empty text.
            viewModelIsBillingVisible = ((viewModelBillingAddress) != (null));
            viewModelIsDeliveryVisible = ((viewModelDeliveryAddress) != (null));
            viewModelIsVehicleVisible = ((viewModelVehicle) != (null));
        }
        if ((dirtyFlags & 2) != 0) {

            // Only on bit 2, so the toggle is installed on the first pass and after invalidateAll,
            // not on each item change. The two purchase details strings go in as its pair of
            // labels, and moreDetailsListener receives the toggle events.
            ToggleBindings.addToggleFeature(this.mboundView1, this.root, this.mboundView1.getResources().getString(R.string.purchase_details), this.mboundView1.getResources().getString(R.string.purchase_details_hide), this.moreDetailsListener);
        }
        if ((dirtyFlags & 3) != 0) {

            ViewBindingAdapters.bindViewState(this.vehicleRow, this.mPreviousVehicleVisible, null, null, null, null, null, viewModelIsVehicleVisible, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.vehicleText, viewModelVehicle);
            ViewBindingAdapters.bindViewState(this.billingAddressRow, this.mPreviousBillingVisible, null, null, null, null, null, viewModelIsBillingVisible, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.billingAddressText, viewModelBillingAddress);
            ViewBindingAdapters.bindViewState(this.deliveryAddressRow, this.mPreviousDeliveryVisible, null, null, null, null, null, viewModelIsDeliveryVisible, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.deliveryAddressText, viewModelDeliveryAddress);
            // With no item, a null schedule is passed on to the child binding.
            this.mboundView16.setViewModel(viewModelPriceSchedule);
            TextViewBindingAdapter.setText(this.assetNameText, viewModelAssetName);
            TextViewBindingAdapter.setText(this.assetCategoryText, viewModelAssetCategory);
            // The duration text is worked out here from the item and the root's context, not in
            // the read block above. With no item it is null.
            TextViewBindingAdapter.setText(this.durationText, viewModel != null ? viewModel.getDurationText(getRoot().getContext()) : null);
            TextViewBindingAdapter.setText(this.startDateText, viewModelStartDate);
            TextViewBindingAdapter.setText(this.expiryDateText, viewModelExpiry);
            TextViewBindingAdapter.setText(this.quantityText, viewModelQuantity);
            TextViewBindingAdapter.setText(this.startTimeText, viewModelStartTime);
        }
        // Stored after all views are bound so the next pass receives these as the previous values.
        if ((dirtyFlags & 3) != 0) {
            this.mPreviousVehicleVisible = viewModelIsVehicleVisible;
            this.mPreviousBillingVisible = viewModelIsBillingVisible;
            this.mPreviousDeliveryVisible = viewModelIsDeliveryVisible;
        }
        // Runs the child's pending bindings right after this binding's own, so the timeline
        // reflects the schedule set above in the same pass.
        ViewDataBinding.executeBindingsOn(mboundView16);
    }

    @Override
    public final void onToggled(int sourceId, boolean callbackArg0) {
        // Read at toggle time. The toggle state is passed on unchanged, and nothing happens
        // without an item.
        SubscriptionQuoteViewModel viewModel3 = mItem;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel3) != (null);
        if (viewModelJavaLangObjectNull) {

            ((viewModel3)).trackMoreDetailsVisibility(callbackArg0);
        }
    }
}
