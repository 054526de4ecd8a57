/*
 * Binds one subscription product list item: setItemModel stores a SubscriptionProductItem and
 * marks bit 0x1, and executeBindings reads its title, badge value, hours list, vehicle cover and
 * two capability flags and pushes them into text views, the hours container, the included asset
 * summary and two bindViewState calls. A full pass also wires a show/hide toggle on toggleButton
 * and the click listener on actionButton. A click reaches onItemClick, which forwards to the
 * item's onShowHoursClick. Nothing is observed, so changes inside the item appear only after it is
 * set again.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ListBindingAdapter;
import app.binding.TextViewBindings;
import app.binding.ToggleBindings;
import ui.carpark.CarParkItem;
import subscription2.SubscriptionApplicationHoursItem;
import subscription2.SubscriptionProductItem;
import app.ui.listener.ItemClickListener;

import java.util.List;

public class SubscriptionProductBinding extends ItemBinding implements ItemClickListener.Callback {

    /**
     * Nine slots: 0–7 are this layout's views and 8 is the asset summary included inside view 2.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(2, new String[]{"view_bookable_asset_summary"}, new int[]{8},
                new int[]{com.bravabex.live.R.layout.view_bookable_asset_summary});
        viewsWithIds = null;
    }

    private final View.OnClickListener clickListener;

    private final LinearLayout container;

    private final Button toggleButton;

    private final AssetSummaryBinding assetSummary;

    private final TextView nameText;

    private final TextView priceText;

    private final LinearLayout subscriptionList;

    private final TextView statusText;

    private final Button actionButton;
    // 0x1 item model, 0x2 everything
    private long dirtyFlags = -1L;
    private boolean cachedDetailsVisible;
    private boolean cachedSubscribed;

    public SubscriptionProductBinding(DataBindingComponent bindingComponent,
                                      View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includes, viewsWithIds));
    }

    private SubscriptionProductBinding(DataBindingComponent bindingComponent,
                                       View view,
                                       Object[] bindings) {
        // No observable slots; view 2 is passed up as rootLayout, the view hosting the asset
        // summary and handed to the toggle wiring.
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.toggleButton = (Button) bindings[1];
        this.toggleButton.setTag(null);
        this.assetSummary = (AssetSummaryBinding) bindings[8];
        // Links the asset summary as a contained binding; hasPendingBindings, invalidateAll and
        // setLifecycleOwner below also forward to it.
        setContainedBinding(this.assetSummary);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        this.subscriptionList = (LinearLayout) bindings[5];
        this.subscriptionList.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.actionButton = (Button) bindings[7];
        this.actionButton.setTag(null);
        setRootTag(view);
        // Must be assigned before any executeBindings pass, which attaches it to actionButton.
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in the included asset summary also counts as pending here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (assetSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        assetSummary.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        assetSummary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is handled; other ids return false, and a value of another type
        // throws ClassCastException.
        if (11 == variableId) {
            setItemModel((SubscriptionProductItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(SubscriptionProductItem Model) {
        this.itemModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Reads the item current at click time, so a click after setItemModel(null) does nothing
        // and a replaced item receives the call.
        SubscriptionProductItem Model = this.itemModel;
        boolean JavaLangObjectNull = (Model) != (null);
        if (JavaLangObjectNull) {


            Model.onShowHoursClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-and-clear under the lock: a setItemModel during the pass sets bit 0x1 again and
            // requests another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemModelHasHours = false;
        boolean itemModelHasVehicles = false;
        CarParkItem itemModelVehicleCover = null;
        int itemModelPointsResToString = 0;
        List<SubscriptionApplicationHoursItem> itemModelHours = null;
        java.lang.String itemModelTitleText = null;

        SubscriptionProductItem Model = this.itemModel;
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a null item leaves both flags false, the badge value 0 and the title, hours
            // and cover null, and all of these are still applied below.
            if (Model != null) {
                itemModelHasHours = Model.getCanShowHours();
                itemModelHours = Model.getHours();
                itemModelTitleText = Model.getTitle();
                itemModelVehicleCover = Model.getVehicleCover();
                itemModelPointsResToString = Model.getBadgeColor();
                itemModelHasVehicles = Model.getCanExpand();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // Runs only on a full pass: toggleButton gets the toggle feature with rootLayout
                // and the show/hide detail strings, and the click listener is attached once.
                ToggleBindings.addToggleFeature(this.toggleButton, rootLayout, this.toggleButton.getResources().getString(com.bravabex.live.R.string.subscription_product_show_details), this.toggleButton.getResources().getString(com.bravabex.live.R.string.subscription_product_hide_details), null);
            actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The vehicle cover goes to the included summary, the int from getBadgeColor to
                // nameText through setTextOrRes, the title to priceText and the hours list to
                // subscriptionList.
                this.assetSummary.setViewModel(itemModelVehicleCover);
                TextViewBindings.setTextOrRes(this.nameText, itemModelPointsResToString, null, null);
                TextViewBindingAdapter.setText(this.priceText, itemModelTitleText);
                ListBindingAdapter.setItems(this.subscriptionList, itemModelHours, null);
                // statusText state follows getCanExpand and actionButton state follows
                // getCanShowHours, each paired with the value cached on the last pass.
                ViewBindingAdapters.bindViewState(this.statusText, cachedDetailsVisible, null, null, null, null, null, itemModelHasVehicles, null, null, null, null, null);
                ViewBindingAdapters.bindViewState(this.actionButton, cachedSubscribed, null, null, null, null, null, itemModelHasHours, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            cachedDetailsVisible = itemModelHasVehicles;
            cachedSubscribed = itemModelHasHours;
        }
        ViewDataBinding.executeBindingsOn(this.assetSummary);
    }
}
