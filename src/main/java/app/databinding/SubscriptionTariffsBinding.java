/*
 * Binds a layout with a title and a RecyclerView of other subscription tariffs to a
 * SubscriptionViewModel, and observes no fields. setItem and invalidateAll set flag bits and
 * request a rebind. executeBindings then formats the title from the model's asset name, swaps the
 * list's item decorations and hands the product items to the paging adapter.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.paging.RecyclerBindingAdapterKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravabex.ui.subscription.SubscriptionViewModel;
import java.util.List;
import ui.product.SubscriptionProductItem;

public class SubscriptionTariffsBinding extends SubscriptionOtherProductsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final RecyclerView tariffsView;
    /**
     * Decorations applied in the previous pass, passed as the old list to updateItemDecorations
     * and then overwritten with the new list.
     */
    private List<RecyclerView.ItemDecoration> previousTariffs;
    /**
     * Bit 1 comes from setItem and bit 2 from invalidateAll; executeBindings reacts to either
     * through mask 3.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SubscriptionTariffsBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled;
        if (11 == variableId) {
            setItem((SubscriptionViewModel) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setItem(@Nullable SubscriptionViewModel item) {
        this.subscriptionItem = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is no field change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubscriptionViewModel item = this.subscriptionItem;
        String assetName = null;
        List<RecyclerView.ItemDecoration> decorations = null;
        List<SubscriptionProductItem> products = null;
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                // createItemDecorations runs on every pass with the root's context, so each rebind
                // builds a new decoration list. With a null item, decorations and products stay
                // null and the title is formatted with a null asset name.
                decorations = item.createItemDecorations(getRoot().getContext());
                products = item.getItems();
                assetName = item.getAssetName();
            }
            assetName = this.titleText.getResources().getString(com.bravabex.live.R.string.subscription_other_tariffs_for, assetName);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, assetName);
            // previousTariffs is read here before it is reassigned below, so the adapter gets both
            // the previous and the new decoration lists.
            RecyclerBindingAdapterKt.updateItemDecorations(this.tariffsView, this.previousTariffs, decorations);
            RecyclerBindingAdapterKt.bindPagingItems(this.tariffsView, products, null, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 3) != 0) {
            this.previousTariffs = decorations;
        }
    }

    private SubscriptionTariffsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // No local fields; views come from the 3 slots mapBindings filled: root 0, title 1, list
        // 2.
        super(component, view, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.tariffsView = (RecyclerView) bindings[2];
        this.tariffsView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
